// Stand-in for the name the constraint controllers give WorkManager's ConstraintListener: an alias,
// so that the real trackers accept a controller as their listener.
package app.work.constraints;

import androidx.work.impl.constraints.ConstraintListener;

public interface ConstraintChangeListener<T> extends ConstraintListener<T> {
}
