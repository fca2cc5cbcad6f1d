// Stand-in for the transport context of an event: the name of the backend that sends it.
package transport;

public final class EventContext {

    private final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
