/*
 * Holds back work that needs the device idle, using the Boolean state from
 * IdleTracker.getInstance. The base controller reports the matching ids as not met when that state
 * is null or false.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import trackers.IdleTracker;
import trackers.Trackers;

public final class IdleController extends ConstraintController<Boolean> {


    public IdleController(Context context, TaskExecutor taskExecutor) {
        super(IdleTracker.getInstance(context, taskExecutor));
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresDeviceIdle();
    }

    @Override
    public final boolean isConstrained(@NonNull Boolean state) {
        // The only state that lets matching work pass is true.
        return !state;
    }
}
