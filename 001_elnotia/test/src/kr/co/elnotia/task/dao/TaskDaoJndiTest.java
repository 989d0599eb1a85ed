/*
 * Runs the task DAO against a data source found through JNDI. The constructor switches the base
 * class to JNDI and binds an in-memory HSQLDB data source at java:comp/env/jdbc/elnotia when the
 * test object is created.
 */
package kr.co.elnotia.task.dao;

import net.jalmevio.core.persist.DataSourceType;
import net.jalmevio.core.test.AbstractTransactionalDataSourceSpringContextDaoTest;

import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class TaskDaoJndiTest extends AbstractTransactionalDataSourceSpringContextDaoTest {

	protected TaskDao taskDao;

	public TaskDaoJndiTest() throws Exception {
		dataSourceType = DataSourceType.JNDI;
		SimpleNamingContextBuilder.emptyActivatedContextBuilder().bind("java:comp/env/jdbc/elnotia",
				new DriverManagerDataSource("jdbc:hsqldb:mem:elnotia-jndi", "sa", ""));
	}

	public void testDaoThroughJndiDataSource() throws Exception {
		// No setup hook loads data here, so the test inserts the shared dataset itself.
		insertFlatXmlDataSet(TaskDaoTest.DATASET);
		assertEquals(2, taskDao.getRowCount());
		assertEquals("장보기", taskDao.get(1).getTitle());
	}
}
