// Stand-in for an opaque request record that a RequestTracker files under a key.
package core;

public final class Request {
}
