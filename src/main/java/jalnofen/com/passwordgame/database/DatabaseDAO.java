/*
 * Opens the app's SQLite database, creating it on first use with a single "game" table whose
 * columns match the fields of Game. Subclasses then read and write through the shared database
 * handle.
 */
package jalnofen.com.passwordgame.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the data access classes: opens the app's database and hands its handle to them.
 */
public class DatabaseDAO {
    private static final String DATABASE_NAME = "password_game.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for database files created under the old
     * number.
     */
    private static final int DATABASE_VERSION = 1;

    protected SQLiteDatabase database;

    public DatabaseDAO(Context context) {
        // getWritableDatabase creates the file and runs onCreate when it does not exist yet, so
        // every DAO built later finds the table ready.
        database = new DatabaseHelper(context).getWritableDatabase();
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // An INTEGER PRIMARY KEY column is filled by SQLite with a new row id when an insert
            // leaves it out; date_played takes the game's millisecond value.
            db.execSQL("CREATE TABLE game ("
                    + "id INTEGER PRIMARY KEY, "
                    + "teammate1_team1 TEXT, "
                    + "teammate2_team1 TEXT, "
                    + "team1_points INTEGER, "
                    + "teammate1_team2 TEXT, "
                    + "teammate2_team2 TEXT, "
                    + "team2_points INTEGER, "
                    + "date_played INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists, so there is nothing to upgrade yet.
        }
    }
}
