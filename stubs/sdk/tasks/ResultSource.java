// Stand-in for a Play services TaskCompletionSource: the producer side of a PendingResult, which
// it completes once.
package tasks;

public final class ResultSource {

    private final PendingResult result = new PendingResult();

    public void setResult(Object value) {
        result.complete(value, null);
    }

    public void setException(Exception exception) {
        result.complete(null, exception);
    }

    public PendingResult getResult() {
        return result;
    }
}
