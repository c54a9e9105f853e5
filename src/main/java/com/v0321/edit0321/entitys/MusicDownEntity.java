package com.v0321.edit0321.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MusicDownEntity {

    private String downUrl;
    private String name;
    private int time;
    private String classes;
    private String savePath;

    /**
     * A null _id lets Room assign the key on insert; after loading, the field holds the row's
     * generated id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;

    public String getClasses() {
        return classes;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getTime() {
        return time;
    }

    public Long get_id() {
        return _id;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
