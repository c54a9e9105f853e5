/*
 * Room database over the records, downloads and songs tables. It is handed out as one instance per
 * process, and screens call its DAOs directly.
 */
package com.v0321.edit0321.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.v0321.edit0321.entitys.MusicDownEntity;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.entitys.SongEntity;

/** The app's database. Screens query it on the main thread too, so that is allowed. */
@Database(entities = {RecordEntity.class, MusicDownEntity.class, SongEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    // volatile, so a thread that sees it as non-null also sees a fully built database.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        // Checked again inside the lock so that two threads racing past the first test build the
        // database only once. The application context keeps an activity from being held.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "edit0321.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract SongDao getSongDao();

    public abstract RecordDao getRecordDao();

    public abstract MusicDownDao getMusicDownDao();
}
