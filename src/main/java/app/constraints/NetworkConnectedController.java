/*
 * Holds back work whose required network type is CONNECTED, using NetworkState values from the
 * network state tracker. The raw ConstraintController type makes the state an Object, so
 * isConstrained casts it and throws ClassCastException on any other type.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class NetworkConnectedController
        extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object state) {
        // From API 26 the network must also be validated, so a network that is connected but not
        // validated counts as constrained. Older releases only check the connection.
        return (Build.VERSION.SDK_INT >= 26
                ? !(((NetworkState) state).isConnected()
                        && ((NetworkState) state).isValidated())
                : !((NetworkState) state).isConnected());
    }
}
