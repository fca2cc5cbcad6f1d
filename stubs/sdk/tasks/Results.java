// Stand-in for Play services' Tasks factory: results that are complete from the start.
package tasks;

public final class Results {

    private Results() {
    }

    public static PendingResult forResult(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value, null);
        return result;
    }
}
