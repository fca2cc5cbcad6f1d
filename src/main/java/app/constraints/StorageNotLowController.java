package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import trackers.StorageNotLowTracker;
import trackers.Trackers;

/**
 * Work that requires storage not low is blocked while the shared storage tracker reports false.
 */
public final class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super((StorageNotLowTracker) Trackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.storageNotLow;
    }

    @Override
    public final boolean isConstrained(@NonNull Boolean state) {
        // A false state means storage is low, so the constraint is unmet.
        return !state;
    }
}
