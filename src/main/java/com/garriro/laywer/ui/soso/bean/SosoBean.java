/*
 * Extends LitePalSupport, which gives the object save and delete, and LitePal maps each field to a
 * column.
 */
package com.garriro.laywer.ui.soso.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One saved search term, stored as a LitePal row.
 */
public class SosoBean extends LitePalSupport {

    /**
     * LitePal uses a field named id as the row key.
     */
    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
