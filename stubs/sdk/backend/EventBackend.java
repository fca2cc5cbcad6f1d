// Stand-in for a transport backend: it decorates an event before the event is stored for sending.
package backend;

import transport.TransportEvent;

public interface EventBackend {

    TransportEvent decorate(TransportEvent event);
}
