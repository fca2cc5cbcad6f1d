/*
 * Posts one notification under a given id through the service's NotificationManager when run.
 */
package foreground;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ShowNotificationTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ShowNotificationTask(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Posting with an id that is already showing replaces that notification rather than adding
        // a second one.
        this.service.getSystemService(NotificationManager.class).notify(this.notificationId, this.notification);
    }
}
