/*
 * A plain LitePal model whose fields map to columns; save_id is an ordinary int column, kept apart
 * from the savetime_id link that saveTime produces.
 */
package com.cytedex.decibel.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal row of one sample of a session: the level dbY at secsX ms. saveTime is the many-to-one
 * link to its SaveTime (column savetime_id, set once that record is saved).
 */
public class DBValue extends LitePalSupport {
    int dbY;
    int secsX;
    /**
     * Written only through setSaveTime; no getter reads it back.
     */
    SaveTime saveTime;
    /**
     * The SaveTime id when the sample was taken; 0 while that record is not saved yet.
     */
    int save_id;

    public int getDbY() {
        return dbY;
    }

    public void setDbY(int dbY) {
        this.dbY = dbY;
    }

    public int getSecsX() {
        return secsX;
    }

    public void setSecsX(int secsX) {
        this.secsX = secsX;
    }

    public void setSaveTime(SaveTime saveTime) {
        this.saveTime = saveTime;
    }

    public void setSave_id(int save_id) {
        this.save_id = save_id;
    }
}
