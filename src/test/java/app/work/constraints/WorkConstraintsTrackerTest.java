/*
 * Drives a WorkConstraintsTracker through a battery-not-low constraint, with WorkManager's
 * trackers fed by Robolectric broadcasts. A sticky battery broadcast at level 80 of scale 100
 * makes the spec met, and a later battery-low broadcast makes it unmet. The callback only records
 * the ids it is handed in two lists, and those lists plus areAllConstraintsMet are what the test
 * checks.
 */
package app.work.constraints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {

    @Test
    public void reportsBatteryNotLowSpecMetThenUnmet() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the shared Trackers instance so a fresh one is built against this test's context
        // and broadcasts.
        Trackers.setInstance(null);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100);
        // Sticky, so the battery tracker can read this level when it registers later.
        context.sendStickyBroadcast(battery);
        WorkSpec spec = new WorkSpec("w1", "Worker");
        spec.constraints = new Constraints.Builder().setRequiresBatteryNotLow(true).build();
        List<String> met = new ArrayList<>();
        List<String> unmet = new ArrayList<>();
        ConstraintsCallback callback = new ConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                met.addAll(ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                unmet.addAll(ids);
            }
        };
        // With Runnable::run, the task executor runs its work on the calling thread instead of a
        // background pool.
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(context, new WorkManagerTaskExecutor(Runnable::run), callback);

        tracker.replaceWorkSpecs(Collections.singletonList(spec));
        // Idling the main looper delivers pending broadcasts and callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(met.contains("w1"));
        assertTrue(tracker.areAllConstraintsMet("w1"));

        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("w1"), unmet);
        assertFalse(tracker.areAllConstraintsMet("w1"));
    }
}
