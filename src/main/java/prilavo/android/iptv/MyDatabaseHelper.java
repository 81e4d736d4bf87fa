/*
 * Builds the one table the first time iptv.db is opened, naming every column after MyDB's
 * constants so the schema and MyDB's queries share one set of names; each channel field, the file
 * name and the category are stored as text.
 */
package prilavo.android.iptv;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that MyDB works on: one table, a row for each saved channel.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "iptv.db";
    /**
     * Raising this runs onUpgrade, which as written leaves existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + MyDB.MY_TABLE + " ("
                + MyDB.MY_ID + " integer primary key autoincrement, "
                + MyDB.MY_NAME + " text, "
                + MyDB.MY_CATEGORY + " text, "
                + MyDB.itemDuration + " text, "
                + MyDB.itemName + " text, "
                + MyDB.itemUrl + " text, "
                + MyDB.itemIcon + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one so far.
    }
}
