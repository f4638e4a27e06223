/*
 * Stores question and answer pairs in a single SQLite table in bookmarks.db at schema version 1.
 * addBookmark appends one row per call. getAllBookmarks reads every row back, sorted on the
 * auto-increment id. Every call opens the database through SQLiteOpenHelper, so callers close the
 * helper when they are done.
 */
package app.quiz.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.quiz.core.BookmarkModel;

import java.util.ArrayList;

/**
 * The bookmarked questions, one row each, kept in the order they were saved.
 */
public class BookmarkDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bookmarks.db";
    private static final String TABLE_BOOKMARKS = "bookmarks";

    public BookmarkDatabaseHelper(Context context) {
        // Schema version 1. The null factory means the default cursor type is used.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. The AUTOINCREMENT id grows with each
        // insert, and that growth is what getAllBookmarks relies on to return the oldest bookmark
        // first.
        db.execSQL("CREATE TABLE " + TABLE_BOOKMARKS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addBookmark(BookmarkModel bookmarkModel) {
        ContentValues values = new ContentValues();
        values.put("question", bookmarkModel.getQuestion());
        values.put("answer", bookmarkModel.getAnswer());
        // Neither column is unique, so saving the same pair twice leaves two rows.
        getWritableDatabase().insert(TABLE_BOOKMARKS, null, values);
    }

    public ArrayList<BookmarkModel> getAllBookmarks() {
        ArrayList<BookmarkModel> bookmarks = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_BOOKMARKS,
                new String[]{"question", "answer"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Index 0 is question and index 1 is answer, following the order of the projection
                // above.
                bookmarks.add(new BookmarkModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        return bookmarks;
    }
}
