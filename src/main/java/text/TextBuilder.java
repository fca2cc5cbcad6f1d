package text;

/**
 * Starts a StringBuilder with the given text (null appends "null", as StringBuilder does).
 */
public final class TextBuilder {
    public static StringBuilder of(String s) {
        // Always a new builder, which the caller owns and may change.
        return new StringBuilder().append(s);
    }
}
