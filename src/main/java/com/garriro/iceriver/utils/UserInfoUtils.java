/*
 * Keeps the signed-in user's team record in a LitePal-stored UserInfoDao and logs in to the IM
 * service with the credentials it holds. The record is found by the "uid" saved in shared
 * preferences. getTeamInfoFromNet fetches the team status, writes the matching account and token
 * fields, logs in when those credentials differ from the stored im_username and im_pswd, and saves
 * the record. useTeamLogin reads the saved status to pick which credentials to log in with, so it
 * relies on an earlier fetch having stored them.
 */
package com.garriro.iceriver.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.response.MineTeamInfoEntity;
import com.welvatro.devlibrary.ui.base.BaseApplication;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 获取用户信息，从Dao获取或直接从网络获取并将数据更新至Dao
 */
public class UserInfoUtils {

    /**
     * Callback run only when getUserInfoDao finds an existing stored row, and it receives that
     * row.
     */
    public interface DaoNotNull {
        void notNull(UserInfoDao dao);
    }

    /**
     * 获取Dao
     */
    public static UserInfoDao getUserInfoDao(DaoNotNull notNull) {
        // With no uid saved, it returns a fresh unsaved UserInfoDao with no userid and does not
        // run the callback.
        String uid = App.getApplication().sp.getString("uid", "");
        UserInfoDao userInfoDao;
        if (!TextUtils.isEmpty(uid)) {
            userInfoDao = getUserInfoDao(uid, notNull);
        } else {
            userInfoDao = new UserInfoDao();
        }
        return userInfoDao;
    }

    /**
     * Same lookup as above without a callback; it always returns a record, either a stored one or
     * a new one.
     */
    public static UserInfoDao getUserInfoDao() {
        String uid = App.getApplication().sp.getString("uid", "");
        UserInfoDao userInfoDao;
        if (!TextUtils.isEmpty(uid)) {
            userInfoDao = getUserInfoDao(uid);
        } else {
            userInfoDao = new UserInfoDao();
        }
        return userInfoDao;
    }


    /**
     * 获取Dao
     */
    public static UserInfoDao getUserInfoDao(String userid, DaoNotNull notNull) {
        UserInfoDao userInfoDao;
        // Takes the first row matching the userid and ignores any further matches. When none
        // match, the new object carries the userid but is only stored once save() is called.
        List<UserInfoDao> daos = DataSupport.where("userid=?", userid).find(UserInfoDao.class);

        if (daos != null && daos.size() > 0) {
            userInfoDao = daos.get(0);
            if (notNull != null) notNull.notNull(userInfoDao);
        } else {
            userInfoDao = new UserInfoDao();
            userInfoDao.setUserid(userid);
        }
        return userInfoDao;
    }

    /**
     * 获取Dao
     */
    public static UserInfoDao getUserInfoDao(String userid) {
        return getUserInfoDao(userid, null);
    }

    /**
     * 共用team
     */
    public static void useTeam() {
        getTeamInfoFromNet();
    }

    /**
     * 共用team并登录
     */
    public static void useTeamLogin() {
        // Status 0 fetches again, 1 and 3 log in with the team account and token, and 2 logs in
        // with the user account and token; any other status does nothing.
        UserInfoDao userInfoDao = getUserInfoDao();
        if (userInfoDao != null) {
            switch (userInfoDao.getTeam_Status()) {
                case 0://未开通，重新获取一次team信息
                    getTeamInfoFromNet();
                    break;
                case 1://未加入团队，队长登录
                    doLogin(userInfoDao.getTeam_account(), userInfoDao.getTeam_token());
                    break;
                case 2://已加入团队，队员登录
                    doLogin(userInfoDao.getUser_account(), userInfoDao.getUser_token());
                    break;
                case 3://独立团队，队长登录
                    doLogin(userInfoDao.getTeam_account(), userInfoDao.getTeam_token());
                    break;
            }
        }
    }

    /**
     * 判断是否已登录
     */
    public static boolean isLogin(String username, String password) {
        String sp_username = App.getApplication().sp.getString("im_username", "");
        String sp_password = App.getApplication().sp.getString("im_pswd", "");

        // Only the stored name and the stored password both matching count as logged in, so a new
        // token for the same account logs in again.
        return sp_username.equals(username) && sp_password.equals(password);
    }

