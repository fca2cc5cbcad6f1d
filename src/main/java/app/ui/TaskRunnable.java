/*
 * One Runnable with two jobs, chosen by which constructor built it and stored in taskType. Type 0
 * starts a Glide download-only request with spaces escaped and gives the file to
 * FileDownloadListener. Type 1 finds the backend named by the event context, decorates the event,
 * and passes a PersistEventTask to the scheduler's guard. The generic Object fields are filled by
 * position, so the casts in run must match what each constructor stored.
 */
package app.ui;

import android.app.ProgressDialog;

import java.io.File;
import java.util.Objects;
import java.util.logging.Logger;

import backend.EventBackend;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import scheduling.EventScheduler;
import scheduling.PersistEventTask;
import text.TextBuilder;
import transport.EventContext;
import transport.ScheduleCallback;
import transport.TransportEvent;

public final class TaskRunnable implements Runnable {
    /**
     * Type 0 stores the URL in arg1, the dialog in arg2 and the file name in arg3. Type 1 stores
     * the EventContext in arg1, the TransportEvent in arg2 and ScheduleCallback.INSTANCE in arg3.
     */
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;
    public final Object source;
    public final int taskType;

    public TaskRunnable(MediaDownloader activity, String URL, ProgressDialog pDialog, String nameToSave) {
        this.taskType = 0;
        this.source = activity;
        this.arg1 = URL;
        this.arg2 = pDialog;
        this.arg3 = nameToSave;
    }

    public TaskRunnable(EventScheduler scheduler, EventContext eventWrapper, TransportEvent wrappedEvent) {
        // The callback is always the shared INSTANCE; callers cannot pass their own.
        ScheduleCallback encoding = ScheduleCallback.INSTANCE;
        this.taskType = 1;
        this.source = scheduler;
        this.arg1 = eventWrapper;
        this.arg3 = encoding;
        this.arg2 = wrappedEvent;
    }

    @Override
    public final void run() {
        // 0: download a file; otherwise: hand an event to its registered backend
        switch (this.taskType) {
            case 0:
                MediaDownloader activity = (MediaDownloader) this.source;
                String URL = (String) this.arg1;
                ProgressDialog pDialog = (ProgressDialog) this.arg2;
                String nameToSave = (String) this.arg3;

                RequestManager requests = Glide.with(activity.activity);
                // "a b.jpg" becomes "a%20b.jpg"; no other character is escaped.
                String encodedUrl = URL.replace(" ", "%20");
                Objects.requireNonNull(requests);
                RequestBuilder<File> request = requests.downloadOnly().load(encodedUrl);
                FileDownloadListener listener = new FileDownloadListener(activity, pDialog, nameToSave);
                request.listener(listener);
                // The listener is called on Glide's worker thread.
                request.submit();
                return;
            default:
                EventScheduler scheduler = (EventScheduler) this.source;
                EventContext eventWrapper = (EventContext) this.arg1;
                ScheduleCallback encoding = (ScheduleCallback) this.arg3;
                TransportEvent wrappedEvent = (TransportEvent) this.arg2;

                Logger logger = EventScheduler.logger;
                Objects.requireNonNull(scheduler);
                try {
                    // Exceptions from the lookup, from decorate or from runGuarded all go to the
                    // catch below.
                    EventBackend backend = scheduler.backendRegistry.get(eventWrapper.getBackendName());
                    // When no backend is registered under that name, only a warning is logged and
                    // the event is not persisted.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", eventWrapper.getBackendName());
                        Logger logger2 = EventScheduler.logger;
                        logger2.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        // The backend decorates the event first, and the persist task then carries
                        // the scheduler, the context and the decorated event.
                        TransportEvent decorated = backend.decorate(wrappedEvent);
                        PersistEventTask task = new PersistEventTask(scheduler, eventWrapper, decorated);
                        scheduler.guard.runGuarded(task);
                    }
                    Objects.requireNonNull(encoding);
                    return;
                } catch (Exception e2) {
                    // Failures are logged as warnings and run returns normally, so whatever runs
                    // this task sees no exception.
                    Logger logger3 = EventScheduler.logger;
                    logger3.warning(TextBuilder.of("Error scheduling event ").append(e2.getMessage()).toString());
                    Objects.requireNonNull(encoding);
                }
        }
    }
}
