// Stand-in for the measurement SDK's callback for the result of an upload request.
package measurement;

import java.util.Map;

public interface UploadListener {

    void onUploadResult(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
