// Stand-in for the Play services measurement uploader whose upload results AdBinding handles. It
// sends the rows of its UploadDatabase in batches through a sender, keeps the ids of the batch in
// flight, records the times of the last success, failure and server-busy answer, and works out
// from them when the next upload is due.
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import clock.Clock;

public class MeasurementUploader {

    public static final int BATCH_SIZE = 100;
    public static final long UPLOAD_INTERVAL_MS = 60 * 60 * 1000L;
    public static final long RETRY_DELAY_MS = 15 * 60 * 1000L;
    public static final long SERVER_BUSY_DELAY_MS = 60 * 60 * 1000L;
    /** How long uploads stay off after a database error. */
    public static final long DISABLE_PERIOD_MS = 60 * 60 * 1000L;

    public final Timers timers = new Timers();
    public UploadDatabase database;
    public UploadConfig config;
    /** The ids of the batch in flight, or null when none is. */
    public ArrayList<Long> pendingRowIds;
    /** Ids whose delete may fail without aborting the others. */
    public ArrayList<Long> failedRowIds;
    public long nextRetryTime = -1L;
    public long disabledUntil;
    public boolean uploadInProgress;

    private final Context context;
    private final Consumer<List<Long>> sender;
    private final ThreadChecker threadChecker = new ThreadChecker(Thread.currentThread());
    private final Logger logger = new Logger();

    /** Runs on the calling thread, which becomes its upload thread. */
    public MeasurementUploader(Context context, SQLiteDatabase db, UploadConfig config, Consumer<List<Long>> sender) {
        this.context = context;
        this.database = new UploadDatabase(this, db);
        this.config = config;
        this.sender = sender;
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public ThreadChecker getThreadChecker() {
        return threadChecker;
    }

    public Logger getLogger() {
        return logger;
    }

    public Clock getClock() {
        return Clock.SYSTEM;
    }

    /** Throws unless the database and the config are there. */
    public void prepare() {
        requireInitialized(database);
        requireInitialized(config);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Sends the next batch, unless one is in flight, uploads are off or the queue is empty. */
    public void uploadNow() {
        prepare();
        boolean disabled = disabledUntil != 0 && getClock().elapsedRealtime() - disabledUntil < DISABLE_PERIOD_MS;
        if (pendingRowIds != null || disabled || !config.isEnabled()) {
            return;
        }
        ArrayList<Long> batch = database.nextBatch(BATCH_SIZE);
        if (batch.isEmpty()) {
            return;
        }
        pendingRowIds = batch;
        uploadInProgress = true;
        logger.info.log("Uploading rows, count", batch.size());
        sender.accept(new ArrayList<>(batch));
    }

    /** Due an interval after the last success, later after a failure and later still when busy. */
    public void scheduleNext() {
        long next = timers.successTimer.get() + UPLOAD_INTERVAL_MS;
        if (timers.backoffTimer.get() != 0) {
            next = Math.max(next, timers.backoffTimer.get() + RETRY_DELAY_MS);
        }
        if (timers.serverBusyTimer.get() != 0) {
            next = Math.max(next, timers.serverBusyTimer.get() + SERVER_BUSY_DELAY_MS);
        }
        nextRetryTime = next;
    }

    /** Ends a round: with no batch in flight, says when the next upload is due. */
    public void finishUpload() {
        if (!uploadInProgress && pendingRowIds == null) {
            logger.info.log("Upload round done, next upload at", nextRetryTime);
        }
    }

    public static final class Timers {
        public final TimeMark successTimer = new TimeMark();
        public final TimeMark backoffTimer = new TimeMark();
        public final TimeMark serverBusyTimer = new TimeMark();
    }

    /** Checks that a call comes from the upload thread. */
    public static final class ThreadChecker {
        private final Thread thread;

        ThreadChecker(Thread thread) {
            this.thread = thread;
        }

        public void check() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from the upload thread");
            }
        }
    }

    public static final class Logger {
        public final Channel info = new Channel(Log.INFO);
        public final Channel warn = new Channel(Log.WARN);
    }

    /** Writes a message and its values to the Android log at one priority. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... values) {
            Log.println(priority, "MeasurementUploader", message + ": " + Arrays.deepToString(values));
        }
    }
}
