/*
 * Room entity for one saved audio record: name, both paths, type, function, text, translateText, a
 * duration string and a creation time are persisted, keyed by a generated _id. AudioListTwoAdapder
 * shows the name, createTime and duration in each row and reads the name's suffix for the format
 * label and icon.
 */
package com.v0321.edit0321.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class RecordEntity {
    /**
     * Duration is a String that the list adapter shows as-is, so any formatting must be done
     * before it is stored.
     */
    private String duration;
    private String name;
    private String path;
    private String path_2;
    private String type;
    private String function;
    private String text;
    private String translateText;

    /**
     * showEdit is UI state only: Room does not store it, so every loaded record starts with it
     * false.
     */
    @Ignore
    private boolean showEdit;


    /**
     * This is a primitive long, so an unset value is 0 rather than null; the list adapter passes
     * it straight to DateUtils.formatDate.
     */
    private long createTime;

    @PrimaryKey(autoGenerate = true)
    private Long _id;
    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPath_2() {
        return path_2;
    }

    public String getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_2(String path_2) {
        this.path_2 = path_2;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
