/*
 * Holds back work that needs an unmetered network. It matches UNMETERED requests and, from API 30
 * only, TEMPORARILY_UNMETERED ones, and it casts the raw Object state to NetworkState.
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

public final class NetworkUnmeteredController extends ConstraintController {


    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        final NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        if (networkType == NetworkType.UNMETERED) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 30
                && networkType == NetworkType.TEMPORARILY_UNMETERED) {
            return true;
        }
        // A TEMPORARILY_UNMETERED request below API 30 ends here as false, so this controller does
        // not track it on those releases.
        return false;
    }

    @Override
    public final boolean isConstrained(@NonNull Object state) {
        final NetworkState networkState = (NetworkState) state;
        // Unlike hasConstraint, there is no API check here. Disconnected or metered counts as
        // constrained, so only a connected unmetered network lets matching work run.
        return !networkState.isConnected() || networkState.isMetered();
    }
}
