/*
 * Implements the generic DAO contract for one entity class on top of Spring's HibernateTemplate. A
 * subclass passes its entity Class to the constructor, and every lookup, criteria query and HQL
 * statement targets that class. Criteria and example searches run in a callback that receives the
 * Session. The bulk delete and count queries build HQL from the class's simple name, so the entity
 * must be mapped under that name.
 */
package net.jalmevio.core.dao;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class AbstractHibernateGenericDao<T, ID extends Serializable> extends HibernateDaoSupport implements
        GenericDao<T, ID> {
    private Class<T> persistentClass;

    protected AbstractHibernateGenericDao(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    @SuppressWarnings("unchecked")
    public Class<T> getPersistentClass() {
        return persistentClass;
    }

    @SuppressWarnings("unchecked")
    public T findById(ID id, boolean lock) {
        T entity;
        if (lock) {
            entity = (T) getHibernateTemplate().get(getPersistentClass(), id, LockMode.UPGRADE);
        } else {
            entity = (T) getHibernateTemplate().get(getPersistentClass(), id);
        }
        return entity;
    }

    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        return findByCriteria();
    }

    @SuppressWarnings("unchecked")
    protected List<T> findByCriteria(final Criterion... criterion) {
        return getHibernateTemplate().executeFind(new HibernateCallback() {
            @SuppressWarnings("unchecked")
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
                Criteria crit = session.createCriteria(getPersistentClass());
                for (Criterion c : criterion) {
                    crit.add(c);
                }
                return crit.list();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public List<T> findByExample(final T exampleInstance, final String[] excludeProperty) {
        return getHibernateTemplate().executeFind(new HibernateCallback() {
            @SuppressWarnings("unchecked")
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
                Criteria crit = session.createCriteria(getPersistentClass());
                Example example = Example.create(exampleInstance);
                for (String exclude : excludeProperty) {
                    example.excludeProperty(exclude);
                }
                crit.add(example);
                return crit.list();
            }
        });
    }

    public T saveOrUpdate(T entity) {
        getHibernateTemplate().saveOrUpdate(entity);
        return entity;
    }

    public T add(T entity) {
        getHibernateTemplate().save(entity);
        return entity;
    }

    public T update(T entity) {
        getHibernateTemplate().update(entity);
        return entity;
    }

    public void delete(T entity) {
        getHibernateTemplate().delete(entity);
    }

    @SuppressWarnings("unchecked")
    public T get(ID id) {
        return (T) getHibernateTemplate().get(persistentClass, id);
    }

    /**
     * HQL bulk delete on a property named id. It bypasses the session and cascades, so copies
     * already loaded stay in the session. Returns the number of rows removed: 0 or 1 for a unique
     * id.
     */
    public int deleteById(final ID id) {
        return (Integer) getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException, SQLException {
                return session.createQuery(
                        new StringBuilder("delete from ").append(persistentClass.getSimpleName()).append(" where id = ?").toString())
                        .setParameter(0, id).executeUpdate();
            }
        });
    }

    public int deleteAll() {
        return getHibernateTemplate().bulkUpdate(
                new StringBuilder("delete from ").append(persistentClass.getSimpleName()).toString());
    }

    public int getRowCount() {
        Long cnt = (Long) getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                return session.createQuery(
                        new StringBuilder("select count(u) from ").append(persistentClass.getSimpleName()).append(" u").toString())
                        .uniqueResult();
            }
        });
        // The count query yields a Long, and a null result maps to 0. Counts past
        // Integer.MAX_VALUE do not fit the int return.
        return cnt == null ? 0 : cnt.intValue();
    }

    public void flush() {
        getHibernateTemplate().flush();
    }

    public void clear() {
        getHibernateTemplate().clear();
    }

    /**
     * Flushing first writes pending changes; clearing first would discard them unwritten.
     */
    public void flushAndClear() {
        flush();
        clear();
    }

    public void evict(Object entity) {
        getHibernateTemplate().evict(entity);
    }

    /**
     * The managed copy that merge produces is not returned, so the argument stays detached.
     */
    public void merge(Object entity) {
        getHibernateTemplate().merge(entity);
    }

    public void refresh(Object entity) {
        getHibernateTemplate().refresh(entity);
    }
}
