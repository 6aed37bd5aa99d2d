package com.garriro.iceriver.db.dao;

import org.litepal.crud.DataSupport;

/**
 * A patient of the logged-in doctor (account = uid), cached for the age and type lists.
 * The column names isShowing, is_rose and age are the ones PersonFragment queries.
 */
public class PatientInfoDao extends DataSupport {

    private String account;
    private String name;
    private String imgUrl;
    private String p_id;
    private String nim_account;
    private String fee;
    private boolean isShowing;
    private boolean is_rose;
    /**
     * Kept as a number so that "age asc" sorts numerically.
     */
    private int age;

    public void setAccount(String account) {
        this.account = account;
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

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getNim_account() {
        return nim_account;
    }

    public void setNim_account(String nim_account) {
        this.nim_account = nim_account;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setIs_rose(boolean is_rose) {
        this.is_rose = is_rose;
    }

    /**
     * The server sends the age as text; a value that is not a whole number is stored as 0.
     */
    public void setAge(String age) {
        try {
            this.age = Integer.parseInt(age.trim());
        } catch (RuntimeException e) {
            this.age = 0;
        }
    }
}
