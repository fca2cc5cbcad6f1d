// Stand-in for an event handed to the transport runtime; its payload is opaque to the scheduler.
package transport;

public final class TransportEvent {

    public final Object payload;

    public TransportEvent(Object payload) {
        this.payload = payload;
    }
}
