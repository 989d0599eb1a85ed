/*
 * Checks that the task service stamps the enrollment date on add and on update, and that its list
 * and delete calls agree with the TASK table. No dataset is loaded, so each test sees only the
 * task it adds.
 */
package kr.co.elnotia.task.service;

import java.util.Date;

import kr.co.elnotia.domain.Task;

import net.jalmevio.core.test.AbstractTransactionalDataSourceSpringContextBlTest;

public class TaskServiceTest extends AbstractTransactionalDataSourceSpringContextBlTest {

	protected TaskService taskService;

	private Task newTask(String title, String content) {
		Task task = new Task();
		task.setTitle(title);
		task.setContent(content);
		return task;
	}

	public void testAdd() {
		Task task = newTask("보고서 쓰기", "월요일까지");
		taskService.add(task);
		assertNotNull(task.getEnrolled());
		assertTrue(taskService.getTaskList().contains(task));
	}

	public void testUpdate() {
		Task task = newTask("보고서 쓰기", "월요일까지");
		taskService.add(task);
		// The epoch is earlier than any fresh stamp, so the after check proves that update
		// replaced the date.
		Date old = new Date(0);
		task.setEnrolled(old);
		task.setContent("화요일까지");
		taskService.update(task);
		assertTrue(task.getEnrolled().after(old));
		// 목록 조회가 변경 내용을 먼저 반영한다
		taskService.getTaskList();
		assertEquals("화요일까지", jdbcTemplate.queryForObject("select CONTENT from TASK where ID = ?", String.class, task.getId()));
	}

	public void testDelete() {
		Task task = newTask("보고서 쓰기", "월요일까지");
		taskService.add(task);
		taskService.delete(task.getId());
		assertFalse(taskService.getTaskList().contains(task));
		// Zero rows shows that the table started empty and that delete by id removed the only
		// task.
		assertEquals(0, countRowsInTable("TASK"));
	}
}
