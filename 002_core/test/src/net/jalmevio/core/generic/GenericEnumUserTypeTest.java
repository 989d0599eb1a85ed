/*
 * Exercises GenericEnumUserType directly over a plain JDBC connection to an in-memory HSQLDB, with
 * no Hibernate session. setUp creates a GRADED table and a user type configured with the Grade
 * class name, and tearDown drops the table. The insert and select helpers route the GRADE column
 * through nullSafeSet and nullSafeGet. The tests cover the configured class and SQL type, round
 * trips of a constant and of null, an unrecognized stored string, and a class name that cannot be
 * loaded.
 */
package net.jalmevio.core.generic;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

import junit.framework.TestCase;

import org.hibernate.HibernateException;

public class GenericEnumUserTypeTest extends TestCase {

	private Connection connection;

	private GenericEnumUserType userType;

	@Override
	protected void setUp() throws Exception {
		// Every test opens the same named in-memory database, so tearDown must drop GRADED or the
		// next create statement would fail.
		connection = DriverManager.getConnection("jdbc:hsqldb:mem:core", "sa", "");
		connection.createStatement().execute("create table GRADED (ID integer, GRADE varchar(5))");
		userType = newUserType(Grade.class.getName());
	}

	@Override
	protected void tearDown() throws Exception {
		connection.createStatement().execute("drop table GRADED");
		connection.close();
	}

	private GenericEnumUserType newUserType(String className) {
		Properties parameters = new Properties();
		// The class name travels under the ENUM parameter, and setParameterValues resolves it; an
		// unknown name throws HibernateException, as testUnloadableClass shows.
		parameters.setProperty(GenericEnumUserType.ENUM, className);
		GenericEnumUserType type = new GenericEnumUserType();
		type.setParameterValues(parameters);
		return type;
	}

	private void insert(int id, Object grade) throws Exception {
		PreparedStatement st = connection.prepareStatement("insert into GRADED (ID, GRADE) values (?, ?)");
		st.setInt(1, id);
		// The grade is bound at parameter index 2, and a null grade is stored as SQL null.
		userType.nullSafeSet(st, grade, 2);
		st.executeUpdate();
	}

	private Object select(int id) throws Exception {
		PreparedStatement st = connection.prepareStatement("select GRADE from GRADED where ID = ?");
		st.setInt(1, id);
		ResultSet rs = st.executeQuery();
		assertTrue(rs.next());
		// The column is found by the name GRADE, and the owner argument is null.
		return userType.nullSafeGet(rs, new String[] { "GRADE" }, null);
	}

	public void testSetParameterValues() {
		assertEquals(Grade.class, userType.returnedClass());
		// VARCHAR is the same type that Grade.getType returns.
		assertTrue(Arrays.equals(new int[] { Types.VARCHAR }, userType.sqlTypes()));
	}

	public void testNullSafeSetAndGet() throws Exception {
		insert(1, Grade.HIGH);
		insert(2, null);
		assertSame(Grade.HIGH, select(1));
		assertNull(select(2));
	}

	public void testUnknownStoredValue() throws Exception {
		PreparedStatement st = connection.prepareStatement("insert into GRADED (ID, GRADE) values (?, ?)");
		st.setInt(1, 3);
		// "X" is written with setString so the user type never sees it; reading it back must fail
		// because no Grade has that value.
		st.setString(2, "X");
		st.executeUpdate();
		try {
			select(3);
			fail();
		} catch (HibernateException expected) {
		}
	}

	public void testUnloadableClass() {
		try {
			newUserType("net.jalmevio.core.generic.NoSuchGrade");
			fail();
		} catch (HibernateException expected) {
		}
	}
}
