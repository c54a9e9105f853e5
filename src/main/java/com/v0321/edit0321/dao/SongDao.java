/*
 * Room access to the song catalogue: search by title, fetch by id or by category, list the
 * categories and insert songs in bulk.
 */
package com.v0321.edit0321.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.v0321.edit0321.entitys.SongEntity;

import java.util.List;

@Dao
public interface SongDao {

    /** Songs whose title contains key. */
    @Query("SELECT * FROM SongEntity WHERE title LIKE '%' || :key || '%'")
    List<SongEntity> query(String key);

    /**
     * One song by id, or null when no row has that id.
     */
    @Query("SELECT * FROM SongEntity WHERE id = :id")
    SongEntity query(int id);

    @Query("SELECT * FROM SongEntity WHERE kind = :kind")
    List<SongEntity> querySongList(String kind);

    /** The categories, each once. */
    @Query("SELECT DISTINCT kind FROM SongEntity")
    List<String> queryMenus();

    @Query("SELECT * FROM SongEntity")
    List<SongEntity> queryAll();

    /**
     * A song whose key is already stored is overwritten, so loading the catalogue again does not
     * fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SongEntity> songs);
}
