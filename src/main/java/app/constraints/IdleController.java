package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import trackers.IdleTracker;
import trackers.Trackers;

/**
 * Work that requires device idle is blocked while the shared idle tracker reports false.
 */
public final class IdleController extends ConstraintController<Boolean> {


    public IdleController(Context context, TaskExecutor taskExecutor) {
        super((IdleTracker) Trackers.getInstance(context, taskExecutor).idleTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.deviceIdle;
    }

    @Override
    public final boolean isConstrained(@NonNull Boolean state) {
        return !state;
    }
}
