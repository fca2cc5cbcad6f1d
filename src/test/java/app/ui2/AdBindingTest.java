/*
 * Exercises three roles of AdBinding, each built through a different constructor. The first is a
 * Gson response-body converter. The second copies a Trackers object and records one request in the
 * copy. The third handles upload results for a MeasurementUploader backed by an in-memory SQLite
 * queue. In that last part the first upload must take rows 1 to 3, because the 503 and 200 results
 * that follow are checked against those row ids.
 */
package app.ui2;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import core.Request;
import measurement.MeasurementUploader;
import measurement.UploadConfig;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import trackers.Trackers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBindingTest {

    static final class Point {
        int x;
    }

    @Test
    public void libraryRolesWork() throws Exception {
        Gson gson = new GsonBuilder().setLenient().create();
        AdBinding reader = new AdBinding(gson, gson.getAdapter(Point.class), 0);
        MediaType json = MediaType.get("application/json");
        // This body starts with a byte-order mark and must still parse to x = 3.
        assertEquals(3, ((Point) reader.convert(ResponseBody.create("\uFEFF{\"x\":3}", json))).x);
        try {
            // Here a second JSON value follows the first, so the converter must refuse the body
            // with Gson's not-fully-consumed message.
            reader.convert(ResponseBody.create("{\"x\":3} {}", json));
            fail();
        } catch (JsonParseException e) {
            assertEquals("JSON document was not fully consumed.", e.getMessage());
        }

        Trackers trackers = new Trackers();
        Request request = new Request();
        // trackRequest must return a new Trackers that holds the request under key k and marks k
        // true in idleTracker, while the original stays empty.
        Trackers copy = new AdBinding(trackers, "k", 0).trackRequest(request);
        assertSame(request, copy.requests.get("k"));
        assertEquals(Boolean.TRUE, copy.idleTracker.get("k"));
        assertTrue(trackers.requests.isEmpty() && trackers.idleTracker.isEmpty());

        // create(null) opens an in-memory database. The queue table must exist once the uploader
        // is built, since rows are inserted without creating it.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        List<List<Long>> sent = new ArrayList<>();
        MeasurementUploader uploader = new MeasurementUploader(RuntimeEnvironment.getApplication(), db,
                new UploadConfig(true), sent::add);
        for (int i = 0; i < 3; i++) {
            ContentValues row = new ContentValues();
            row.put("data", new byte[] {(byte) i});
            db.insert("queue", null, row);
        }
        // The three inserted rows get ids 1, 2 and 3, and the first upload sends all of them as
        // one batch.
        uploader.uploadNow();
        assertEquals(Arrays.asList(1L, 2L, 3L), sent.get(0));
        AdBinding results = new AdBinding(null, uploader, 0);
        // A 503 must start the server-busy timer and raise retry_count once per queued row: three
        // rows, so the sum is 3.
        results.onUploadResult("https://upload", 503, null, null, null);
        assertNotEquals(0L, uploader.timers.serverBusyTimer.get());
        assertEquals(3, DatabaseUtils.longForQuery(db, "SELECT SUM(retry_count) FROM queue", null));
        // Marks rows 1 and 2 as in flight, so the 200 result deletes only those. Row 3 stays in
        // the queue and goes out alone in the second batch.
        uploader.pendingRowIds = new ArrayList<>(Arrays.asList(1L, 2L));
        results.onUploadResult("https://upload", 200, null, new byte[0], null);
        assertNotEquals(0L, uploader.timers.successTimer.get());
        assertEquals(0L, uploader.timers.backoffTimer.get());
        assertEquals(Arrays.asList(3L), sent.get(1));
        assertFalse(uploader.uploadInProgress);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "queue"));
        db.close();
    }
}
