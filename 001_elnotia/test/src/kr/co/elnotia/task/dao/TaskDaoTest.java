/*
 * Checks the task DAO's lookups, counts, query-by-example and deletes against the two-row dataset
 * loaded in each test's transaction. It also covers the base class's helpers that refresh and
 * delete that dataset.
 */
package kr.co.elnotia.task.dao;

import java.util.List;

import kr.co.elnotia.domain.Task;

import net.jalmevio.core.test.AbstractTransactionalDataSourceSpringContextDaoTest;

import org.hibernate.SessionFactory;

public class TaskDaoTest extends AbstractTransactionalDataSourceSpringContextDaoTest {

	/**
	 * The path is relative to the working directory, and the controller and JNDI tests reuse this
	 * constant.
	 */
	public static final String DATASET = "test/src/tasks.xml";

	protected TaskDao taskDao;

	@Override
	protected void onSetUpInTransaction() throws Exception {
		// 앞선 테스트가 닫은 SessionFactory를 다시 쓰지 않는다
		assertFalse(((SessionFactory) applicationContext.getBean("sessionFactory")).isClosed());
		insertFlatXmlDataSet(DATASET);
	}

	public void testGetAndFindById() {
		// Id 99 is absent, so get and findById return null rather than throwing, for both values
		// of the boolean argument.
		assertEquals("장보기", taskDao.get(1).getTitle());
		assertEquals("청소", taskDao.findById(2, false).getTitle());
		assertEquals("청소", taskDao.findById(2, true).getTitle());
		assertNull(taskDao.get(99));
		assertNull(taskDao.findById(99, false));
		assertNull(taskDao.findById(99, true));
	}

	public void testGetAllAndRowCount() {
		assertEquals(2, taskDao.getAll().size());
		assertEquals(2, taskDao.getRowCount());
	}

	public void testFindByExample() {
		Task example = new Task();
		example.setTitle("청소");
		// With no excluded properties, the title 청소 selects only the row with id 2.
		List<Task> found = taskDao.findByExample(example, new String[0]);
		assertEquals(1, found.size());
		assertEquals(Integer.valueOf(2), found.get(0).getId());
		// 제외한 속성은 조건에서 빠진다
		assertEquals(2, taskDao.findByExample(example, new String[] { "title" }).size());
	}

	public void testDeleteByIdAndDeleteAll() {
		// deleteById returns the number of rows removed: 1 the first time, then 0 once the row is
		// gone.
		assertEquals(1, taskDao.deleteById(1));
		assertEquals(0, taskDao.deleteById(1));
		assertEquals(1, taskDao.getRowCount());
		// Only one row is left, so deleteAll reports 1.
		assertEquals(1, taskDao.deleteAll());
		assertTrue(taskDao.getAll().isEmpty());
	}

	public void testRefreshAndDeleteDataSet() throws Exception {
		taskDao.deleteById(1);
		// refreshDataSet restores the deleted row, bringing the count back to 2; deleteDataSet
		// then removes every dataset row, leaving 0.
		refreshDataSet();
		assertEquals(2, taskDao.getRowCount());
		deleteDataSet();
		assertEquals(0, taskDao.getRowCount());
	}
}
