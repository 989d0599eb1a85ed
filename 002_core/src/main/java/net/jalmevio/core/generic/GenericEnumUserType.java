/*
 * Hibernate custom type that stores a GenericEnum subclass as its raw value in one column.
 * Hibernate calls setParameterValues first. That call loads the enum class named by the
 * genericEnumClass parameter and reads its SQL type code. Reading maps the column value back to
 * the registered instance through GenericEnum.lookup, and writing stores getValue(). Because
 * instances are immutable shared objects, copying, caching and merging hand back the same object.
 */
package net.jalmevio.core.generic;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

public class GenericEnumUserType implements UserType, ParameterizedType {

    final Log logger = LogFactory.getLog(getClass());

    public static final String ENUM = "genericEnumClass";

    private Class<? extends GenericEnum> genericEnumClass;

    private int sqlType;

    public int[] sqlTypes() {
        return new int[] { this.sqlType };
    }

    public Class returnedClass() {
        return this.genericEnumClass;
    }

    /**
     * Identity comparison works because lookup returns the one registered instance for each value.
     * hashCode uses the instance's own hashCode, which GenericEnum does not override.
     */
    public boolean equals(Object x, Object y) throws HibernateException {
        if (x == y) {
            return true;
        }
        return false;
    }

    public int hashCode(Object x) throws HibernateException {
        return (x == null) ? 0 : x.hashCode();
    }

    public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws HibernateException, SQLException {
        Object object = rs.getObject(names[0]);
        if (object == null) {
            return null;
        }
        return lookupEnumFromValue(object);
    }

    @SuppressWarnings("unchecked")
    private Object lookupEnumFromValue(Object object) {
        try {
            // Finds lookup on the direct superclass, so the configured class must extend
            // GenericEnum directly. Any failure, including an unknown value, is logged and
            // rethrown as HibernateException.
            Method method = this.genericEnumClass.getSuperclass().getDeclaredMethod("lookup", Class.class, Object.class);
            return method.invoke(null, this.genericEnumClass, object);
        } catch (Exception e) {
            logger.error(new StringBuilder("Enum Error: value [").append(object).append("] is not exist in ").append(this.genericEnumClass.getName()).append(
                    " class.").toString());
            throw new HibernateException(e);
        }
    }

    public void nullSafeSet(PreparedStatement st, Object enumVal, int index) throws HibernateException, SQLException {
        if (enumVal == null) {
            st.setNull(index, this.sqlType);
        } else {
            // Binds the raw value with the java.sql.Types code read from getType.
            st.setObject(index, ((GenericEnum) enumVal).getValue(), this.sqlType);
        }
    }

    public Object deepCopy(Object value) throws HibernateException {
        return value;
    }

    public boolean isMutable() {
        return false;
    }

    public Serializable disassemble(Object value) throws HibernateException {
        return (Serializable) value;
    }

    public Object assemble(Serializable cached, Object owner) throws HibernateException {
        return cached;
    }

    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return original;
    }

    /**
     * Method to handle the configuration of the custom enumd mapping type.
     * 
     * @param parameters
     */
    public void setParameterValues(Properties parameters) {
        // Order matters: extractSqlType calls getType on the class that extractEnumClass sets.
        extractEnumClass(parameters);
        extractSqlType();
    }

    private void extractEnumClass(Properties parameters) {
        String enumClassName = parameters.getProperty(ENUM);
        try {
            // asSubclass throws ClassCastException when the named class is not a GenericEnum.
            this.genericEnumClass = Class.forName(enumClassName).asSubclass(GenericEnum.class);
            assert this.genericEnumClass != null : new StringBuilder("Cannot find genericEnumClass: ").append(this.genericEnumClass.getName()).toString();
        } catch (ClassNotFoundException e) {
            throw new HibernateException(e);
        }
    }

    /**
     * Reads the SQL type from the static getType method of the enum class.
     */
    private void extractSqlType() {
        try {
            // getDeclaredMethod finds only a getType declared on the enum class itself, not an
            // inherited one. It must be static, take no arguments and return an Integer.
            Method method = this.genericEnumClass.getDeclaredMethod("getType");
            assert method != null : "Cannot find the static method 'getType'";
            this.sqlType = ((Integer) method.invoke(null)).intValue();
        } catch (Exception e) {
            throw new HibernateException(e);
        }
    }

}
