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

public final class NetworkUnmeteredController extends ConstraintController {


    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        final NetworkType networkType = workSpec.constraints.networkType;
        // TEMPORARILY_UNMETERED is matched only from API 30; below it such specs are not handled
        // by this controller.
        if (networkType == NetworkType.UNMETERED) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 30
                && networkType == NetworkType.TEMPORARILY_UNMETERED) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isConstrained(@NonNull Object state) {
        final NetworkState networkState = (NetworkState) state;
        // Unmet when disconnected or metered, on every API level. Example: connected and metered
        // gives true.
        return !networkState.connected || networkState.metered;
    }
}
