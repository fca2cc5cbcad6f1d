/*
 * One class with several unrelated roles, chosen by constructor and the kind field, with primary
 * and secondary holding different types in each role. As a JsonReader it reads an HTTP response
 * body into an object through Gson. As an UploadListener it finishes a measurement upload by
 * deleting or marking queued rows. As a RequestTracker it adds a request to a copied Trackers. The
 * view bindings build it around their banner view, and the EventInfo and JSONObject constructors
 * extract campaign or page fields. Each method casts the fields without checking, so calling one
 * on an instance built for another role throws ClassCastException.
 */
package app.ui2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import kotlin.text.Charsets;

import clock.Clock;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import com.google.gson.stream.JsonToken;

import com.onesignal.n2_2;

import org.json.JSONObject;

import core.JsonReader;
import core.Request;

import db.RequestTracker;

import measurement.MeasurementUploader;
import measurement.TimeMark;
import measurement.UploadConfig;
import measurement.UploadDatabase;
import measurement.UploadListener;

import trackers.Trackers;

import links.EventInfo;

public final class AdBinding implements JsonReader, UploadListener, RequestTracker {

    /**
     * Set by every constructor: 1 by the no-argument form, 5 for EventInfo, 6 for JSONObject, or
     * the caller's value. Only toString reads it, and it acts on 7 alone.
     */
    public final int kind;
    public Object secondary;
    public Object primary;

