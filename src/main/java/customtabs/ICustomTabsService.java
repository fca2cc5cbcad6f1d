/*
 * Client side of a Binder interface to a custom-tabs service. Each Proxy method takes two pooled
 * Parcels, writes the interface token and then its arguments, sends them through the remote
 * IBinder with its own transaction code, rethrows any remote exception and turns the reply int
 * into a boolean. Both parcels are recycled in a finally block, even when transact or
 * readException throws. The order of writes in each method must match the order in which the
 * remote side reads them.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {

    boolean registerCallback(CustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle bundle) throws RemoteException;

    boolean warmup() throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Read only in the branches taken when transact returns false.
         */
        public static final int NONE = 0;

        /**
         * Wraps a remote IBinder, and asBinder hands back that same binder.
         */
        public static final class Proxy implements ICustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final boolean warmup() throws RemoteException {
                int _arg0 = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can check that the caller uses
                    // the same interface before it reads any arguments.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(0L);
                    // This proxy uses code 2 for warmup, 3 for registerCallback and 4 for
                    // mayLaunchUrl; flag 0 makes it a blocking two-way call, so _reply is filled
                    // when transact returns.
                    if (!this.mRemote.transact(2, _data, _reply, 0)) {
                        // unhandled call, there is no local fallback
                        int fallback = Stub.NONE;
                    }
                    // Rethrows an exception the remote side wrote into the reply, before the
                    // result int is read.
                    _reply.readException();
                    // Any non-zero int means true, so a reply of 1 sets _arg0 to 1 and the method
                    // returns true.
                    if (_reply.readInt() != 0) {
                        _arg0 = 1;
                    }
                    return _arg0 != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle bundle) throws RemoteException {
                // Starts at 1 and is cleared only when the reply int is 0, giving the same mapping
                // as the other two methods.
                int _arg0 = 1;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder; any other callback is cast to its
                    // Stub, so one that is not a Stub throws ClassCastException.
                    _data.writeStrongBinder(callback != null ? (CustomTabsCallback.Stub) callback : null);
                    // The leading 1 or 0 tells the reader whether a Uri follows, which is why a
                    // null url is allowed.
                    if (url != null) {
                        _data.writeInt(1);
                        url.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Unlike url, the bundle is always flagged as present and written directly, so
                    // passing a null bundle throws NullPointerException here.
                    _data.writeInt(1);
                    bundle.writeToParcel(_data, 0);
                    _data.writeTypedList(null);
                    if (!this.mRemote.transact(4, _data, _reply, 0)) {
                        // unhandled call, there is no local fallback
                        int fallback = Stub.NONE;
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        _arg0 = 0;
                    }
                    return _arg0 != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean registerCallback(CustomTabsCallback callback) throws RemoteException {
                int _arg0 = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Callback is packed the same way as in mayLaunchUrl.
                    _data.writeStrongBinder(callback != null ? (CustomTabsCallback.Stub) callback : null);
                    if (!this.mRemote.transact(3, _data, _reply, 0)) {
                        // unhandled call, there is no local fallback
                        int fallback = Stub.NONE;
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _arg0 = 1;
                    }
                    return _arg0 != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
