// Stand-in for the transport runtime's default scheduler: the backends registered by name, the
// guard under which events are persisted, and the store they are persisted to.
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import backend.EventBackend;
import q4.b_2;

public final class EventScheduler {

    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());

    public final Map<String, EventBackend> backendRegistry = new HashMap<>();
    public final b_2 guard = new b_2();
    public final EventStore store;

    public EventScheduler(EventStore store) {
        this.store = store;
    }
}
