/*
 * Tracks whether work items are held back by device conditions, combining seven controllers:
 * battery, storage, idle state and four network conditions. replaceWorkSpecs hands a new set of
 * work specs to every controller. It detaches this tracker as their listener before the update and
 * re-attaches it afterwards. clearTrackedWork empties each controller's matching ids, and
 * areAllConstraintsMet asks whether any controller currently blocks a given id. All three methods
 * run under one lock, so they never interleave with each other.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.constraints.BatteryNotLowController;
import app.constraints.ConstraintController;
import app.constraints.IdleController;
import app.constraints.NetworkConnectedController;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.NetworkUnmeteredController;
import app.constraints.StorageNotLowController;

 public final class  WorkConstraintsTracker  implements  ConstraintController.ConstraintListener {


    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintController<?>[] constraintControllers;
    /**
     * The monitor for replaceWorkSpecs, clearTrackedWork and areAllConstraintsMet.
     */
    public final Object lock;


    public WorkConstraintsTracker(
            Context applicationContext, TaskExecutor taskExecutor,
            ConstraintsCallback callback) {
        // Controllers get the application context rather than the caller's, so none of them holds
        // on to a shorter-lived context.
        applicationContext = applicationContext.getApplicationContext();
        this.callback = callback;
        this.constraintControllers = new ConstraintController<?>[]{
                new BatteryNotLowController(applicationContext, taskExecutor),
                new StorageNotLowController(applicationContext, taskExecutor),
                new IdleController(applicationContext, taskExecutor),
                new NetworkConnectedController(applicationContext, taskExecutor),
                new NetworkUnmeteredController(applicationContext, taskExecutor),
                new NetworkNotRoamingController(applicationContext, taskExecutor),
                new NetworkMeteredController(applicationContext, taskExecutor)
        };
        this.lock = new Object();
    }


     public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // First pass: each controller that has a listener loses it and is notified with no
            // listener and its current state. This means updateConstraints then runs while no
            // controller points at this tracker.
            for (ConstraintController controller : constraintControllers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.notifyListener(null, controller.state);
                }
            }
            for (ConstraintController<?> controller : constraintControllers) {
                controller.updateConstraints(workSpecs);
            }
            // Last pass: each controller not already pointing here gets this tracker as its
            // listener. It is then notified with the state left by the update, so the tracker
            // receives each controller's reading for the new specs.
            for (ConstraintController controller : constraintControllers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.notifyListener(this, controller.state);
                }
            }
        }
    }

     public void clearTrackedWork() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                // Controllers with no matched ids are skipped, so removeListener is called only on
                // the trackers of controllers that had work.
                if (!controller.matchingIds.isEmpty()) {
                    controller.matchingIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                Object state = controller.state;
                // A null state counts as not blocking. If the battery controller's state is
                // constraining and its matchingIds holds "w1", the call logs "Work w1 constrained
                // by BatteryNotLowController" and returns false; the first such controller ends
                // the scan.
                if (state != null && controller.isConstrained(state) && controller.matchingIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also true for an id that no controller tracks, since the check only blocks ids found
            // in some controller's matchingIds.
            return true;
        }
    }
}
