/*
 * Runs one of three deferred actions, picked by type, on the two objects passed to the
 * constructor. Type 0 loads a WallpaperDetailActivity's imageUrl with Glide into a WallpaperTarget
 * for a view. Type 1 hands a ValueProvider to a DeferredValue's waiting handler. Any other type
 * completes a ResultSource with the outcome of a FirebaseMessaging call. The objects' runtime
 * types must match the type code, or run() fails with a ClassCastException.
 * WallpaperRewardClickListener posts type 0 through a main-looper Handler.
 */
package app.handlers;

import android.view.View;

import com.jalmeza.status991.activities.WallpaperDetailActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import callbacks.ProviderHandler;
import deferred.DeferredValue;
import deferred.EmptyProvider;
import com.bumptech.glide.Glide;
import inject.ValueProvider;
import tasks.ResultSource;

public final class DeferredTask implements Runnable {
    /**
     * Receiver of the action; the class it must have depends on type.
     */
    public final Object owner_;

    /**
     * Argument of the action: a View, a ValueProvider or a ResultSource, depending on type.
     */
    public final Object obj;
    // selects which of the tasks below runs on owner_ and obj
    public final int type;

    /**
     * The order is owner first, argument second and type code last.
     */
    public DeferredTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner_ = obj;
        this.obj = obj2;
    }


    @Override
    public final void run() {

        switch (type) {
            case 0:
                WallpaperDetailActivity activity = (WallpaperDetailActivity) owner_;
                View view = (View) obj;
                Glide.with(activity).load(activity.imageUrl).into(new WallpaperDetailActivity.WallpaperTarget(activity, view));
                return;

            case 1:
                DeferredValue deferredValue = (DeferredValue) owner_;
                ValueProvider provider = (ValueProvider) obj;
                // A DeferredValue takes a provider only while its provider is still the shared
                // EmptyProvider.INSTANCE. Once a different provider is stored, any later run of
                // this case throws here.
                if (deferredValue.provider != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // Taking the handler, clearing it and storing the provider happen together under
                // the value's lock. The handler itself is called after the lock is released.
                synchronized (deferredValue) {
                    handler = deferredValue.handler;
                    deferredValue.handler = null;
                    deferredValue.provider = provider;
                }
                // Throws NullPointerException when no handler was waiting on the value.
                Objects.requireNonNull(handler);
                handler.handle(provider);
                return;


            default:
                // Every type other than 0 and 1 ends up here.
                com.google.firebase.messaging.FirebaseMessaging firebaseMessaging = (com.google.firebase.messaging.FirebaseMessaging) owner_;
                ResultSource source = (ResultSource) obj;
                Objects.requireNonNull(firebaseMessaging);
                try {
                    // Whatever the call returns becomes the source's result, and any exception it
                    // throws becomes the source's failure, so the source is completed either way.
                    source.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
        }

    }
}
