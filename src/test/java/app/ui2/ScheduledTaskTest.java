/*
 * Checks two ScheduledTask behaviours. Cancelling removes the task's id from the registry's
 * pending set and cancels its scheduled future. clone() gives the held TaskRecord, each record in
 * the futures list and their Bundle params new copies instead of sharing them.
 */
package app.ui2;

import static org.junit.Assert.*;

import android.os.Bundle;

import core.TaskRecord;
import registry.TaskRegistry;
import tasks.CancelSignal;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTaskTest {

    @Test
    public void cancelsAScheduledIdAndDeepClonesRecords() throws Exception {
        TaskRegistry registry = new TaskRegistry();
        registry.pending.add("a");
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // A one-hour delay keeps the future pending, so isCancelled can only become true through
        // cancel().
        ScheduledFuture<?> future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        new ScheduledTask(registry, "a", future, 0).cancel(new CancelSignal());
        assertFalse(registry.pending.contains("a"));
        assertTrue(future.isCancelled());
        // shutdownNow stops the pool thread so it does not outlive the test.
        executor.shutdownNow();

        Bundle params = new Bundle();
        params.putString("k", "v");
        // Both records share one Bundle, so the not-same checks show that each record in the clone
        // got its own copy.
        ScheduledTask task = new ScheduledTask(new TaskRecord("t", 5L, params));
        ((List<TaskRecord>) task.futures).add(new TaskRecord("u", 6L, params));
        ScheduledTask copy = (ScheduledTask) task.clone();
        TaskRecord record = (TaskRecord) copy.task;
        TaskRecord listed = ((List<TaskRecord>) copy.futures).get(0);
        assertNotSame(task.task, record);
        assertNotSame(params, record.params);
        assertEquals("t", record.name);
        assertEquals("v", listed.params.getString("k"));
        assertNotSame(params, listed.params);
    }
}
