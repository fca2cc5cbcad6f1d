// Stand-in for the measurement SDK's store of queued bundles: a SQLite table
// queue(rowid, data, retry_count) that its uploader sends from and deletes from once sent.
package measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadDatabase {

    public final MeasurementUploader owner;
    private final SQLiteDatabase db;

    public UploadDatabase(MeasurementUploader owner, SQLiteDatabase db) {
        this.owner = owner;
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS queue (data BLOB NOT NULL, retry_count INTEGER)");
    }

    public void checkOpen() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Upload database is closed");
        }
    }

    public void checkWritable() {
        if (db.isReadOnly()) {
            throw new IllegalStateException("Upload database is read-only");
        }
    }

    public SQLiteDatabase writableDb() {
        checkOpen();
        checkWritable();
        return db;
    }

    public void beginTransaction() {
        writableDb().beginTransaction();
    }

    public void setTransactionSuccessful() {
        writableDb().setTransactionSuccessful();
    }

    public void endTransaction() {
        writableDb().endTransaction();
    }

    /** Counts one more failed attempt for each of the rows. */
    public void markFailed(List<Long> rowIds) {
        if (rowIds.isEmpty()) {
            return;
        }
        String ids = TextUtils.join(",", rowIds);
        writableDb().execSQL("UPDATE queue SET retry_count = IFNULL(retry_count, 0) + 1 WHERE rowid IN (" + ids + ")");
    }

    /** The ids of the oldest queued rows, at most limit of them. */
    public ArrayList<Long> nextBatch(int limit) {
        ArrayList<Long> rowIds = new ArrayList<>();
        try (Cursor cursor = writableDb().rawQuery("SELECT rowid FROM queue ORDER BY rowid LIMIT " + limit, null)) {
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0));
            }
        }
        return rowIds;
    }
}
