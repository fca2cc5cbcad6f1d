// Stand-in for the transport runtime's critical section that persists one event for its context.
package scheduling;

import q4.b_2;
import transport.EventContext;
import transport.TransportEvent;

public final class PersistEventTask implements b_2.a_2 {

    private final EventScheduler scheduler;
    private final EventContext context;
    private final TransportEvent event;

    public PersistEventTask(EventScheduler scheduler, EventContext context, TransportEvent event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public Object b() {
        scheduler.store.persist(context, event);
        return null;
    }
}
