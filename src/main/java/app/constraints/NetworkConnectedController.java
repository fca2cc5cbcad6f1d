package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import app.work.constraints.NetworkState;

import work.NetworkType;

import trackers.NetworkStateTracker;
import trackers.Trackers;

/**
 * Extends the raw type, so states arrive as Object and must be NetworkState instances.
 */
public final class NetworkConnectedController
        extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object state) {
        // From API 26 the network must be connected and validated; below it only the connected
        // flag counts. Example: connected but unvalidated on API 28 is constrained.
        return (Build.VERSION.SDK_INT >= 26
                ? !(((NetworkState) state).connected
                        && ((NetworkState) state).validated)
                : !((NetworkState) state).connected);
    }
}
