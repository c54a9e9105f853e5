/*
 * Room access to download records, each found by its url.
 */
package com.v0321.edit0321.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.v0321.edit0321.entitys.MusicDownEntity;

@Dao
public interface MusicDownDao {

    /** The download of that url, or null. */
    @Query("SELECT * FROM MusicDownEntity WHERE downUrl = :downUrl LIMIT 1")
    MusicDownEntity query(String downUrl);

    /**
     * REPLACE overwrites a stored row that conflicts on the primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MusicDownEntity entity);

    @Delete
    void delete(MusicDownEntity entity);
}
