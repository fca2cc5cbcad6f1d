// Stand-in for the transport runtime's synchronization guard (the name its callers use): it runs
// one critical section at a time.
package q4;

public class b_2 {

    private final Object lock = new Object();

    public Object runGuarded(a_2 section) {
        // Plain lock; the runtime's guard also opens a database transaction.
        synchronized (lock) {
            return section.b();
        }
    }

    /** A critical section: b() runs it and gives its result. */
    public interface a_2 {

        Object b();
    }
}
