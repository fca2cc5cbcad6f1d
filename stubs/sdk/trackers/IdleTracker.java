// Stand-in for the device-idle constraint tracker that IdleController reads; WorkManager 2.7.1 has
// none. Built on the real BroadcastReceiverConstraintTracker: its state is whether the device is in
// idle (doze) mode, and it follows the system's idle-mode broadcasts.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class IdleTracker extends BroadcastReceiverConstraintTracker<Boolean> {

    private static IdleTracker instance;

    /** One tracker per process, on the application context, as the real Trackers keeps its own. */
    public static synchronized IdleTracker getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new IdleTracker(context, taskExecutor);
        }
        return instance;
    }

    public IdleTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        return isDeviceIdle();
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
    }

    @Override
    public void onBroadcastReceive(Context context, Intent intent) {
        if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED.equals(intent.getAction())) {
            setState(isDeviceIdle());
        }
    }

    private boolean isDeviceIdle() {
        PowerManager powerManager = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isDeviceIdleMode();
    }
}
