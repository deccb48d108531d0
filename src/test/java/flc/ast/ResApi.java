package flc.ast;

import org.junit.rules.ExternalResource;

import resapi.ResApiServer;

/**
 * Test rule: runs the replacement resource server on a free loopback port and points the app's
 * resource client at it.
 */
public class ResApi extends ExternalResource {

    private ResApiServer mServer;

    @Override
    protected void before() throws Throwable {
        mServer = ResApiServer.start(0);
        System.setProperty("resapi.base", mServer.getBase());
    }

    @Override
    protected void after() {
        // after() runs even when the test fails, so the property never leaks into the next test.
        System.clearProperty("resapi.base");
        mServer.stop();
    }
}
