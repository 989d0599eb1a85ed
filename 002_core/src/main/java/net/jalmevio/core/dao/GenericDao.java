package net.jalmevio.core.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Data access contract for one entity type T keyed by identifier ID. Methods returning T give back
 * the instance passed in. Lookups by id return null when no row exists, and bulk deletes report
 * the number of rows removed. Session methods act on the current Hibernate session only.
 */
public interface GenericDao<T, ID extends Serializable> {

	/**
	 * Returns a Class object that represents the formal type of the entity
	 * @return an object which womprises the actual persisten class
	 */
	public Class<T> getPersistentClass();

	/**
	 * Returns an object a parameter, the second parameter is a boolean value
	 * whether to use the lock
	 * @param id
	 * @param lock
	 * @return
	 */
	public T findById(ID id, boolean lock);
	
	/**
	 * Return all entity objects in the table.
	 * @return
	 */
	public List<T> getAll();

	/**
	 * Get a list of objects through example
	 * @param exampleInstance class T the model properties as condition
	 * @param excludeProperty
	 * @return
	 */
	public List<T> findByExample(T exampleInstance, String[] excludeProperty);
	
	/**
	 * Save the specified entity to database
	 * @param entity
	 * @return
	 */
	public T saveOrUpdate(T entity);
	
	/**
	 * Add new entity
	 * @param entity entity to save
	 * @return the object of entity
	 */
	public T add(T entity);
	
	/**
	 * Get the specified entity from database by the unique identifier
	 * @param id the id of entity
	 * @return null if not found the specified entity record
	 */
	public T get(ID id);
	
	/**
	 * Update the specified entity to database, if the database data has exists.
	 * @param entity
	 * @return
	 */
	public T update(T entity);
	
	/**
	 * Delete the dependence object from the database
	 * @param entity the object of entity type
	 */
	public void delete(T entity);
	
	/**
	 * Delete entity row from the database by the prmiary id
	 * @param id the id of entity's id
	 * @return
	 */
	public int deleteById(ID id);
	
	/**
	 * Delete all rows of records from the database table
	 * @return
	 */
	public int deleteAll();
	
	/**
	 * Get the number of entities record in the database table.
	 * @return
	 */
	public int getRowCount();
	
	/**
	 * Force flush cached objects to database
	 */
	public void flush();
	
	/**
	 * Clears the session
	 */
	public void clear();	
	
	/**
	 * Writes the object(cached) to database and clears the session.
	 */
	public void flushAndClear();
	
	/**
	 * Remove this entity from the session
	 * @param entity
	 */
	public void evict(Object entity);
	
	/**
	 * Update/merge an entity in session
	 * @param entity
	 */
	public void merge(Object entity);
	
	/**
	 * Refreshe the entity instance
	 * @param entity
	 */
	public void refresh(Object entity);
}
