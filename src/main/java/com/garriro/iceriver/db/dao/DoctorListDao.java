/*
 * One cached row of the doctor-friend list, stored through LitePal's DataSupport; each private
 * field becomes a column. The uid field ties each row to the account that owns it. The firstLetter
 * field is stored with the row and is not derived from name here, so whoever builds the row must
 * set it.
 */
package com.garriro.iceriver.db.dao;

import org.litepal.crud.DataSupport;

/**
 * A doctor friend of the logged-in user (uid), cached for the sorted friend list.
 */
public class DoctorListDao extends DataSupport {

    /**
     * Only a setter exists; the value is written so that rows can be filtered by owner in queries.
     */
    private String uid;
    private String user_id;
    private String name;
    private String imgUrl;
    /**
     * Held as its own column instead of being computed from name when it is read.
     */
    private String firstLetter;
    private String fid;
    private String nim_account;
    private String comp;
    private String job;
    /**
     * Set-only flag. A row saved without calling setShow stores false.
     */
    private boolean show;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getNim_account() {
        return nim_account;
    }

    public void setNim_account(String nim_account) {
        this.nim_account = nim_account;
    }

    public String getComp() {
        return comp;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
