// Stand-in for a Play services task continuation: turns a reply into a task result.
package tasks;

public interface TaskContinuation {

    PendingResult parseBundle(Object reply);
}
