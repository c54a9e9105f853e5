/*
 * Fills the song table from the library in assets. The JSON text is parsed into SongEntity
 * objects, each song's content array is kept as raw JSON text, and the whole list is inserted in
 * one call.
 */
package com.v0321.edit0321.utils;

import android.content.Context;

import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.SongEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    /** The song library shipped in assets: [{"id","title","kind","content":[{"content":"a,b"},…]},…]. */
    private static final String SONGS = "songs.json";

    /** Copies the shipped song library into the database (callers run it off the main thread). */
    public static void copyTable(Context context) {
        try {
            // VTBStringUtils.getJson supplies the text of the asset named by SONGS.
            JSONArray array = new JSONArray(VTBStringUtils.getJson(SONGS, context));
            List<SongEntity> songs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                SongEntity song = new SongEntity();
                song.setId(o.getInt("id"));
                song.setTitle(o.getString("title"));
                song.setKind(o.getString("kind"));
                // The nested array is stored as its JSON string, so readers must parse it again.
                song.setContent(o.getJSONArray("content").toString());
                songs.add(song);
            }
            // Insertion happens only after every entry parsed, so a malformed entry leaves the
            // table untouched.
            DatabaseManager.getInstance(context).getSongDao().insert(songs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
