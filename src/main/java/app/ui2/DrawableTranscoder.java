/*
 * Serves two roles with the same three fields, cast to different types in each. As a
 * ResourceTranscoder it reads the Drawable from a resource and passes bitmap drawables and GIF
 * drawables to two other transcoders. As a Provider, get() builds an ImageLoader from three other
 * providers.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import loader.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import inject.Provider;

import pool.ExecutorPool;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableTranscoder
        implements ResourceTranscoder, Provider {

    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;

    @Override
    public final Object get() {
        // In this role bitmapPool must be a Provider of a Context and the other two fields
        // Providers of ExecutorPool. Each call builds a new ImageLoader.
        return new ImageLoader((Context) ((Provider) bitmapPool).get(), (ExecutorPool) ((Provider) bitmapTranscoder).get(), (ExecutorPool) ((Provider) gifTranscoder).get());
    }

    public DrawableTranscoder(Object bitmapPool,
            Object bitmapTranscoder,
            Object gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public final Resource transcode(Resource toTranscode,
            Options options) {
        Drawable cast = (Drawable) toTranscode.get();
        if (cast instanceof BitmapDrawable) {
            // The bitmap is wrapped in a BitmapResource that uses bitmapPool as its pool, and the
            // bitmap transcoder then works on that wrapper.
            return ((ResourceTranscoder) this.bitmapTranscoder).transcode(BitmapResource.obtain(((BitmapDrawable) cast).getBitmap(), (BitmapPool) this.bitmapPool), options);
        }
        if (cast instanceof GifDrawable) {
            return ((ResourceTranscoder) this.gifTranscoder).transcode(toTranscode, options);
        }
        // Any other Drawable type gives null.
        return null;
    }
}
