/*
 * Implements TaskDao through AbstractHibernateGenericDao's inherited operations; the constructor
 * hands it Task.class as the entity type.
 */
package kr.co.elnotia.task.dao;

import kr.co.elnotia.domain.Task;

import net.jalmevio.core.dao.AbstractHibernateGenericDao;

public class TaskDaoImpl extends AbstractHibernateGenericDao<Task, Integer>
		implements TaskDao {
	
	public TaskDaoImpl() {
		super(Task.class);
	}
}
