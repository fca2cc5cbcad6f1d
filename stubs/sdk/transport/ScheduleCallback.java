// Stand-in for the transport runtime's schedule callback used when the caller passes none: there
// is nothing to report to.
package transport;

public final class ScheduleCallback {

    public static final ScheduleCallback INSTANCE = new ScheduleCallback();

    private ScheduleCallback() {
    }
}
