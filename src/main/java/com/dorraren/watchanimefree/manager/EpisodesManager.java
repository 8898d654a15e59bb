/*
 * Stores episode ids in the "episodes" table of the local SQLite database, and can add, remove,
 * list or look up one by id. Each public method opens a writable database through the helper, runs
 * a single insert, delete or query, and closes the helper in a finally block, so no connection is
 * held between calls. The database field is meaningful only between open() and close() within one
 * call.
 */
package com.dorraren.watchanimefree.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dorraren.watchanimefree.database.HelperDatabase;
import com.dorraren.watchanimefree.model.EpisodesModel;

import java.util.ArrayList;
import java.util.List;

public class EpisodesManager {

  private final HelperDatabase dbHelper;
  private SQLiteDatabase database;

  public EpisodesManager(Context context) {
    dbHelper = new HelperDatabase(context);
  }

  // --- Database lifecycle management ---
  private void open() throws SQLException {
    database = dbHelper.getWritableDatabase();
  }

  private void close() {
    // Closes through the helper, which shuts its cached connection; the check skips the close when
    // nothing was opened or the connection is already closed.
    if (database != null && database.isOpen()) {
      dbHelper.close();
    }
  }

  // --- CRUD Operations ---

  public void addEpisode(String episodeId) {
    try {
      open();

      ContentValues values = new ContentValues();
      values.put("id_episodes", episodeId);

      database.insert("episodes", null, values);
    } finally {
      close();
    }
  }

  public void removeEpisode(String episodeId) {
    try {
      open();
      // Deletes every row with this id; an id that is not stored deletes nothing and raises no
      // error.
      database.delete("episodes", "id_episodes = ?", new String[] {episodeId});
    } finally {
      close();
    }
  }

  public List<EpisodesModel> getAllEpisodes() {
    List<EpisodesModel> episodes = new ArrayList<>();
    Cursor cursor = null;
    try {
      open();
      cursor = database.query("episodes", null, null, null, null, null, null);
      // On an empty table moveToFirst leaves the cursor past the end, so the loop never runs and
      // an empty list is returned.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        EpisodesModel episode = cursorToEpisode(cursor);
        episodes.add(episode);
        cursor.moveToNext();
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      close();
    }
    return episodes;
  }

  public boolean isEpisodeExists(String episodeId) {
    Cursor cursor = null;
    boolean exists = false;
    try {
      // A SQLException thrown here or in the query is caught below, so a failure reads as "not
      // stored" rather than an exception.
      open();
      cursor =
          database.query(
              "episodes", null, "id_episodes = ?", new String[] {episodeId}, null, null, null);
      // Presence of any row is enough; the row's columns are never read.
      if (cursor != null && cursor.moveToFirst()) {
        exists = true;
      }
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) cursor.close();
      close();
    }
    return exists;
  }

  // --- Mapping ---

  private EpisodesModel cursorToEpisode(Cursor cursor) {
    EpisodesModel episode = new EpisodesModel();
    // Only the id column is mapped, so the model carries nothing else from the row.
    episode.setId(cursor.getString(cursor.getColumnIndex("id_episodes")));
    return episode;
  }
}
