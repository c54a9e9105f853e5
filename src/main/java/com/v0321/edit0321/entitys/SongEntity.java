/*
 * Room maps each private field to a column through its getter and setter pair, which is why every
 * field has both.
 */
package com.v0321.edit0321.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of the song library. content is a JSON array of lines, [{"content":"a,b"},…]; kind is the
 * category the library lists songs under.
 */
@Entity
public class SongEntity {
    @PrimaryKey
    private int id;
    private String title;
    private String kind;
    /**
     * Stored as one raw JSON string; parsing it into lines is left to the readers.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
