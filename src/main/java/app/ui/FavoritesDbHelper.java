/*
 * Opens the SQLite file "dj1.db" at schema version 3, which holds one table, memesFav, with auto
 * ids and meme ids.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class FavoritesDbHelper extends SQLiteOpenHelper {
    public FavoritesDbHelper(Context context) {
        super(context, "dj1.db", null, 3);
        // Opening the database here makes onCreate or onUpgrade run during construction, on the
        // calling thread.
        getReadableDatabase();
        Log.d("DB onCreate", "onCreate: 1");
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Log.d("DB onCreate", "onCreate: 2");
        database.execSQL("CREATE TABLE memesFav(memesAutoId INTEGER PRIMARY KEY AUTOINCREMENT,memesId INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade from any older version drops the table and every stored row, then recreates
        // it empty.
        database.execSQL("DROP TABLE IF EXISTS memesFav");
        onCreate(database);
    }
}
