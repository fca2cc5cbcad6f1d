/*
 * Checks that running a DeferredTask with a DeferredValue and a provider passes that provider
 * exactly once to the handler the value was built with, and that the value then reads back the
 * provider's result.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import deferred.DeferredValue;
import inject.ValueProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {

    /** Providing a deferred value hands the provider to the handler that waited for it. */
    @Test
    public void providedValueReachesTheWaitingHandler() {
        List<ValueProvider> handled = new ArrayList<>();
        DeferredValue value = new DeferredValue(handled::add);
        ValueProvider provider = () -> "ready";

        // run() is called directly on the test thread, so the asserts below rely on its effects
        // being complete when it returns.
        new DeferredTask(value, provider, 1).run();

        assertEquals(1, handled.size());
        assertSame(provider, handled.get(0));
        assertEquals("ready", value.get());
    }
}
