package app.constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;

import app.work.constraints.ConstraintChangeListener;
import app.work.constraints.ConstraintsCallback;
import app.work.constraints.WorkConstraintsTracker;

import androidx.work.Logger;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Tracks the ids of work specs that need one constraint and reports to the listener whether that
 * constraint is met for them.
 */
public abstract class ConstraintController<T> implements ConstraintChangeListener<T> {

    public final ArrayList<String> matchingIds = new ArrayList<>();
    public ConstraintTracker<T> tracker;
    @Nullable
    public ConstraintListener listener;
    public @Nullable
    T state;

    /**
     * Creates a new ConstraintController.
     *
     * @param tracker The {@link ConstraintTracker} to use for this controller.
     */
    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Keeps the ids of the work specs that have this controller's constraint and
     * registers with or leaves the tracker accordingly.
     */
    public final void updateConstraints(Iterable<WorkSpec> workSpecs) {
        // Ids are rebuilt on every call, so a spec missing from the input stops being reported.
        matchingIds.clear();

        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingIds.add(workSpec.id);
            }
        }

        // With no matching specs the controller unregisters, so the tracker is not kept running
        // for it.
        if (matchingIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = tracker;
            constraintTracker.addListener(this);
            // The add returns false when this controller is already registered; then tracking
            // is not restarted and no state is pushed from here.
            // The first listener starts the tracking.
            // The initial state is read before startTracking, so the first listener
            // gets a value at once.
            // Only the newly added controller receives the current state here, still under
            // the tracker lock.
        }

        // Sends the stored state so that a changed set of ids is reported even when the tracker
        // state did not change.
        notifyListener(listener, state);
    }

    /**
     * Does nothing without matching ids or a listener. A null state counts as unmet. The listener
     * must be a WorkConstraintsTracker or the cast throws.
     */
    public final void notifyListener(@Nullable ConstraintListener listener, @Nullable T state) {
        if (matchingIds.isEmpty() || listener == null) {
            return;
        }
        if (state == null || isConstrained(state)) {
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (workConstraintsTracker.lock) {
                ConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsNotMet(matchingIds);
                }
            }
        } else {
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (workConstraintsTracker.lock) {
                // Only ids whose other constraints are all met are passed on; the list given to
                // the callback may be empty.
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : matchingIds) {
                    if (workConstraintsTracker.areAllConstraintsMet(id)) {
                        Logger.get().debug(WorkConstraintsTracker.TAG,
                                String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                ConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsMet(metIds);
                }
            }
        }
    }

    @Override
    public final void onConstraintChanged(@Nullable T newState) {
        // The state is stored before notifying so a later updateConstraints can resend it.
        this.state = newState;
        notifyListener(listener, newState);
    }

    /**
     * @param workSpec The {@link WorkSpec} to test.
     * @return {@code true} if {@link WorkSpec} has a relevant constraint.
     */
    public abstract boolean hasConstraint(@NonNull WorkSpec workSpec);

    /**
     * @param state The current state.
     * @return {@code true} if the constraint for this controller is not met
     */
    public abstract boolean isConstrained(@NonNull T state);

    /** Receives the updates of a controller. */
    public interface ConstraintListener {}
}
