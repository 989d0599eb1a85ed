/*
 * Data source choices; ConfigLocation maps each to its context file.
 */
package net.jalmevio.core.persist;

public enum DataSourceType {

	JDBC,
	JNDI,
	TEST
}
