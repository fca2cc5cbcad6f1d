// Stand-in for the transport runtime's event store: the events persisted per context, each with the
// time it was stored. h() (the name its caller uses) is the clean-up: it drops the events older
// than the retention period and gives how many it dropped.
package scheduling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import transport.EventContext;
import transport.TransportEvent;

public final class EventStore {

    public static final long RETENTION_MS = 7L * 24 * 60 * 60 * 1000;

    /**
     * Held in memory only, so events vanish with the process, unlike the runtime's SQLite store.
     */
    private final Map<EventContext, List<Stored>> events = new LinkedHashMap<>();

    public synchronized void persist(EventContext context, TransportEvent event) {
        events.computeIfAbsent(context, c -> new ArrayList<>()).add(new Stored(event, System.currentTimeMillis()));
    }

    public synchronized List<TransportEvent> events(EventContext context) {
        List<TransportEvent> result = new ArrayList<>();
        for (Stored stored : events.getOrDefault(context, new ArrayList<>())) {
            result.add(stored.event);
        }
        return result;
    }

    public synchronized int h() {
        long oldest = System.currentTimeMillis() - RETENTION_MS;
        int dropped = 0;
        for (List<Stored> stored : events.values()) {
            for (Iterator<Stored> it = stored.iterator(); it.hasNext(); ) {
                if (it.next().time < oldest) {
                    it.remove();
                    dropped++;
                }
            }
        }
        return dropped;
    }

    private static final class Stored {
        final TransportEvent event;
        final long time;

        Stored(TransportEvent event, long time) {
            this.event = event;
            this.time = time;
        }
    }
}
