// Stand-in for the registry of scheduled tasks that ScheduledTask cancels from: the ids of tasks
// scheduled and not yet run. The set is also the lock that guards it.
package registry;

import java.util.HashSet;
import java.util.Set;

public final class TaskRegistry {

    public final Set<String> pending = new HashSet<>();
}
