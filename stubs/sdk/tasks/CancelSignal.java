// Stand-in for the signal that asks a scheduled task to cancel; it carries nothing else.
package tasks;

public final class CancelSignal {
}
