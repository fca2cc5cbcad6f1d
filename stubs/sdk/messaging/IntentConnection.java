// Stand-in for the messaging service connection that queues intents for a service: each queued
// intent is a PendingRequest whose result completes when the service is done with it.
package messaging;

import android.content.Intent;

import tasks.PendingResult;
import tasks.ResultSource;

public final class IntentConnection {

    private IntentConnection() {
    }

    public static final class PendingRequest {

        public final Intent intent;
        private final ResultSource source = new ResultSource();

        public PendingRequest(Intent intent) {
            this.intent = intent;
        }

        /** Completes the request once; later calls change nothing. */
        public synchronized void finish() {
            if (!source.getResult().isComplete()) {
                source.setResult(null);
            }
        }

        public PendingResult getResult() {
            return source.getResult();
        }
    }
}
