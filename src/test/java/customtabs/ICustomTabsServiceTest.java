/*
 * Checks that ICustomTabsService.Stub.Proxy in this package writes calls in the binder format that
 * androidx.browser's ICustomTabsService.Stub reads. The proxy wraps a RecordingService binder in
 * the same process, so each call goes through transact into the real stub. That stub unpacks the
 * parcel and calls the matching method, which records its arguments in order. The test then
 * compares the six recorded values with what was passed, including the defaults the proxy fills
 * in.
 */
package customtabs;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {

    /** A real androidx.browser service binder that records what it reads. */
    static final class RecordingService extends android.support.customtabs.ICustomTabsService.Stub {
        /**
         * Arguments in arrival order: warmup adds one, newSession one, mayLaunchUrl four, six in
         * all.
         */
        final List<Object> calls = new ArrayList<>();

        @Override public boolean warmup(long flags) { calls.add(flags); return true; }
        @Override public boolean newSession(ICustomTabsCallback cb) { calls.add(cb); return true; }
        @Override public boolean newSessionWithExtras(ICustomTabsCallback cb, Bundle b) { return false; }
        @Override public boolean mayLaunchUrl(ICustomTabsCallback cb, Uri url, Bundle extras, List<Bundle> others) {
            // Records the "k" value of extras rather than the bundle, so the test can compare it
            // after the trip through the parcel.
            calls.add(cb); calls.add(url); calls.add(extras.getString("k")); calls.add(others);
            return true;
        }
        @Override public Bundle extraCommand(String name, Bundle args) { return null; }
        @Override public boolean updateVisuals(ICustomTabsCallback cb, Bundle b) { return false; }
        @Override public boolean requestPostMessageChannel(ICustomTabsCallback cb, Uri origin) { return false; }
        @Override public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback cb, Uri origin, Bundle b) { return false; }
        @Override public int postMessage(ICustomTabsCallback cb, String message, Bundle b) { return 0; }
        @Override public boolean validateRelationship(ICustomTabsCallback cb, int relation, Uri origin, Bundle b) { return false; }
        @Override public boolean receiveFile(ICustomTabsCallback cb, Uri uri, int purpose, Bundle b) { return false; }
    }

    /**
     * The callback binder the proxy passes along. Only its identity is checked, so every method is
     * empty.
     */
    static final class Callback extends CustomTabsCallback.Stub {
        @Override public void onNavigationEvent(int event, Bundle extras) { }
        @Override public void extraCallback(String name, Bundle args) { }
        @Override public void onMessageChannelReady(Bundle extras) { }
        @Override public void onPostMessage(String message, Bundle extras) { }
        @Override public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) { }
        @Override public Bundle extraCallbackWithResult(String name, Bundle args) { return null; }
    }

    @Test
    public void proxyWritesWhatTheServiceReads() throws Exception {
        RecordingService service = new RecordingService();
        ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(service);
        Callback callback = new Callback();
        Uri url = Uri.parse("https://example.org/page");
        Bundle extras = new Bundle();
        extras.putString("k", "v");

        // warmup() takes no flags here, yet the service records 0. registerCallback reaches the
        // service as newSession.
        assertTrue(proxy.warmup());
        assertTrue(proxy.registerCallback(callback));
        assertTrue(proxy.mayLaunchUrl(callback, url, extras));

        assertEquals(0L, service.calls.get(0));
        // assertSame expects the callback object itself back from the parcel, not a proxy to it.
        assertSame(callback, service.calls.get(1));
        assertSame(callback, service.calls.get(2));
        assertEquals(url, service.calls.get(3));
        assertEquals("v", service.calls.get(4));
        // The three-argument mayLaunchUrl sends no list of other URLs, so the service reads null.
        assertNull(service.calls.get(5));
    }
}
