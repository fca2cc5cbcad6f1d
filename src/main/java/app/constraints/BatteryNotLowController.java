/*
 * Decides whether work that needs a battery-not-low constraint may run. hasConstraint picks the
 * matching WorkSpecs, and the inherited ConstraintController passes the tracker's Boolean state
 * into isConstrained.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super((BatteryNotLowTracker) Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public final boolean isConstrained(@NonNull Boolean state) {
        // False means the battery is low, so matching work is held back. A null state never gets
        // here, because notifyListener treats null as not met first.
        return !state;
    }
}
