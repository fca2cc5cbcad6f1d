/*
 * Has two roles, chosen by constructor and kind. As a Cancellable, cancel treats task as a
 * TaskRegistry, args as the id of a pending entry and futures as its ScheduledFuture. With kind 2,
 * task and args hold TaskRecords and futures holds a list of records, which clone copies through
 * TaskRecord.clone.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import registry.TaskRegistry;

import tasks.CancelSignal;
import tasks.Cancellable;

import core.TaskRecord;

public final class ScheduledTask
        implements Cancellable {

    public Object args;
    public final Object futures;
    public Object task;
    public final int kind;

    public ScheduledTask(Object task, Object args, Object futures, int kind) {
        this.kind = kind;
        this.task = task;
        this.args = args;
        this.futures = futures;
    }

    /**
     * The record itself becomes task and a clone of it becomes args, while futures starts as an
     * empty list.
     */
    public ScheduledTask(TaskRecord r) {
        kind = 2;
        this.task = r;
        this.args = r.clone();
        this.futures = new ArrayList<>();
    }

    public ScheduledTask() {
        kind = 2;
        this.task = new TaskRecord("", 0L, null);
        this.args = new TaskRecord("", 0L, null);
        this.futures = new ArrayList<>();
    }

    @Override
    public final void cancel(final CancelSignal signal) {
        TaskRegistry taskRegistry = (TaskRegistry) task;
        String id = (String) args;
        Future future = (ScheduledFuture) futures;
        // The id is removed from the pending map under that map's lock before the future is
        // cancelled. cancel(false) lets a run that is already in progress finish.
        synchronized (taskRegistry.pending) {
            taskRegistry.pending.remove(id);
        }
        future.cancel(false);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 2:
                // The constructor clones task's record again for the new instance's args. The new
                // list then gets a clone of every record in this instance's list.
                ScheduledTask scheduledTask2 = new ScheduledTask(((TaskRecord) this.task).clone());
                for (TaskRecord record : (List<TaskRecord>) futures) {
                    ((List) scheduledTask2.futures).add(record.clone());
                }
                return scheduledTask2;
            default:
                return super.clone();
        }
    }
}
