/*
 * Persistence contract for Task keyed by Integer, with all operations inherited from GenericDao.
 */
package kr.co.elnotia.task.dao;

import kr.co.elnotia.domain.Task;

import net.jalmevio.core.dao.GenericDao;

public interface TaskDao extends GenericDao<Task, Integer> {

}
