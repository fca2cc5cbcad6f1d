// Stand-in for the name ICustomTabsService gives androidx.browser's ICustomTabsCallback: an alias,
// so that a callback sent to a Custom Tabs service is a real ICustomTabsCallback binder.
package customtabs;

import android.support.customtabs.ICustomTabsCallback;

public interface CustomTabsCallback extends ICustomTabsCallback {

    abstract class Stub extends ICustomTabsCallback.Stub implements CustomTabsCallback {
    }
}
