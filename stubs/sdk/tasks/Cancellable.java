// Stand-in for a cancellable scheduled task.
package tasks;

public interface Cancellable {

    void cancel(CancelSignal signal);
}
