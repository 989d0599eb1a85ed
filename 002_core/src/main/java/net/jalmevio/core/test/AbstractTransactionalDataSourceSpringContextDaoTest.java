/*
 * Transactional test base for the DAO layer, built on Spring's context test support. The
 * constructor turns on autowiring by name with protected-field population. So dataSource and other
 * protected fields are filled from same-named beans in the contexts that getConfigLocations lists,
 * a list subclasses extend. Before each transaction the data source goes to the parent, and DbUnit
 * helpers then load, delete or refresh fixture data through a connection bound to the test
 * transaction. After each test the session factory is closed and the context is marked for reload.
 */
package net.jalmevio.core.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import net.jalmevio.core.persist.DataSourceType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dbunit.database.AbstractDatabaseConnection;
import org.dbunit.database.IDatabaseConnection;
import org.dbunit.dataset.IDataSet;
import org.dbunit.dataset.excel.XlsDataSet;
import org.dbunit.dataset.xml.FlatXmlDataSet;
import org.dbunit.dataset.xml.XmlDataSet;
import org.dbunit.operation.DatabaseOperation;
import org.hibernate.SessionFactory;
import org.springframework.beans.BeansException;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.test.AbstractTransactionalDataSourceSpringContextTests;

public abstract class AbstractTransactionalDataSourceSpringContextDaoTest extends
        AbstractTransactionalDataSourceSpringContextTests {

    /**
     * Defaults to TEST; a subclass sets it before setUp runs to pick another data source file.
     */
    protected DataSourceType dataSourceType = DataSourceType.TEST;

    protected DataSource dataSource;

    final Log logger = LogFactory.getLog(this.getClass());

    private IDataSet dataset;

    private IDatabaseConnection idataconnection;

    /**
     * Final, so the data source is always passed on before subclass setup runs. Subclasses
     * override onSetUpBeforeTransactionAfterJdbcTemplateCreation instead.
     */
    @Override
    protected final void onSetUpBeforeTransaction() throws Exception {
        setDataSource(dataSource);
        onSetUpBeforeTransactionAfterJdbcTemplateCreation();
    }

    protected void onSetUpBeforeTransactionAfterJdbcTemplateCreation() {
    }

    public AbstractTransactionalDataSourceSpringContextDaoTest() {
        this(AUTOWIRE_BY_NAME, true);
    }

    public AbstractTransactionalDataSourceSpringContextDaoTest(int autowireMode, boolean populateProtectedVariables) {
        setAutowireMode(autowireMode);
        setPopulateProtectedVariables(populateProtectedVariables);
    }

    @Override
    protected String[] getConfigLocations() {
        return new String[] { ConfigLocation.DAO_CONTEXT_FILEPATH, getDataSourceContextPath() };
    }

    protected String getDataSourceContextPath() {
        return ConfigLocation.getDataSourceContextPath(dataSourceType);
    }

    /**
     * Closes the "sessionFactory" bean after each test unless it is already closed, and marks the
     * cached context dirty so the next test loads a fresh one.
     */
    @Override
    protected void onTearDownAfterTransaction() throws Exception {
        super.onTearDownAfterTransaction();
        SessionFactory sf = (SessionFactory) this.applicationContext.getBean("sessionFactory");
        if (sf == null) {
            return;
        }
        if (!sf.isClosed()) {
            sf.close();
            setDirty();
            if (logger.isDebugEnabled()) {
                logger.debug("SessionFactory has been closed");
            }
        }
    }

    /**
     * Created from dataSource on first use and reused for the rest of the test instance.
     */
    protected IDatabaseConnection getIDataConnection() throws BeansException, SQLException {
        if (idataconnection == null) {
            idataconnection = new SpringContextConnection(dataSource);
        }
        return idataconnection;
    }

    protected void insertFlatXmlDataSet(InputStream is) throws Exception {
        dataset = new FlatXmlDataSet(is);
        // CLEAN_INSERT empties each table named in the dataset, then inserts its rows. The dataset
        // is kept for deleteDataSet and refreshDataSet.
        DatabaseOperation.CLEAN_INSERT.execute(getIDataConnection(), dataset);
    }

    protected void insertFlatXmlDataSet(String filepath) throws Exception {
        // Opens the file and closes it in finally, even when the insert fails.
        InputStream is = new FileInputStream(filepath);
        try {
            insertFlatXmlDataSet(is);
        } finally {
            is.close();
        }
    }

    protected void insertXmlDataSet(InputStream is) throws Exception {
        dataset = new XmlDataSet(is);
        DatabaseOperation.CLEAN_INSERT.execute(getIDataConnection(), dataset);
    }

    protected void insertXmlDataSet(String filepath) throws Exception {
        InputStream is = new FileInputStream(filepath);
        try {
            insertXmlDataSet(is);
        } finally {
            is.close();
        }
    }

    protected void insertExcelDataSet(String filepath) throws Exception {
        dataset = new XlsDataSet(new File(filepath));
        DatabaseOperation.CLEAN_INSERT.execute(getIDataConnection(), dataset);
    }

    protected void deleteDataSet() throws Exception {
        // Needs an earlier insert call to have set dataset. DELETE_ALL removes every row from each
        // table the dataset names, not only the dataset's own rows.
        assert dataset != null : "Dataset\ufffd\ufffd \ufffd\ufffdd\ufffd\u01fe\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd4\u03f4\ufffd";
        DatabaseOperation.DELETE_ALL.execute(getIDataConnection(), dataset);
    }

    protected void refreshDataSet() throws Exception {
        assert dataset != null : "Dataset\ufffd\ufffd \ufffd\ufffdd\ufffd\u01fe\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u02bd4\u03f4\ufffd";
        // REFRESH updates rows that exist by primary key and inserts the missing ones, leaving
        // other rows alone.
        DatabaseOperation.REFRESH.execute(getIDataConnection(), dataset);
    }

    /**
     * DbUnit connection that borrows the JDBC connection of the current Spring transaction, so
     * fixture data shares that transaction.
     */
    static class SpringContextConnection extends AbstractDatabaseConnection implements IDatabaseConnection {

        final Log logger = LogFactory.getLog(this.getClass());

        private DataSource dataSource;

        public SpringContextConnection(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public void close() throws SQLException {
            // the connection belongs to the Spring-managed transaction and is not released here
        }

        /**
         * DataSourceUtils returns the connection bound to the current transaction when one exists.
         */
        public Connection getConnection() throws SQLException {
            return DataSourceUtils.getConnection(dataSource);
        }

        public String getSchema() {
            // Returns no schema, so DbUnit uses unqualified table names.
            return null;
        }

    }
}
