/*
 * Gives enum-like value classes a shared registry. Subclasses declare public static fields of
 * their own type, each holding a fixed value and description. The first getEnums or lookup call
 * for a class scans those fields by reflection. It caches a sorted set and a value-to-instance
 * map, both keyed by class name, in two synchronized static maps. Later calls read only the
 * caches, so the fields must be initialized before the first call.
 */
package net.jalmevio.core.generic;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class GenericEnum<T extends GenericEnum, V> implements Serializable, Comparable<T> {

    final static Log logger = LogFactory.getLog(GenericEnum.class);

    private V value;

    private String descr;

    /**
     * Maps a class name to a map from each instance's value to that instance; generateEnumMap
     * fills it.
     */
    private static Map<String, Map> mapOfEnumMap = Collections.synchronizedMap(new HashMap<String, Map>());

    private static Map<String, Set> mapOfEnums = Collections.synchronizedMap(new HashMap<String, Set>());

    protected GenericEnum(V value, String descr) {
        this.value = value;
        this.descr = descr;
    }

    public V getValue() {
        return this.value;
    }

    public String getDescr() {
        return this.descr;
    }

    /**
     * Always throws, because value and descr are fixed by the constructor.
     */
    public void setValue(V value) {
        throw new UnsupportedOperationException();
    }

    public void setDescr(String descr) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public int compareTo(T other) {
        // Orders by value when the value is Comparable; otherwise every pair compares as 0.
        if (getValue() instanceof Comparable<?>) {
            return ((Comparable) getValue()).compareTo(other.getValue());
        }
        return 0;
    }

    /**
     * Get all instances of GenericEnum contained in the given class
     * 
     * @param <S>
     * @param clazz
     * @return
     */
    public static <S extends GenericEnum> Set<S> getEnums(Class<S> clazz) {
        Set<S> enums = mapOfEnums.get(clazz.getName());
        if (enums == null) {
            generateEnumMap(clazz);
            enums = mapOfEnums.get(clazz.getName());
        }
        // A class with no qualifying fields still gets an entry, so this returns an empty
        // read-only set rather than failing.
        return Collections.unmodifiableSet(enums);
    }

    /**
     * Get the instance of GenericEnum contained in the given class and has the given value.
     * 
     * @param <S>
     * @param <V>
     * @param clazz
     * @param value
     * @return
     * @throws IllegalArgumentException
     */
    @SuppressWarnings("unchecked")
    public static <S extends GenericEnum, V extends Serializable> S lookup(Class<S> clazz, Object value) {
        Map<V, S> enumMap = mapOfEnumMap.get(clazz.getName());
        if (enumMap == null) {
            generateEnumMap(clazz);
            enumMap = mapOfEnumMap.get(clazz.getName());
        }
        S obj;
        if (value instanceof String) {
            // A String is trimmed first, so " A " finds the instance whose value is "A". Other
            // values must be equal() to a registered value, which includes having the same Java
            // type. No match throws IllegalArgumentException.
            obj = enumMap.get(((String) value).trim());
        } else {
            obj = enumMap.get(value);
        }
        if (obj == null) {
            throw new IllegalArgumentException();
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    private static <S extends GenericEnum> void generateEnumMap(Class<S> clazz) {
        Set<S> enums = new TreeSet<S>();
        Map<Object, S> enumMap = new HashMap<Object, S>();
        Field fields[] = clazz.getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Picks public static fields whose declared type is clazz or a subclass of it.
            // getFields also returns inherited public fields.
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()) && clazz.isAssignableFrom(field.getType())) {
                try {
                    S enumm = (S) field.get(null);
                    assert (enumm instanceof GenericEnum) : "Field value must be a GenericEnum instance";
                    // The TreeSet orders by compareTo, so instances comparing as 0 appear once in
                    // the set. The map keeps the last instance put for each value.
                    enums.add(enumm);
                    enumMap.put(enumm.getValue(), enumm);
                } catch (IllegalAccessException e) {
                    logger.warn(new StringBuilder("Unable to access field value ").append(field).toString(), e);
                }
            }
        }

        mapOfEnums.put(clazz.getName(), enums);
        mapOfEnumMap.put(clazz.getName(), enumMap);
    }
}
