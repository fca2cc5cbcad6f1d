/*
 * Holds back work that needs a METERED network, using NetworkState from the network state tracker.
 * As in the other network controllers, the raw type leaves the state as an Object, which is cast
 * here.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context,
            TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object state) {
        // Below API 26 the metered check is skipped and a debug line is logged on every call, so
        // any connected network passes.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !((NetworkState) state).isConnected();
        }
        // From API 26 both conditions must hold. For example, a connected but unmetered network
        // has isMetered false, so the result is true and matching work waits.
        return !(((NetworkState) state).isConnected()
                && ((NetworkState) state).isMetered());
    }
}
