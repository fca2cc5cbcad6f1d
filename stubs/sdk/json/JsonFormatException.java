// Stand-in for the checked exception that the Lottie-style number reader throws on input it
// cannot read as a number.
package json;

import java.io.IOException;

public class JsonFormatException extends IOException {

    public JsonFormatException(String message) {
        super(message);
    }

    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
