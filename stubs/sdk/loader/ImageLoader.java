// Stand-in for the loader that DrawableTranscoder's provider role builds: it keeps the context and
// the two executor pools it is given.
package loader;

import android.content.Context;

import pool.ExecutorPool;

public final class ImageLoader {

    public final Context context;
    public final ExecutorPool sourceExecutor;
    public final ExecutorPool diskExecutor;

    public ImageLoader(Context context, ExecutorPool sourceExecutor, ExecutorPool diskExecutor) {
        this.context = context;
        this.sourceExecutor = sourceExecutor;
        this.diskExecutor = diskExecutor;
    }
}
