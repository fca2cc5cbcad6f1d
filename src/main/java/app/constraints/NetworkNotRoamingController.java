/*
 * Holds back work that needs a NOT_ROAMING network, using the NetworkState from the network state
 * tracker, cast from the raw Object state.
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

public final class NetworkNotRoamingController extends ConstraintController {


    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(@NonNull Object state) {
        // The cutoff here is API 24, not 26 as in the metered check. Below it roaming is ignored,
        // only the connection counts, and each call logs a debug line.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(
                    TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !((NetworkState) state).isConnected();
        }
        // A connected network that is roaming gives isNotRoaming false, so the result is true and
        // matching work stays held back until the device leaves roaming.
        return !(((NetworkState) state).isConnected()
                && ((NetworkState) state).isNotRoaming());
    }
}
