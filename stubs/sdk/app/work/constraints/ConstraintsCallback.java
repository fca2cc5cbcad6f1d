// Stand-in for the name the constraint controllers give WorkManager's WorkConstraintsCallback: an
// alias, so that a real callback can be handed to WorkConstraintsTracker.
package app.work.constraints;

import androidx.work.impl.constraints.WorkConstraintsCallback;

public interface ConstraintsCallback extends WorkConstraintsCallback {
}
