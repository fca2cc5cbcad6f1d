// Stand-in for a pool of worker threads handed to an ImageLoader: an Executor.
package pool;

import java.util.concurrent.Executor;

public interface ExecutorPool extends Executor {
}
