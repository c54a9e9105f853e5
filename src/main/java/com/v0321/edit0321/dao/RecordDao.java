/*
 * Room access to saved records, read back by type or by function with the newest first.
 */
package com.v0321.edit0321.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.v0321.edit0321.entitys.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {

    /**
     * Ordered by createTime descending, so the newest comes first; a type with no rows gives an
     * empty list.
     */
    @Query("SELECT * FROM RecordEntity WHERE type = :type ORDER BY createTime DESC")
    List<RecordEntity> findByType(String type);

    @Query("SELECT * FROM RecordEntity WHERE function = :function ORDER BY createTime DESC")
    List<RecordEntity> findByFunction(String function);

    /** Also saves changes to a stored row (same _id). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecordEntity entity);

    @Delete
    void delete(RecordEntity entity);
}
