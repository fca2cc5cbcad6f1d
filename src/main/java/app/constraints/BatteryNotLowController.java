package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import trackers.BatteryNotLowTracker;
import trackers.Trackers;

/**
 * Work that requires battery not low is blocked while the shared battery tracker reports false.
 */
public final class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super((BatteryNotLowTracker) Trackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.batteryNotLow;
    }

    @Override
    public final boolean isConstrained(@NonNull Boolean state) {
        // A false state means the battery is low, so the constraint is unmet.
        return !state;
    }
}
