// Stand-in for the request-tracking state that AdBinding.trackRequest copies and extends: the
// requests by key, and the keys marked as tracked (the field the caller reads as idleTracker).
// A copy has its own maps, so changing it leaves the original as it was.
package trackers;

import java.util.HashMap;
import java.util.Map;

import core.Request;

public final class Trackers {

    public final Map<String, Request> requests;
    public final Map<String, Boolean> idleTracker;

    public Trackers() {
        this(new HashMap<>(), new HashMap<>());
    }

    private Trackers(Map<String, Request> requests, Map<String, Boolean> tracked) {
        this.requests = requests;
        this.idleTracker = tracked;
    }

    public Trackers copy() {
        return new Trackers(new HashMap<>(requests), new HashMap<>(idleTracker));
    }

    public void put(String key, Request request) {
        requests.put(key, request);
    }
}
