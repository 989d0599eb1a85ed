/*
 * Thin layer over the injected TaskDao: reads and deletes pass straight through, while add and
 * update first set the task's enrolled date to the current time before saving. setTaskDao must run
 * before any call.
 */
package kr.co.elnotia.task.service;

import java.util.Date;
import java.util.List;

import kr.co.elnotia.domain.Task;
import kr.co.elnotia.task.dao.TaskDao;

public class TaskServiceImpl implements TaskService {

	private TaskDao taskDao;

	public void setTaskDao(TaskDao taskDao) {
		this.taskDao = taskDao;
	}
	
	

	@Override
	public void add(Task task) {
		task.setEnrolled(new Date());
		taskDao.add(task);
	}

	@Override
	public List<Task> getTaskList() {
		return taskDao.getAll();
	}

	@Override
	public Task get(Integer id) {
		return taskDao.get(id);
	}

	@Override
	public void delete(Integer id) {
		taskDao.deleteById(id);
	}
	
	@Override
	public void update(Task task) {
		// 등록일을 현재 시각으로 설정
		task.setEnrolled(new Date());
		taskDao.update(task);
	}
}
