/*
 * Collects the server endpoint addresses used by the HTTP calls; CheckUtils posts to VERIFY_MSG
 * and SEND_MSG.
 */
package com.netease.nim.uikit.tryine;

public class Constants {
    public static final String BASE = "https://app.clinic.example/index.php?";
    /**
     * BASE and THE_BASE hold the same address; only THE_BASE feeds a derived constant here.
     */
    public static final String THE_BASE = "https://app.clinic.example/index.php?";
    //查询回复列表
    public static final String REPLY_LIST = "https://app.clinic.example/index.php?g=patients&m=patients&a=reply";

    //添加回复列表
    public static final String REPLY_ADD = "https://app.clinic.example/index.php?g=patients&m=patients&a=addReply";

    //编辑回复列表
    public static final String REPLY_UPDATE = "https://app.clinic.example/index.php?g=patients&m=patients&a=editReply";


    //删除回复列表
    public static final String REPLY_DEL = "https://app.clinic.example/index.php?g=patients&m=patients&a=delReply";

    //完成会诊
    public static final String FINISHREQUST = "https://app.clinic.example/index.php?g=withdraw&m=withdraw&a=endAdvice";

    //学术分享
    public static final String Articles = "https://app.clinic.example/index.php?g=Users&m=user&a=academicShare";

    //商城
    public static final String M_SHOP = "http://m.mall.example";

    /**
     * Prefix ending in act=, so each derived constant below only appends the action name;
     * VERIFY_MSG, for example, ends in act=verify_send.
     */
    public static final String WECHAT_BASE = "https://chat.clinic.example/doctor.php?act=";

    public static final String VERIFY_MSG = WECHAT_BASE + "verify_send";

    public static final String SEND_MSG = WECHAT_BASE + "send_msg";

    /**
     * Appends a full query to THE_BASE, which already ends in the question mark.
     */
    public static final String GOODS_LIST = THE_BASE + "g=patients&m=patients&a=goodsList";

}
