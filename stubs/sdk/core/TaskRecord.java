// Stand-in for a record of one scheduled task: its name, its time and its parameters. clone() is a
// deep copy, so a copy shares no Bundle with the original.
package core;

import android.os.Bundle;

public final class TaskRecord {

    public final String name;
    public final long time;
    public final Bundle params;

    public TaskRecord(String name, long time, Bundle params) {
        this.name = name;
        this.time = time;
        this.params = params;
    }

    @Override
    public TaskRecord clone() {
        return new TaskRecord(name, time, params == null ? null : new Bundle(params));
    }
}
