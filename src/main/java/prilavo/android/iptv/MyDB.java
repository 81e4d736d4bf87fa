/*
 * Stores playlist entries in one SQLite table, one row per M3UItem plus the file name it came from
 * and a category. The constructor opens a writable database through MyDatabaseHelper and every
 * method runs on that one connection. Writes flatten an M3UItem's four fields into columns. The
 * list readers rebuild M3UItems from those same columns, while the file-name and category readers
 * return de-duplicated strings.
 */
package prilavo.android.iptv;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MyDB {

    /**
     * Every insert, update and read addresses columns only through these strings, so each must
     * match a column in the table MyDatabaseHelper creates.
     */
    public static final String MY_TABLE    = "MYTABLE";

    public static final String MY_ID       = "_id";
    public static final String MY_NAME     = "filename";
    public static final String MY_CATEGORY = "mycategory";


    /**
     * Only these four columns are read back into M3UItem; file name and category are never copied
     * into the item.
     */
    public static final String itemDuration = "itemDuration";
    public static final String itemName     = "itemName";
    public static final String itemUrl      = "itemUrl";
    public static final String itemIcon     = "itemIcon";

    private   MyDatabaseHelper dbHelper;
    private   SQLiteDatabase   database;

    /**
     * getWritableDatabase throws if the database cannot be opened, so a failure shows up here,
     * before any query.
     */
    public MyDB(Context context) {
        dbHelper = new MyDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Returns the new row id, or -1 if the insert fails; the same item can be stored more than
     * once under one file name.
     */
    public long createValue(String filename,String category,M3UItem _item) {
        ContentValues cv = new ContentValues();
        cv.put(MY_NAME, filename);
        cv.put(MY_CATEGORY, category);

        cv.put(itemDuration, _item.getItemDuration());
        cv.put(itemName, _item.getItemName());
        cv.put(itemUrl, _item.getItemUrl());
        cv.put(itemIcon, _item.getItemIcon());

        return database.insert(MY_TABLE, null, cv);
    }

    /**
     * The id is written straight into the where clause, so it should be a numeric row id; returns
     * true when at least one row went.
     */
    public boolean deleteValue(String id) {
        return database.delete(MY_TABLE, MY_ID + "=" + id, null) > 0;
    }

    /**
     * Rewrites all six columns of the row with that _id and reports true when a matching row
     * exists.
     */
    public boolean updateValue(String id,String filename,String category,M3UItem _item) {
        ContentValues cv = new ContentValues();
        cv.put(MY_NAME, filename);
        cv.put(MY_CATEGORY, category);

        cv.put(itemDuration, _item.getItemDuration());
        cv.put(itemName, _item.getItemName());
        cv.put(itemUrl, _item.getItemUrl());
        cv.put(itemIcon, _item.getItemIcon());

        database.update(MY_TABLE, cv, MY_ID + "=" + id, null);
        return database.update(MY_TABLE, cv, MY_ID + "=" + id, null) > 0;
    }

    /**
     * Rows come back in whatever order SQLite returns them; an empty table gives an empty list
     * because moveToFirst returns false.
     */
    public ArrayList<M3UItem> allValues() {
        String _sql= "select * from " + MY_TABLE ;
        Cursor cur = database.rawQuery(_sql, null);


        ArrayList<M3UItem> items = new ArrayList<>();
        if (cur.moveToFirst()) {
            while (cur.isAfterLast() == false) {

                M3UItem _item= new M3UItem();

                _item.setItemDuration(cur.getString(cur.getColumnIndex(MyDB.itemDuration)));
                _item.setItemName(cur.getString(cur.getColumnIndex(MyDB.itemName)));
                _item.setItemUrl(cur.getString(cur.getColumnIndex(MyDB.itemUrl)));
                _item.setItemIcon(cur.getString(cur.getColumnIndex(MyDB.itemIcon)));


                items.add(_item);
                cur.moveToNext();
            }
        }
        cur.close();
        return items;
    }

    /**
     * The word is wrapped as '%' || ? || '%', so "news" becomes %news% and matches any name
     * containing it, ignoring ASCII case. An empty word matches every non-null name, and a null
     * word turns into the text null through String.valueOf.
     */
    public ArrayList<M3UItem> allValuesSearch(String kelime) {
        String _sql= "select * from " + MY_TABLE  + " where " + itemName+ " like '%' || ? || '%' ";
        Cursor cur = database.rawQuery(_sql, new String[]{String.valueOf(kelime)});


        ArrayList<M3UItem> items = new ArrayList<>();
        if (cur.moveToFirst()) {
            while (cur.isAfterLast() == false) {

                M3UItem _item= new M3UItem();

                _item.setItemDuration(cur.getString(cur.getColumnIndex(MyDB.itemDuration)));
                _item.setItemName(cur.getString(cur.getColumnIndex(MyDB.itemName)));
                _item.setItemUrl(cur.getString(cur.getColumnIndex(MyDB.itemUrl)));
                _item.setItemIcon(cur.getString(cur.getColumnIndex(MyDB.itemIcon)));


                items.add(_item);
                cur.moveToNext();
            }
        }
        cur.close();
        return items;
    }

    /**
     * Same substring match on the category column, so "Sport" also returns rows filed under
     * "Sports" or "Motorsport".
     */
    public ArrayList<M3UItem> allValuesCategoryList(String _kategori) {
        String _sql= "select * from " + MY_TABLE + " where " + MY_CATEGORY + " like '%' || ? || '%'";
        Cursor cur = database.rawQuery(_sql, new String[]{String.valueOf(_kategori)});


        ArrayList<M3UItem> items = new ArrayList<>();
        if (cur.moveToFirst()) {
            while (cur.isAfterLast() == false) {

                M3UItem _item= new M3UItem();

                _item.setItemDuration(cur.getString(cur.getColumnIndex(MyDB.itemDuration)));
                _item.setItemName(cur.getString(cur.getColumnIndex(MyDB.itemName)));
                _item.setItemUrl(cur.getString(cur.getColumnIndex(MyDB.itemUrl)));
                _item.setItemIcon(cur.getString(cur.getColumnIndex(MyDB.itemIcon)));


                items.add(_item);
                cur.moveToNext();
            }
        }
        cur.close();
        return items;
    }

    /**
     * Names pass through a HashSet so each appears once; the set drops the query order, so the
     * list order is not stable.
     */
    public ArrayList<String> allValuesSol() {
        String _sql= "select * from " + MY_TABLE ;
        Cursor cur = database.rawQuery(_sql, null);


        ArrayList<String> fileNames = new ArrayList<>();
        if (cur.moveToFirst()) {
            while (cur.isAfterLast() == false) {

                fileNames.add(cur.getString(cur.getColumnIndex(MY_NAME)));
                cur.moveToNext();
            }
        }
        cur.close();
        Set<String> set = new HashSet<String>();
        set.addAll(fileNames);
        fileNames.clear();
        fileNames.addAll(set);
        return fileNames;
    }

    /**
     * Distinct categories are built the same way; rows with a null category add at most one null
     * entry.
     */
    public ArrayList<String> allValuesCategory() {
        String _sql= "select * from " + MY_TABLE ;
        Cursor cur = database.rawQuery(_sql, null);


        ArrayList<String> categories = new ArrayList<>();
        if (cur.moveToFirst()) {
            while (cur.isAfterLast() == false) {

                categories.add(cur.getString(cur.getColumnIndex(MY_CATEGORY)));
                cur.moveToNext();
            }
        }
        cur.close();
        Set<String> set = new HashSet<String>();
        set.addAll(categories);
        categories.clear();
        categories.addAll(set);
        return categories;
    }

    /**
     * Removes every row stored under the given file name, with the name bound as a parameter.
     */
    public boolean deleteValueFileName( String name) {
        return database.delete(MY_TABLE, MY_NAME + "=?", new String[]{String.valueOf(name)}) > 0;
    }
}
