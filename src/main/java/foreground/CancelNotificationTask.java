/*
 * Cancels a single notification by its id through the service's NotificationManager when run.
 */
package foreground;

import android.app.NotificationManager;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationTask(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cancelling an id that is not currently showing has no effect.
        this.service.getSystemService(NotificationManager.class).cancel(this.notificationId);
    }
}
