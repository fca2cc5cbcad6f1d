/*
 * Loads one work spec by id and, only when it has constraints, adds it to the dispatcher's map and
 * tracked set and then refreshes the constraints tracker, all under the dispatcher's lock.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundWorkTask implements Runnable {
    public final SystemForegroundDispatcher tracker;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkTask(SystemForegroundDispatcher tracker, WorkDatabase database, String workSpecId) {
        this.tracker = tracker;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkSpecDao workSpecDao = this.database.workSpecDao();
        String id = this.workSpecId;
        // A null result, such as for an id with no stored spec, ends the task without touching the
        // dispatcher.
        WorkSpec workSpec = ((WorkSpecDao_Impl) workSpecDao).getWorkSpec(id);
        // only work with constraints is tracked
        if (workSpec != null && workSpec.hasConstraints()) {
            // Holding mLock makes the map insert, the set insert and the tracker refresh one step
            // for any other code that takes the same lock.
            synchronized (this.tracker.mLock) {
                this.tracker.mWorkSpecById.put(this.workSpecId, workSpec);
                this.tracker.mTrackedWorkSpecs.add(workSpec);
                SystemForegroundDispatcher dispatcher = this.tracker;
                // The tracker gets the whole tracked set, not just this spec, so its view is
                // replaced by every spec tracked so far.
                dispatcher.mConstraintsTracker.replace(dispatcher.mTrackedWorkSpecs);
            }
        }
    }
}