    /**
     * 登录云信
     */
    public static void doLogin(String username, String password) {
        // An empty account or token returns without touching the current session.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password))
            return;
        NIMClient.getService(AuthService.class).logout();//清空登录信息
        LoginInfo info = new LoginInfo(username, password);
        NIMClient.getService(AuthService.class).login(info);
    }


    /**
     * 从网络获取团队信息，状态码：
     * * 0 未开通
     * * 1 未加入团队
     * * 2 已加入团队
     * * 3 单独团队
     */
    public static void getTeamInfoFromNet() {
        // The request carries the saved token through TokenParams, and only onSuccess is handled
        // here.
        HttpLoader.post("https://api.example/index.php?g=users&m=user&a=accid_token", TokenParams.getParams(), MineTeamInfoEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object result) {
                MineTeamInfoEntity entity = (MineTeamInfoEntity) result;
                MineTeamInfoEntity.DataBean.InfoBean accid = entity.getData().getInfo();
                // The record is loaded at response time, so if no uid is saved, a new record
                // without a userid is filled and saved.
                final UserInfoDao userInfoDao = getUserInfoDao();

                switch (entity.getData().getStatus()) {
                    // Status 1 stores the team credentials only and does not log in.
                    case 1: // 1.未加入团队
                        userInfoDao.setTeam_Status(entity.getData().getStatus());
                        userInfoDao.setTeam_account(accid.getTuanzhangaccid());
                        userInfoDao.setTeam_token(accid.getTuanzhangtoken());
                        break;
                    case 2: // 已加入团队
                        userInfoDao.setTeam_Status(entity.getData().getStatus());
                        userInfoDao.setUser_account(accid.getChengyuanaccid());
                        userInfoDao.setUser_token(accid.getChengyuantoken());
                        // Credentials are stored as im_username and im_pswd after login, so
                        // isLogin skips the next login for the same account and token.
                        if (!isLogin(accid.getChengyuanaccid(), accid.getChengyuantoken())) {
                            doLogin(accid.getChengyuanaccid(), accid.getChengyuantoken());
                            BaseApplication.getApplication().editor
                                    .putString("im_username", accid.getChengyuanaccid())
                                    .putString("im_pswd", accid.getChengyuantoken())
                                    .apply();
                        }
                        break;
                    case 3: // 单独团队
                        // Status 3 stores both credential pairs but logs in with the team pair.
                        // For example, if im_username and im_pswd already equal that pair, no
                        // login runs and only the record is saved.
                        userInfoDao.setTeam_Status(entity.getData().getStatus());
                        userInfoDao.setTeam_account(accid.getTuanzhangaccid());
                        userInfoDao.setTeam_token(accid.getTuanzhangtoken());
                        userInfoDao.setUser_account(accid.getChengyuanaccid());
                        userInfoDao.setUser_token(accid.getChengyuantoken());
                        if (!isLogin(accid.getTuanzhangaccid(), accid.getTuanzhangtoken())) {
                            doLogin(accid.getTuanzhangaccid(), accid.getTuanzhangtoken());
                            BaseApplication.getApplication().editor
                                    .putString("im_username", accid.getTuanzhangaccid())
                                    .putString("im_pswd", accid.getTuanzhangtoken()).apply();
                        }
                        break;

                }
                // The record is saved for every status, including 0 or unknown ones where no field
                // changed.
                userInfoDao.save();
            }
        });
    }

    //****************************************************************************PublicTool

    public static void setSex(ImageView iv, String sex) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, for example
        // "" or "1a".
        setSex(iv, Integer.parseInt(sex));
    }

    public static void setSexByText(ImageView iv, String sex) {
        // Text other than these two leaves the image unchanged, and a null string makes the switch
        // throw NullPointerException.
        switch (sex) {
            case "男":
                setSex(iv, 1);
                break;
            case "女":
                setSex(iv, 2);
                break;
        }
    }


    public static void setSex(ImageView iv, int sex) {
        // Values 1 and 2 set the icon, while 0 and any other value leave the current image as it
        // is.
        switch (sex) {
            case 0:
                break;
            case 1:
                iv.setImageResource(R.drawable.ic_res_sex_man);
                break;
            case 2:
                iv.setImageResource(R.drawable.ic_res_sex_women);
                break;
        }
    }
}
