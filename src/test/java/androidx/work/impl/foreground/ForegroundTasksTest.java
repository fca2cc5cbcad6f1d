/*
 * Robolectric tests of the foreground helpers. The first builds a SystemForegroundService, runs
 * ShowNotificationTask with id 7 and checks that the shadow NotificationManager holds that exact
 * notification, then runs CancelNotificationTask and checks that it is gone. The second sets up
 * WorkManagerImpl and a SystemForegroundDispatcher with executors that run work inline, then
 * stores one spec with a network constraint. It checks that ForegroundWorkTask tracks nothing for
 * an unknown id but records and tracks the stored spec.
 */
package androidx.work.impl.foreground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import foreground.CancelNotificationTask;
import foreground.ShowNotificationTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTasksTest {

    @Test
    public void showsAndCancelsTheServiceNotification() {
        // get() returns the service instance without driving it through onCreate.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(service, "work").setContentTitle("Work").build();
        NotificationManager manager = service.getSystemService(NotificationManager.class);

        new ShowNotificationTask(service, 7, notification).run();
        // assertSame checks identity: the task has to post the very object built above, under id
        // 7.
        assertSame(notification, shadowOf(manager).getNotification(7));
        new CancelNotificationTask(service, 7).run();
        // After the cancel, the shadow holds no notification under id 7.
        assertNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void tracksAStoredSpecThatHasConstraints() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run executes tasks on the calling thread, so database writes and tracking
        // finish before each assertion.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).build();
        WorkManagerImpl workManager = new WorkManagerImpl(context, configuration, executor, true);
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher(context, workManager,
                new WorkConstraintsTracker(context, executor, null));
        WorkDatabase database = workManager.getWorkDatabase();
        WorkSpec spec = new WorkSpec("w1", "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        database.workSpecDao().insertWorkSpec(spec);

        // An id with no stored spec has to leave the tracked set empty.
        new ForegroundWorkTask(dispatcher, database, "missing").run();
        assertTrue(dispatcher.mTrackedWorkSpecs.isEmpty());
        new ForegroundWorkTask(dispatcher, database, "w1").run();
        // The spec read back by id is recorded under "w1", and the tracked set then holds exactly
        // one spec.
        assertEquals("w1", dispatcher.mWorkSpecById.get("w1").id);
        assertEquals(1, dispatcher.mTrackedWorkSpecs.size());
    }
}
