/*
 * Controller test base that adds the controller context to the business-layer setup. It holds a
 * mock request, a mock response and binding errors so tests can drive controllers directly.
 */
package net.jalmevio.core.test;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.validation.BindException;

public abstract class AbstractTransactionalDataSourceSpringContextControllerTest extends
        AbstractTransactionalDataSourceSpringContextBlTest {
    protected String commandName;

    protected Object command;

    /** MockServletRequest. */
    protected MockHttpServletRequest mockReq;

    /** MockServletResponse. */
    protected MockHttpServletResponse mockRes;

    /** BindException. */
    protected BindException mockErrors;

    public AbstractTransactionalDataSourceSpringContextControllerTest() {
        super();
    }

    public AbstractTransactionalDataSourceSpringContextControllerTest(int autowireMode, boolean populateProtectedVariables) {
        super(autowireMode, populateProtectedVariables);

    }

    @Override
    protected String[] getConfigLocations() {
        return new String[] { ConfigLocation.CONTROLLER_CONTEXT_FILEPATH, ConfigLocation.BL_CONTEXT_FILEPATH, ConfigLocation.DAO_CONTEXT_FILEPATH,
                getDataSourceContextPath() };
    }

    /**
     * Builds a fresh request and response for the default URI "/test.do". Calling it before each
     * request keeps state from the previous one out.
     */
    protected void refreshServletMocks(final String method) {
        refreshServletMocks(method, "/test.do");
    }

    protected void refreshServletMocks(final String method, final String uri) {
        mockReq = new MockHttpServletRequest(method, uri);
        mockRes = new MockHttpServletResponse();
    }

    /**
     * Must run before newMockErrors, which binds the errors to this command and name.
     */
    protected void setUpCommand(final String commandName, final Object command) {
        this.commandName = commandName;
        this.command = command;
    }

    /**
     * Each call replaces mockErrors with a new, empty BindException for the current command.
     */
    protected BindException newMockErrors() {
        this.mockErrors = new BindException(command, commandName);
        return this.mockErrors;
    }
    
}
