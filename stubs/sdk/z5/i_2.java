// Stand-in for a Play services task under its obfuscated name (not served here): an already
// finished task, built with its result or its failure. n() is "successful", j() the result and
// i() the failure (null on success). Nothing runs in the background.
package z5;

public class i_2 {
    private final Object result;
    private final Exception error;

    public i_2(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean n() {
        return error == null;
    }

    public Object j() {
        return result;
    }

    public Exception i() {
        return error;
    }
}
