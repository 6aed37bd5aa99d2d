/*
 * The cached profile is one LitePal row with a column per field. Text fields come back null when
 * they were never set, while the int status fields come back 0. Under the class comment that reads
 * as incomplete, so a row saved before the statuses are filled looks like an unfinished profile.
 * The account and token pairs for the user and the team are kept as plain columns next to the
 * profile data.
 */
package com.garriro.iceriver.db.dao;

import org.litepal.crud.DataSupport;

/**
 * The logged-in doctor's profile, cached by userid.
 * checkStatus: "1" certified, "2"/"0" other states; infoStatus/baseStatus: 0 = incomplete.
 */
public class UserInfoDao extends DataSupport {

    /**
     * Only a setter exists; the value identifies the row, so queries for the profile select on it.
     */
    private String userid;
    private String name;
    private String sex;
    private String birth;
    private String phone;
    private String email;
    /**
     * Kept apart from email and from both address fields; the class gives them no relation.
     */
    private String ems;
    /**
     * Two address fields, address and addr, are stored side by side, and the class never joins or
     * chooses between them.
     */
    private String address;
    private String addr;
    private String comp;
    private String job;
    private String hospital;
    private String idCard;
    private String qrCode;
    /**
     * The image is stored two ways: imgUrl, and imgPath beside it; the class itself makes no
     * choice between them.
     */
    private String imgUrl;
    private String imgPath;
    /**
     * Stored flag beside imgUrl and imgPath. The getters return all three unchanged.
     */
    private boolean useNetImg;
    /**
     * Text, not a number, so callers compare it as a string; "1".equals(getCheckStatus()) also
     * returns false when the field is null.
     */
    private String checkStatus;
    /**
     * 0 when never set, which the class comment treats as incomplete; baseStatus behaves the same
     * way.
     */
    private int infoStatus;
    private int baseStatus;
    /**
     * An int flag, default 0 when unset; the class gives no meaning to its other values.
     */
    private int is_qcode_show;
    /**
     * An int default 0 like the other status fields; the team pair of account and token is stored
     * just below it.
     */
    private int team_Status;
    private String team_account;
    private String team_token;
    /**
     * Together with user_token, the pair of IM login values for the user, separate from the team
     * pair above.
     */
    private String user_account;
    private String user_token;

    /**
     * The only setter without a matching getter in this class.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEms() {
        return ems;
    }

    public void setEms(String ems) {
        this.ems = ems;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Write-only here, since no getter reads the stored value back.
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isUseNetImg() {
        return useNetImg;
    }

    public void setUseNetImg(boolean useNetImg) {
        this.useNetImg = useNetImg;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }

    public int getBaseStatus() {
        return baseStatus;
    }

    public void setBaseStatus(int baseStatus) {
        this.baseStatus = baseStatus;
    }

    public int getIs_qcode_show() {
        return is_qcode_show;
    }

    public void setIs_qcode_show(int is_qcode_show) {
        this.is_qcode_show = is_qcode_show;
    }

    public int getTeam_Status() {
        return team_Status;
    }

    public void setTeam_Status(int team_Status) {
        this.team_Status = team_Status;
    }

    public String getTeam_account() {
        return team_account;
    }

    public void setTeam_account(String team_account) {
        this.team_account = team_account;
    }

    public String getTeam_token() {
        return team_token;
    }

    public void setTeam_token(String team_token) {
        this.team_token = team_token;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
