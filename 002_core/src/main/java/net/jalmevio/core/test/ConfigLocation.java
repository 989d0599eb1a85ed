/*
 * Holds the Spring context file locations that the test base classes load, as "file:" paths
 * resolved against the working directory. It also picks the data source file for a DataSourceType.
 */
package net.jalmevio.core.test;

import net.jalmevio.core.persist.DataSourceType;

public class ConfigLocation {
	
	public static final String DAO_CONTEXT_FILEPATH = "file:web/WEB-INF/applicationContext-dao.xml";
	
	public static final String JDBC_DATASOURCE_CONTEXT_FILEPATH = "file:web/WEB-INF/applicationContext-jdbc-datasource.xml";
	
	public static final String JNDI_DATASOURCE_CONTEXT_FILEPATH = "file:web/WEB-INF/applicationContext-jndi-datasource.xml";
	
	public static final String TEST_DATASOURCE_CONTEXT_FILEPATH = "file:test/src/applicationContext-jdbc-datasource.xml";
	
	public static final String BL_CONTEXT_FILEPATH = "file:web/WEB-INF/applicationContext.xml";
	
	public static final String CONTROLLER_CONTEXT_FILEPATH = "file:web/WEB-INF/action-servlet.xml";
	
	public static String getDataSourceContextPath(DataSourceType dataSourceType) {
		// Each constant maps to its own file. A null argument fails in the switch with
		// NullPointerException before the default is reached.
		switch (dataSourceType) {
			case JDBC:
				return JDBC_DATASOURCE_CONTEXT_FILEPATH;
			case JNDI:
				return JNDI_DATASOURCE_CONTEXT_FILEPATH;
			case TEST:
				return TEST_DATASOURCE_CONTEXT_FILEPATH;
			default:
				throw new IllegalArgumentException("dataSourceType is invalid");
		}
	}
}
