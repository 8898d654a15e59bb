/*
 * Saves favorite entries (myid, title, image) in the "favorites" table and reads them back as
 * models that also carry the generated "_id". Each public method opens a writable database through
 * the helper, does one operation and closes the helper in finally, so calls share no open
 * connection. Removal and lookup go by myid, not by the generated row id. After addFavorite, the
 * model holds the new row id.
 */
package com.dorraren.watchanimefree.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dorraren.watchanimefree.database.HelperDatabase;
import com.dorraren.watchanimefree.model.FavoritesModel;

import java.util.ArrayList;
import java.util.List;

public class FavoritesManager {

  private final HelperDatabase dbHelper;
  private SQLiteDatabase database;

  public FavoritesManager(Context context) {
    dbHelper = new HelperDatabase(context);
  }

  // --- Database lifecycle management ---
  private void open() throws SQLException {
    database = dbHelper.getWritableDatabase();
  }

  private void close() {
    // Closing through the helper shuts its cached connection; the check skips the close when no
    // connection was opened or it is already closed.
    if (database != null && database.isOpen()) {
      dbHelper.close();
    }
  }

  // --- CRUD Operations ---

  public void addFavorite(FavoritesModel favorite) {
    try {
      open();

      ContentValues values = new ContentValues();
      values.put("myid", favorite.getMyid());
      values.put("title", favorite.getTitle());
      values.put("image", favorite.getImage());

      // insert returns the new row id, or -1 if the row could not be written, and that value is
      // stored on the model either way.
      long insertId = database.insert("favorites", null, values);
      favorite.setId(insertId); // Set the generated ID back to the model
    } finally {
      close();
    }
  }

  public void removeFavorite(String myid) {
    try {
      open();
      // Every row sharing this myid is deleted at once, since myid is the match key.
      database.delete("favorites", "myid = ?", new String[] {myid});
    } finally {
      close();
    }
  }

  public List<FavoritesModel> getAllFavorites() {
    List<FavoritesModel> favorites = new ArrayList<>();
    Cursor cursor = null;
    try {
      open();
      cursor = database.query("favorites", null, null, null, null, null, null);
      // When the table is empty the cursor starts past the end, so the loop is skipped and an
      // empty list comes back.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        FavoritesModel favorite = cursorToFavorite(cursor);
        favorites.add(favorite);
        cursor.moveToNext();
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      close();
    }
    return favorites;
  }

  // --- Helper to map cursor to model ---
  private FavoritesModel cursorToFavorite(Cursor cursor) {
    FavoritesModel favorite = new FavoritesModel();
    // The row id is read as a long, the same type addFavorite stores from insert.
    favorite.setId(cursor.getLong(cursor.getColumnIndex("_id")));
    favorite.setMyid(cursor.getString(cursor.getColumnIndex("myid")));
    favorite.setTitle(cursor.getString(cursor.getColumnIndex("title")));
    favorite.setImage(cursor.getString(cursor.getColumnIndex("image")));
    return favorite;
  }

  public boolean isFavorite(String myid) {
    Cursor cursor = null;
    boolean exists = false;
    try {
      // A SQLException here or in the query is caught below, so a failed lookup returns false.
      open();
      cursor =
          database.query("favorites", null, "myid = ?", new String[] {myid}, null, null, null);
      // Any matching row counts as a favorite; the columns it returns are not used.
      if (cursor != null && cursor.moveToFirst()) {
        exists = true;
      }
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      close();
    }
    return exists;
  }
}
