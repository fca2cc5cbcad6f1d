/*
 * Covers two uses of DrawableTranscoder. Built from a bitmap pool and Glide's bitmap and GIF byte
 * transcoders, it turns a BitmapDrawable into a non-empty byte array and returns null for a
 * ColorDrawable. Built from three providers, its get() yields an ImageLoader wired with the
 * provided context, source executor and disk executor.
 */
package app.ui2;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import inject.Provider;
import loader.ImageLoader;
import pool.ExecutorPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableTranscoderTest {

    @Test
    public void transcodesBitmapDrawablesToBytesAndProvidesLoaders() {
        Context context = RuntimeEnvironment.getApplication();
        DrawableTranscoder transcoder = new DrawableTranscoder(new BitmapPoolAdapter(),
                new BitmapBytesTranscoder(), new GifDrawableBytesTranscoder());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);

        // A 4 by 4 ARGB bitmap is enough to produce encoded bytes; only a non-zero length is
        // checked.
        byte[] bytes = (byte[]) transcoder.transcode(new SimpleResource<>(drawable), new Options()).get();
        assertTrue(bytes.length > 0);
        // A ColorDrawable is the case with no matching transcoder: the result is null rather than
        // an empty resource.
        assertNull(transcoder.transcode(new SimpleResource<Drawable>(new ColorDrawable()), new Options()));

        // These executors run each task on the calling thread; only their identity is checked
        // below.
        ExecutorPool source = Runnable::run;
        ExecutorPool disk = Runnable::run;
        ImageLoader loader = (ImageLoader) new DrawableTranscoder((Provider) () -> context,
                (Provider) () -> source, (Provider) () -> disk).get();
        assertSame(context, loader.context);
        assertSame(source, loader.sourceExecutor);
        assertSame(disk, loader.diskExecutor);
    }
}