    /**
     * Generic form where the caller chooses kind. The view bindings pass their banner view as both
     * fields with kind 0.
     */
    public AdBinding(Object primary, Object secondary, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1 starts with two empty HashMaps, and selectMap chooses between them.
     */
    public AdBinding() {
        this.kind = 1;
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }

    /**
     * Converts a ResponseBody. primary must be the Gson instance and secondary the TypeAdapter for
     * the target type, and the value that adapter reads is returned.
     */
    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Gson jsonOptions = (Gson) this.primary;
        java.io.Reader bodyReader = responseBody.charStream();
        // When charStream gives no reader, one is built from the raw source. It uses the content
        // type's charset and falls back to UTF-8 when the type or its charset is missing.
        if (bodyReader == null) {
            BufferedSource source = responseBody.source();
            MediaType contentType = responseBody.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            bodyReader = new ResponseBody.BomAwareReader(source, charset);
        }
        // This check runs only after the reader is set up, so a null primary throws
        // NullPointerException before anything is read.
        Objects.requireNonNull(jsonOptions);
        com.google.gson.stream.JsonReader _jsonReader = jsonOptions.newJsonReader(bodyReader);
        Object object;
        try {
            object = ((TypeAdapter) this.secondary).read(_jsonReader);
            // Anything left after the value means the document was not fully consumed.
            if (_jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonParseException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds, throws or leaves trailing data.
            responseBody.close();
        }
        return object;
    }

    /**
     * True returns secondary and false returns primary. This suits the kind 1 maps, and it throws
     * ClassCastException if the chosen field is not a Map.
     */
    public final Map selectMap(boolean selected) {
        Object obj = selected ? this.secondary : this.primary;
        return (Map) obj;
    }

    /**
     * secondary must be the MeasurementUploader. Success needs status 200 or 204 and no throwable,
     * so a 200 with an exception, or a 500, takes the retry path. The outer finally clears
     * uploadInProgress and calls finishUpload on every exit, including the early returns.
     */
    @Override
    public final void onUploadResult(String urlStr, int statusCode, Throwable throwable, byte[] responseBody, Map headers) {
        MeasurementUploader measurementUploader = (MeasurementUploader) this.secondary;
        measurementUploader.getThreadChecker().check();
        measurementUploader.prepare();
        try {
            int i = statusCode;
            Throwable th = throwable;
            // A null body becomes empty, so the success log reports a size of 0.
            if (responseBody == null) {
                responseBody = new byte[0];
            }
            // The pending row ids are taken and the field is cleared straight away. If none were
            // pending, this throws before any branch runs, and the outer finally still runs.
            ArrayList arrayList = measurementUploader.pendingRowIds;
            Objects.requireNonNull(arrayList, "null reference");
            measurementUploader.pendingRowIds = null;
            if (i == 200 || i == 204) {
                if (i == 204) {
                    i = 204;
                }
                if (th == null) {
                    try {
                        Objects.requireNonNull((Clock) (measurementUploader.getClock()));
                        // On success the success time is stamped and the backoff mark is reset to
                        // 0, both before the queued rows are deleted.
                        measurementUploader.timers.successTimer.set(System.currentTimeMillis());
                        measurementUploader.timers.backoffTimer.set(0L);
                        measurementUploader.scheduleNext();
                        measurementUploader.getLogger().info.log("Successful upload. Got network response. code, size", i, responseBody.length);
                        UploadDatabase uploadDatabase = measurementUploader.database;
                        MeasurementUploader.requireInitialized(uploadDatabase);
                        // All deletions share one transaction. It is marked successful only after
                        // every id is handled, and endTransaction in finally closes it either way.
                        uploadDatabase.beginTransaction();
                        try {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                Long l = (Long) it.next();
                                try {
                                    UploadDatabase uploadDatabase2 = measurementUploader.database;
                                    MeasurementUploader.requireInitialized(uploadDatabase2);
                                    uploadDatabase2.checkOpen();
                                    uploadDatabase2.checkWritable();
                                    SQLiteDatabase writableDb = uploadDatabase2.writableDb();
                                    try {
                                        // Each id must delete exactly one row from queue. For
                                        // example, ids [3, 7] need two single-row deletes, and a
                                        // count of 0 throws SQLiteException, which is logged and
                                        // rethrown.
                                        if (writableDb.delete("queue", "rowid=?", new String[]{String.valueOf((long) l)}) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException e) {
                                        SQLiteException sQLiteException = e;
                                        uploadDatabase2.owner.getLogger().warn.log("Failed to delete a bundle in a queue table", e);
                                        throw sQLiteException;
                                    }
                                } catch (SQLiteException e2) {
                                    SQLiteException sQLiteException2 = e2;
                                    ArrayList failedRowIds = measurementUploader.failedRowIds;
                                    // A failed delete is tolerated only for ids listed in
                                    // failedRowIds. Any other id rethrows, skips
                                    // setTransactionSuccessful and ends up in the outer
                                    // SQLiteException handler.
                                    if (failedRowIds == null || !failedRowIds.contains(l)) {
                                        throw sQLiteException2;
                                    }
                                }
                            }
                            UploadDatabase uploadDatabase3 = measurementUploader.database;
                            MeasurementUploader.requireInitialized(uploadDatabase3);
                            uploadDatabase3.setTransactionSuccessful();
                        } finally {
                            UploadDatabase uploadDatabase5 = measurementUploader.database;
                            MeasurementUploader.requireInitialized(uploadDatabase5);
                            uploadDatabase5.endTransaction();
                        }
                        measurementUploader.failedRowIds = null;
                        UploadConfig uploadConfig = measurementUploader.config;
                        MeasurementUploader.requireInitialized(uploadConfig);
                        // When uploads are enabled and the network is available, the next upload
                        // starts at once. Otherwise the retry time is set to -1 and the next run
                        // is scheduled.
                        if (uploadConfig.isEnabled() && measurementUploader.isNetworkAvailable()) {
                            measurementUploader.uploadNow();
                        } else {
                            measurementUploader.nextRetryTime = -1L;
                            measurementUploader.scheduleNext();
                        }
                        measurementUploader.disabledUntil = 0L;
                        return;
                    } catch (SQLiteException e) {
                        measurementUploader.getLogger().warn.log("Database error while trying to delete uploaded bundles", e);
                        Objects.requireNonNull((Clock) (measurementUploader.getClock()));
                        measurementUploader.disabledUntil = SystemClock.elapsedRealtime();
                        measurementUploader.getLogger().info.log("Disable upload, time", measurementUploader.disabledUntil);
                        return;
                    }
                }
            }
            // The retry path, reached for any status other than 200 or 204, or when a throwable
            // came with the response.
            measurementUploader.getLogger().info.log("Network upload failed. Will retry later. code, error", i, th);
            TimeMark timeMark = measurementUploader.timers.backoffTimer;
            Objects.requireNonNull((Clock) (measurementUploader.getClock()));
            timeMark.set(System.currentTimeMillis());
            // A 503 or 429 also stamps serverBusyTimer, on top of the backoff mark set just above.
            if (i == 503 || i == 429) {
                TimeMark timeMark2 = measurementUploader.timers.serverBusyTimer;
                Objects.requireNonNull((Clock) (measurementUploader.getClock()));
                timeMark2.set(System.currentTimeMillis());
            }
            UploadDatabase uploadDatabase6 = measurementUploader.database;
            MeasurementUploader.requireInitialized(uploadDatabase6);
            // The ids from this attempt go to markFailed before the next run is scheduled.
            uploadDatabase6.markFailed(arrayList);
            measurementUploader.scheduleNext();
        } finally {
            measurementUploader.uploadInProgress = false;
            measurementUploader.finishUpload();
        }
    }

    /**
     * The marker only selects this overload and is not stored. Unlike the three-argument
     * constructor, the first argument here goes to secondary.
     */
    public AdBinding(Object secondary, Object primary, int i, android.support.v4.media.a_2 marker) {
        this.kind = i;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 5: primary keeps the EventInfo, and secondary becomes a new Bundle with up to three
     * campaign values taken from the nested "scionData" and then "_cmp" bundles. A null EventInfo,
     * null extras or a missing nested bundle leaves that Bundle empty.
     */
    public AdBinding(EventInfo eventInfo) {
        this.kind = 5;
        this.primary = eventInfo;
        Bundle bundle = new Bundle();
        if (!(eventInfo == null || eventInfo.getExtras() == null)) {
            Bundle bundle2 = eventInfo.getExtras().getBundle("scionData");
            if (bundle2 != null) {
                Bundle bundle3 = bundle2.getBundle("_cmp");
                if (bundle3 != null) {
                    AdBinding.copyBundleValue("medium", "utm_medium", bundle3, bundle);
                    AdBinding.copyBundleValue("source", "utm_source", bundle3, bundle);
                    AdBinding.copyBundleValue("campaign", "utm_campaign", bundle3, bundle);
                }
            }
        }
        this.secondary = bundle;
    }

    /**
     * Kind 6: pageId and pageIndex are read as strings, and each is null when absent.
     */
    public AdBinding(JSONObject object) {
        this.kind = 6;
        this.primary = object.optString("pageId", null);
        this.secondary = object.optString("pageIndex", null);
    }

    /**
     * primary must be a Trackers and secondary the String key. The request, and a TRUE marker in
     * its idleTracker map, are both stored under that key in the object returned by copy(), and
     * that object is returned.
     */
    @Override
    public final Trackers trackRequest(Request request) {
        Trackers trackers = ((Trackers) this.primary).copy();
        String key = (String) this.secondary;
        trackers.put(key, request);
        ((Map) trackers.idleTracker).put(key, Boolean.TRUE);
        return trackers;
    }

    @Override
    public final String toString() {
        // Only kind 7 builds its own text: a JSON object with "from" and "to" taken from b() on
        // primary and secondary. Any Throwable while filling it is printed, and the object is
        // returned as far as it got.
        switch (this.kind) {
            case 7:
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("from", ((n2_2) this.primary).b());
                    jSONObject.put("to", ((n2_2) this.secondary).b());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return jSONObject.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Copies the value under str in source to str2 in the target, skipping null and empty strings
     * so the target never gets an empty entry.
     */
    public static void copyBundleValue(String str, String str2, Bundle source, Bundle bundle3) {
        String string = source.getString(str);
        if (!TextUtils.isEmpty(string)) {
            bundle3.putString(str2, string);
        }
    }
}
