/*
 * Business-layer test base. It keeps the DAO test setup but loads the business context ahead of
 * the DAO and data source contexts.
 */
package net.jalmevio.core.test;

public abstract class AbstractTransactionalDataSourceSpringContextBlTest extends
        AbstractTransactionalDataSourceSpringContextDaoTest {

    public AbstractTransactionalDataSourceSpringContextBlTest() {
        super();
    }

    public AbstractTransactionalDataSourceSpringContextBlTest(int autowireMode, boolean populateProtectedVariables) {
        super(autowireMode, populateProtectedVariables);
    }

    @Override
    protected String[] getConfigLocations() {
        return new String[] { ConfigLocation.BL_CONTEXT_FILEPATH, ConfigLocation.DAO_CONTEXT_FILEPATH, getDataSourceContextPath() };
    }
   
}
