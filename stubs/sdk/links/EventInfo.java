// Stand-in for the dynamic-link event data that AdBinding's kind-5 constructor reads: the extras
// it was built with.
package links;

import android.os.Bundle;

public final class EventInfo {

    private final Bundle extras;

    public EventInfo(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
