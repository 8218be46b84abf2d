/*
 * Builds an IabException from a response code, a message and a cause, and checks that it keeps the
 * cause and takes its message from its IabResult.
 */
package bridge.googleIab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabExceptionTest {

    @Test
    public void theMessageAndResultComeFromTheIabResult() {
        IllegalStateException cause = new IllegalStateException("service gone");
        IabException e = new IabException(6, "purchase failed", cause);

        assertTrue(e.getMessage().contains("purchase failed"));
        // The 6 comes from the response suffix that IabResult adds.
        assertTrue(e.getMessage().contains("6"));
        assertEquals(e.getResult().getMessage(), e.getMessage());
        assertSame(cause, e.getCause());
    }
}
