/*
 * Shows and edits the signed-in user's profile: avatar, name, sex, birthday, email, postcode,
 * address, company and job. On start it fills the form from the locally stored UserInfoDao, then
 * posts a token request, copies the reply into the stored record and redraws the form. Text fields
 * are edited in InfoEditActivity, which is launched with a Bundle and a TAG_ request code. Sex and
 * birthday use on-screen pickers, and the avatar comes from the camera or gallery after a
 * permission check; results flow back through onActivityResult and onRequestPermissionsResult into
 * the views and picturePath. Saving reads the views and sends them, with the avatar as Base64,
 * through UserInfoImagePushTask; only on success are they written to the local record and the
 * screen closed.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.response.MineUserInfoEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.ImageUtils;
import com.garriro.iceriver.utils.PermissionUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.garriro.iceriver.widget.ImageCacheTask;
import com.garriro.iceriver.widget.SelectDialog;
import com.garriro.iceriver.widget.UserInfoImagePushTask;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.BitmapUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Describe: 用户基本信息
 */

public class UserInfoActivity extends BaseMWhiteStatusActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Header bar: the cancel text finishes the activity and the right-hand edit text acts as the
     * save button, both wired in afterOnCreate.
     */
    @BindView(R.id.item_head_cancle)
    TextView itemHeadCancle;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_edit)
    TextView itemHeadEdit;

    /**
     * Avatar view; tapping it opens the camera-or-gallery chooser, and displayData or setImg draw
     * into it.
     */
    @BindView(R.id.userinfo_img)
    CircleImageView userinfoImg;
    /**
     * Each profile item is a LinearLayout row plus an EditText; afterOnCreate makes rows clickable
     * and edits focus-aware so both routes open the same editor or picker.
     */
    @BindView(R.id.userinfo_name)
    LinearLayout userinfoName;
    @BindView(R.id.userinfo_name_edit)
    EditText userinfoNameEdit;
    /**
     * QR entry, hidden or shown in getDataFromNet from the server's is_show value.
     */
    @BindView(R.id.userinfo_code_img)
    ImageView userinfoCodeImg;
    @BindView(R.id.userinfo_code)
    LinearLayout userinfoCode;
    @BindView(R.id.userinfo_sex)
    LinearLayout userinfoSex;
    @BindView(R.id.userinfo_sex_edit)
    EditText userinfoSexEdit;
    @BindView(R.id.userinfo_birth)
    LinearLayout userinfoBirth;
    @BindView(R.id.userinfo_birth_edit)
    EditText userinfoBirthEdit;
    @BindView(R.id.userinfo_email)
    LinearLayout userinfoEmail;
    @BindView(R.id.userinfo_email_edit)
    EditText userinfoEmailEdit;
    @BindView(R.id.userinfo_ems)
    LinearLayout userinfoEms;
    @BindView(R.id.userinfo_ems_edit)
    EditText userinfoEmsEdit;
    @BindView(R.id.userinfo_body)
    LinearLayout body;
    @BindView(R.id.userinfo_addr)
    LinearLayout userinfoAddr;
    @BindView(R.id.userinfo_addr_edit)
    EditText userinfoAddrEdit;
    @BindView(R.id.userinfo_comp)
    LinearLayout userinfoComp;
    @BindView(R.id.userinfo_comp_edit)
    EditText userinfoCompEdit;
    @BindView(R.id.userinfo_job)
    LinearLayout userinfoJob;
    @BindView(R.id.userinfo_job_edit)
    EditText userinfoJobEdit;
    @BindView(R.id.userinfo_phone)
    LinearLayout userinfoPhone;
    @BindView(R.id.userinfo_phone_edit)
    EditText userinfoPhoneEdit;

    /**
     * Section completion counters, filled by updateTab with text such as "4/4" or "1/2".
     */
    @BindView(R.id.userinfo_tab1)
    TextView userinfoTab1;
    @BindView(R.id.userinfo_tab2)
    TextView userinfoTab2;
    @BindView(R.id.userinfo_tab3)
    TextView userinfoTab3;

    /**
     * Birthday picker, kept in a field so onKeyDown can dismiss it on back; null until
     * openTimePicker first runs, then replaced on each call.
     */
    private TimePickerView pvTime;
    /**
     * Sex picker, also checked by onKeyDown; rebuilt on every openSexPicker call.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Gallery and camera request codes; each is used both as the activity request code and the
     * runtime permission request code, so onActivityResult and onRequestPermissionsResult both
     * switch on them.
     */
    private static final int SELECT_IMG_CODE = 101;
    private static final int TAKE_PHOTO_CODE = 100;

    /**
     * One InfoEditActivity request code per field, so onActivityResult knows which EditText
     * receives the returned "value"; they must stay distinct from 100 and 101.
     */
    private static final int TAG_NAME = 200;
    private static final int TAG_PHONE = 201;
    private static final int TAG_EMAIL = 202;
    private static final int TAG_EMS = 203;
    private static final int TAG_ADDR = 204;
    private static final int TAG_COMP = 205;
    private static final int TAG_JOB = 206;

    /**
     * File path of the avatar picked in this session, set in onActivityResult; while it is null or
     * empty, onSave sends an empty headimg.
     */
    private String picturePath;

    /**
     * Layout resource for this screen, handed to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_userinfo;
    }

    /**
     * Runs after the base setup: wires every listener, sets the header to 资料编辑 (edit profile) and
     * 保存 (save), then starts loading.
     */
    @Override
    protected void afterOnCreate() {
        itemHeadCancle.setOnClickListener(this);
        itemHeadTitle.setText("资料编辑");
        itemHeadEdit.setText("保存");
        itemHeadEdit.setOnClickListener(this);

        userinfoImg.setOnClickListener(this);
        userinfoName.setOnClickListener(this);
        userinfoNameEdit.setOnFocusChangeListener(this);
        userinfoCode.setOnClickListener(this);
        userinfoCodeImg.setOnClickListener(this);
        userinfoSex.setOnClickListener(this);
        userinfoSexEdit.setOnFocusChangeListener(this);
        userinfoBirth.setOnClickListener(this);
        userinfoBirthEdit.setOnFocusChangeListener(this);
        userinfoEmail.setOnClickListener(this);
        userinfoEmailEdit.setOnFocusChangeListener(this);
        userinfoEms.setOnClickListener(this);
        userinfoEmsEdit.setOnFocusChangeListener(this);
        userinfoAddr.setOnClickListener(this);
        userinfoAddrEdit.setOnFocusChangeListener(this);
        userinfoComp.setOnClickListener(this);
        userinfoCompEdit.setOnFocusChangeListener(this);
        userinfoJob.setOnClickListener(this);
        userinfoJobEdit.setOnFocusChangeListener(this);

        getData();
    }

    /**
     * 获取本地 userInfoDao
     */
    private void getData() {
        // The callback displays the locally stored record, giving an immediate form before any
        // network reply.
        UserInfoUtils.getUserInfoDao(new UserInfoUtils.DaoNotNull() {
            @Override
            public void notNull(UserInfoDao dao) {
                displayData(dao);
            }
        });

        // The network request starts regardless of the local lookup, and its reply redraws the
        // same views.
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Only onSuccess is handled here; the reply is cast to MineUserInfoEntity and merged into
        // the local record for its user_id.
        HttpLoader.post("https://app.example/index.php?g=users&m=user&a=userInfo", TokenParams.getParams(), MineUserInfoEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                MineUserInfoEntity response = (MineUserInfoEntity) o;
                // The local record is looked up by the server's user id, not by any locally stored
                // id.
                UserInfoDao dao = UserInfoUtils.getUserInfoDao(response.getData().getUser_id());
                String imgUrl = response.getData().getHeadimg();
                // An is_show of 0 hides the QR row; any other value shows it.
                userinfoCode.setVisibility(response.getData().getIs_show() == 0 ? View.GONE : View.VISIBLE);
                // The image is cached and the flag set only when the URL is non-empty and differs
                // from the stored one, so an unchanged avatar is not fetched again; a stored
                // "a.png" and a reply of "a.png" skip the task.
                if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals(dao.getImgUrl())) {
                    new ImageCacheTask(mContext).execute(imgUrl);
                    dao.setImgUrl(imgUrl);
                    // useNetImg makes displayData prefer this URL over any locally picked file
                    // path.
                    dao.setUseNetImg(true);
                }

                // Every profile field is overwritten from the reply, so server values replace
                // whatever the local record held.
                dao.setUserid(response.getData().getUser_id());
                dao.setName(response.getData().getReal_name());
                dao.setSex(response.getData().getSex());
                dao.setBirth(response.getData().getBirthday());
                dao.setPhone(response.getData().getMobile_phone());
                dao.setEmail(response.getData().getEmail());
                dao.setEms(response.getData().getPostcode());
                dao.setAddress(response.getData().getAddress());
                dao.setComp(response.getData().getCompany());
                dao.setJob(response.getData().getPosition());
                dao.setQrCode(response.getData().getQr_code());
                // Saved before display, so the next launch shows these values from local storage
                // at once.
                dao.save();
                displayData(dao);

            }
        });
    }

    /**
     * 用户信息显示
     */
    private void displayData(UserInfoDao data) {
        // Picks the avatar source: the URL when useNetImg is set, otherwise the picked file path
        // if non-empty; with neither, the current image is left as it is.
        String path = data.getImgPath(); // 选择图片的 path
        String url = data.getImgUrl();
        if (data.isUseNetImg()) {
            ImageLoader.displayIcon(userinfoImg, url);
        } else {
            if (null != path && !TextUtils.isEmpty(path)) {
                ImageLoader.displayIcon(userinfoImg, new File(path));
            }
        }

        userinfoNameEdit.setText(data.getName());
        userinfoSexEdit.setText(data.getSex());
        userinfoBirthEdit.setText(data.getBirth());
        userinfoPhoneEdit.setText(data.getPhone());
        userinfoEmailEdit.setText(data.getEmail());
        userinfoEmsEdit.setText(data.getEms());
        userinfoAddrEdit.setText(data.getAddress());
        userinfoCompEdit.setText(data.getComp());
        userinfoJobEdit.setText(data.getJob());

        // Counters are recomputed from the views just filled, so they match the displayed text.
        updateTab();
    }

    /**
     * Counts filled fields per section from trimmed EditText text. The first section starts at 3
     * and adds 1 for a name, so it reads "3/4" or "4/4". The second counts phone and address, the
     * third company and job, each out of 2. For example, phone set, address blank and both company
     * and job set give "1/2" and "2/2".
     */
    private void updateTab() {
        int tab1 = 3;
        if (!TextUtils.isEmpty(userinfoNameEdit.getText().toString().trim()))
            tab1 += 1;

        userinfoTab1.setText(tab1 + "/4");

        int tab2 = 0;
        if (!TextUtils.isEmpty(userinfoPhoneEdit.getText().toString().trim()))
            tab2 += 1;
        if (!TextUtils.isEmpty(userinfoAddrEdit.getText().toString().trim()))
            tab2 += 1;

        userinfoTab2.setText(tab2 + "/2");

        int tab3 = 0;
        if (!TextUtils.isEmpty(userinfoCompEdit.getText().toString().trim()))
            tab3 += 1;
        if (!TextUtils.isEmpty(userinfoJobEdit.getText().toString().trim()))
            tab3 += 1;

        userinfoTab3.setText(tab3 + "/2");
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps by view id. Text rows launch InfoEditActivity with a title, the current
        // trimmed value, a hint message, the server field key and an input type, and the reply
        // returns in onActivityResult under the matching TAG_ code.
        switch (v.getId()) {
            case R.id.item_head_cancle: // 返回
                finish();
                break;
            case R.id.item_head_edit: // 提交
                onSave();
                break;
            case R.id.userinfo_img: // 修改头像
                showSelectDialog();
                break;
            case R.id.userinfo_name: // 编写姓名
                Bundle nameBunder = new Bundle();
                nameBunder.putString("title", getString(R.string.mine_userinfo_name));
                nameBunder.putString("val", userinfoNameEdit.getText().toString().trim());
                nameBunder.putString("msg", getString(R.string.mine_userinfo_name_msg));
                nameBunder.putString("key", "real_name");
                nameBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                startActForResult(InfoEditActivity.class, nameBunder, TAG_NAME);
                break;
            // The QR image and its row share one branch.
            case R.id.userinfo_code_img: // 查看二维码
            case R.id.userinfo_code:
                // Looks up local records whose userid equals the "uid" value. Only a first record
                // with checkStatus "1" opens Code2Activity; no record, or any other status, shows
                // the hint dialog instead.
                List<UserInfoDao> daos = DataSupport.where("userid=?", sp.getString("uid", "")).find(UserInfoDao.class);
                if (null != daos && daos.size() > 0) {
                    if ("1".equals(daos.get(0).getCheckStatus())) {
                        startAct(Code2Activity.class);
                    } else {
                        doNotQrCode();
                    }
                } else
                    doNotQrCode();
                break;
            // Sex and birthday use on-screen pickers rather than an editor screen.
            case R.id.userinfo_sex: // 选择性别
                openSexPicker();
                break;
            case R.id.userinfo_birth: // 选择生日
                // The current birthday text is passed so the picker opens on that date.
                openTimePicker(userinfoBirthEdit.getText().toString().trim());
                break;
            case R.id.userinfo_email:
                Bundle emailBunder = new Bundle();
                emailBunder.putString("title", getString(R.string.mine_userinfo_email));
                emailBunder.putString("val", userinfoEmailEdit.getText().toString().trim());
                emailBunder.putString("msg", getString(R.string.mine_userinfo_email_msg));
                emailBunder.putString("key", "email");
                // The email editor gets an email address input type, the postcode editor a number,
                // the phone editor a phone number and the others plain text. onFocusChange must
                // pass the same values.
                emailBunder.putInt("type", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                startActForResult(InfoEditActivity.class, emailBunder, TAG_EMAIL);
                break;
            case R.id.userinfo_ems:
                Bundle emsBunder = new Bundle();
                emsBunder.putString("title", getString(R.string.mine_userinfo_ems));
                emsBunder.putString("val", userinfoEmsEdit.getText().toString().trim());
                emsBunder.putString("msg", getString(R.string.mine_userinfo_ems_msg));
                emsBunder.putString("key", "postcode");
                emsBunder.putInt("type", InputType.TYPE_CLASS_NUMBER);
                startActForResult(InfoEditActivity.class, emsBunder, TAG_EMS);
                break;
            case R.id.userinfo_addr:
                Bundle addrBunder = new Bundle();
                addrBunder.putString("title", "详细地址");
                addrBunder.putString("val", userinfoAddrEdit.getText().toString().trim());
                addrBunder.putString("msg", "请输入您的详细地址");
                addrBunder.putString("key", "address");
                addrBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                startActForResult(InfoEditActivity.class, addrBunder, TAG_ADDR);
                break;
            case R.id.userinfo_comp:
                Bundle compBunder = new Bundle();
                compBunder.putString("title", getString(R.string.mine_userinfo_comp));
                compBunder.putString("val", userinfoCompEdit.getText().toString().trim());
                compBunder.putString("msg", getString(R.string.mine_userinfo_comp_msg));
                compBunder.putString("key", "company");
                compBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                startActForResult(InfoEditActivity.class, compBunder, TAG_COMP);
                break;
            case R.id.userinfo_job:
                Bundle jobBunder = new Bundle();
                jobBunder.putString("title", getString(R.string.mine_userinfo_job));
                jobBunder.putString("val", userinfoJobEdit.getText().toString().trim());
                jobBunder.putString("msg", getString(R.string.mine_userinfo_job_msg));
                jobBunder.putString("key", "position");
                jobBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                startActForResult(InfoEditActivity.class, jobBunder, TAG_JOB);
                break;
            case R.id.userinfo_phone:
                Bundle phoneBunder = new Bundle();
                phoneBunder.putString("title", getString(R.string.mine_userinfo_phone));
                phoneBunder.putString("val", userinfoPhoneEdit.getText().toString().trim());
                phoneBunder.putString("msg", getString(R.string.mine_userinfo_phone_msg));
                phoneBunder.putString("key", "mobile_phone");
                phoneBunder.putInt("type", InputType.TYPE_CLASS_PHONE);
                startActForResult(InfoEditActivity.class, phoneBunder, TAG_PHONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-button hint that the account has not yet passed verification review; the button
     * only dismisses the dialog.
     */
    private void doNotQrCode() {
        DialogUtils.showHintDialog(this, "提示", "您尚未通过认证审核", "确定", new DialogUtils.OnSubmitListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * 保存基本信息
     */
    private void onSave() {
        // The progress dialog stays up until the push task reports back; both callbacks dismiss
        // it.
        showProgressDialog();
        String imgStream = "";
        // The avatar is sent only when one was picked in this session. The file is compressed by
        // ImageUtils, re-encoded as JPEG at quality 100, then Base64-encoded without line breaks
        // so it fits in one form value. The bitmap is recycled once the bytes are taken.
        if (!TextUtils.isEmpty(picturePath)) {
            Bitmap bm = ImageUtils.compressImg(picturePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            imgStream = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            bm.recycle();
        }
        final String name = userinfoNameEdit.getText().toString().trim();
        final String sex = userinfoSexEdit.getText().toString().trim();
        String sexCode = "";
        // Maps the displayed sex text to the server code: 保密 (undisclosed) gives "0", 男 (male)
        // gives "1" and 女 (female) gives "2". Any other text, including an empty field, sends "".
        // For example, choosing 男 in the picker sends sex=1.
        switch (sex) {
            case "保密":
                sexCode = "0";
                break;
            case "男":
                sexCode = "1";
                break;
            case "女":
                sexCode = "2";
                break;
            default:
                break;
        }
        final String birth = userinfoBirthEdit.getText().toString().trim();
        final String email = userinfoEmailEdit.getText().toString().trim();
        final String ems = userinfoEmsEdit.getText().toString().trim();
        final String addr = userinfoAddrEdit.getText().toString().trim();
        final String comp = userinfoCompEdit.getText().toString().trim();
        final String job = userinfoJobEdit.getText().toString().trim();

        // TokenParams supplies the base parameters and the form fields are added. The keys match
        // the names read back in getDataFromNet, except that headimg carries image data here
        // instead of a URL.
        HttpParams params = TokenParams.getParams();
        params.put("headimg", imgStream);
        params.put("real_name", name);
        params.put("sex", sexCode);
        params.put("birthday", birth);
        params.put("email", email);
        params.put("postcode", ems);
        params.put("address", addr);
        params.put("company", comp);
        params.put("position", job);
        // The local record is updated only after the push succeeds, so a failed save leaves stored
        // data unchanged and the screen open.
        new UserInfoImagePushTask(mContext, new UserInfoImagePushTask.OnFinish() {
            @Override
            public void succed() {
                // (非头像加载) 本地保存
                UserInfoDao dao = UserInfoUtils.getUserInfoDao();
                dao.setImgPath(picturePath);
                dao.setName(name);
                // The local copy keeps the displayed sex text, not the numeric code, because
                // displayData puts it straight into the edit.
                dao.setSex(sex);
                dao.setBirth(birth);
                dao.setEmail(email);
                dao.setEms(ems);
                dao.setAddress(addr);
                dao.setComp(comp);
                dao.setJob(job);

                dao.save();

                AToast.show(mContext, "保存成功");
                dismissProgressDialog();
                // The screen closes only after a successful save.
                finish();
            }

            @Override
            public void failed() {
                // On failure only the progress dialog goes away; the form keeps its edits so the
                // user can save again.
                dismissProgressDialog();
            }
        }).execute(params);
    }

    // ------------- openPicker Method ------------->>>>>>>>>>>>>>>>>>>>>>>>>>

    /**
     * 选择性别
     */
    private void openSexPicker() {
        // List order fixes the picker index: 0 is 保密, 1 is 男 and 2 is 女, and the chosen index is
        // mapped back through this same list.
        final List<String> sexList = new ArrayList<>();
        sexList.add("保密");
        sexList.add("男");
        sexList.add("女");
        // Outside taps do not cancel the picker; back is handled in onKeyDown.
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                userinfoSexEdit.setText(sexList.get(options1));
            }
        }).setOutSideCancelable(false).build();
        optionsPickerView.setPicker(sexList);
        optionsPickerView.show();
    }

    /**
     * Focus on an edit opens the same picker or editor as tapping its row. Focus is then cleared
     * so the field does not stay focused and a later tap can focus it again and reopen it. Losing
     * focus does nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.userinfo_birth_edit:
                    openTimePicker(userinfoBirthEdit.getText().toString().trim());
                    userinfoBirthEdit.clearFocus();
                    break;
                case R.id.userinfo_sex_edit:
                    openSexPicker();
                    userinfoSexEdit.clearFocus();
                    break;
                case R.id.userinfo_name_edit:
                    Bundle nameBunder = new Bundle();
                    nameBunder.putString("title", getString(R.string.mine_userinfo_name));
                    nameBunder.putString("val", userinfoNameEdit.getText().toString().trim());
                    nameBunder.putString("msg", getString(R.string.mine_userinfo_name_msg));
                    nameBunder.putString("key", "real_name");
                    nameBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                    startActForResult(InfoEditActivity.class, nameBunder, TAG_NAME);
                    userinfoNameEdit.clearFocus();
                    break;
                case R.id.userinfo_phone_edit:
                    Bundle phoneBunder = new Bundle();
                    phoneBunder.putString("title", getString(R.string.mine_userinfo_phone));
                    phoneBunder.putString("val", userinfoPhoneEdit.getText().toString().trim());
                    phoneBunder.putString("msg", getString(R.string.mine_userinfo_phone_msg));
                    phoneBunder.putString("key", "mobile_phone");
                    phoneBunder.putInt("type", InputType.TYPE_CLASS_PHONE);
                    startActForResult(InfoEditActivity.class, phoneBunder, TAG_PHONE);
                    userinfoPhoneEdit.clearFocus();
                    break;
                case R.id.userinfo_email_edit:
                    Bundle emailBunder = new Bundle();
                    emailBunder.putString("title", getString(R.string.mine_userinfo_email));
                    emailBunder.putString("val", userinfoEmailEdit.getText().toString().trim());
                    emailBunder.putString("msg", getString(R.string.mine_userinfo_email_msg));
                    emailBunder.putString("key", "email");
                    emailBunder.putInt("type", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    startActForResult(InfoEditActivity.class, emailBunder, TAG_EMAIL);
                    userinfoEmailEdit.clearFocus();
                    break;
                case R.id.userinfo_ems_edit:
                    Bundle emsBunder = new Bundle();
                    emsBunder.putString("title", getString(R.string.mine_userinfo_ems));
                    emsBunder.putString("val", userinfoEmsEdit.getText().toString().trim());
                    emsBunder.putString("msg", getString(R.string.mine_userinfo_ems_msg));
                    emsBunder.putString("key", "postcode");
                    emsBunder.putInt("type", InputType.TYPE_CLASS_NUMBER);
                    startActForResult(InfoEditActivity.class, emsBunder, TAG_EMS);
                    userinfoEmsEdit.clearFocus();
                    break;
                case R.id.userinfo_addr_edit:
                    Bundle addrBunder = new Bundle();
                    addrBunder.putString("title", "详细地址");
                    addrBunder.putString("val", userinfoAddrEdit.getText().toString().trim());
                    addrBunder.putString("msg", "请输入您的详细地址");
                    addrBunder.putString("key", "address");
                    addrBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                    startActForResult(InfoEditActivity.class, addrBunder, TAG_ADDR);
                    userinfoAddrEdit.clearFocus();
                    break;
                case R.id.userinfo_comp_edit:
                    Bundle compBunder = new Bundle();
                    compBunder.putString("title", getString(R.string.mine_userinfo_comp));
                    compBunder.putString("val", userinfoCompEdit.getText().toString().trim());
                    compBunder.putString("msg", getString(R.string.mine_userinfo_comp_msg));
                    compBunder.putString("key", "company");
                    compBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                    startActForResult(InfoEditActivity.class, compBunder, TAG_COMP);
                    userinfoCompEdit.clearFocus();
                    break;
                case R.id.userinfo_job_edit:
                    Bundle jobBunder = new Bundle();
                    jobBunder.putString("title", getString(R.string.mine_userinfo_job));
                    jobBunder.putString("val", userinfoJobEdit.getText().toString().trim());
                    jobBunder.putString("msg", getString(R.string.mine_userinfo_job_msg));
                    jobBunder.putString("key", "position");
                    jobBunder.putInt("type", InputType.TYPE_CLASS_TEXT);
                    startActForResult(InfoEditActivity.class, jobBunder, TAG_JOB);
                    userinfoJobEdit.clearFocus();
                    break;
                default:
                    break;
            }
        }
    }
    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<-------------------------------

    // ============= OnActivityResult Method ================>>>>>>>>>>>>>>>>>>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks the source. The image branches return early on success and skip
        // super.onActivityResult; every other path reaches it.
        switch (requestCode) {
            case TAKE_PHOTO_CODE:
                // A camera result carries a Bitmap under the "data" extra; BitmapUtils saves it
                // and the returned path becomes picturePath for display and upload.
                if (data != null && data.getExtras() != null) {
                    //fixme We get small picture  only.
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    picturePath = BitmapUtils.saveImageToGallery(mContext, imageBitmap);
                    setImg(picturePath);
                    return;
                }
                break;
            case SELECT_IMG_CODE:
                // A null Intent is treated as cancelled and shows a 取消 (cancel) toast.
                if (data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        // Above API 19 the Uri is resolved by ImageUtils.getRealPathFromUri. At 19
                        // or below, the MediaStore DATA column of the picked row is read directly.
                        // Any exception is printed and control falls through to super.
                        if (Build.VERSION.SDK_INT > 19) {
                            picturePath = ImageUtils.getRealPathFromUri(this, selectedImage);
                        } else {
                            String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                            // Moves to the single picked row before reading its path column; the
                            // cursor is closed after reading.
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePathColumns[0]);
                            picturePath = c.getString(columnIndex);
                            c.close();
                        }
                        setImg(picturePath);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AToast.show(mContext, "取消");
                }
                break;
            // Each editor result writes its "value" extra into the matching EditText; a null
            // Intent leaves the field unchanged.
            case TAG_NAME:
                if (data != null) {
                    userinfoNameEdit.setText(data.getStringExtra("value"));
                }
                break;
            case TAG_ADDR:
                if (data != null) {
                    userinfoAddrEdit.setText(data.getStringExtra("value"));
                }
                break;
            case TAG_COMP:
                if (data != null) {
                    userinfoCompEdit.setText(data.getStringExtra("value"));
                }
                break;
            case TAG_EMAIL:
                if (data != null) {
                    userinfoEmailEdit.setText(data.getStringExtra("value"));
                }
                break;
            case TAG_EMS:
                if (data != null) {
                    userinfoEmsEdit.setText(data.getStringExtra("value"));
                }
                break;
            case TAG_JOB:
                if (data != null) {
                    userinfoJobEdit.setText(data.getStringExtra("value"));
                }
                break;
            case TAG_PHONE:
                if (data != null) {
                    userinfoPhoneEdit.setText(data.getStringExtra("value"));
                }
                break;
            default:
                break;
        }
        // Reached for editor results, cancelled or failed image picks and unknown codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
    //<<<<<<<<<<<<<<<<<<<<<<<<<<===================================


    // 设置头像
    private void setImg(String path) {
        // Draws the avatar from a local file right after a camera or gallery result; the upload
        // still waits for onSave.
        ImageLoader.displayIcon(userinfoImg, new File(path));
    }

    // ==========  TimePicker Method ==========>>>>>>>>>>>>>>>>>>>>>>>>

    /**
     * 打开日期选择器（年月日）
     *
     * @param cacheDate 默认转动到的时间
     */
    private void openTimePicker(String cacheDate) {
        // The picker opens on cacheDate when it is non-empty, otherwise on today; text that fails
        // to parse also ends up as now through getDate.
        Calendar cacheCalendar = Calendar.getInstance();
        if (!"".equals(cacheDate)) {
            cacheCalendar.setTime(getDate(cacheDate));
        }
        // 可选范围为近100年
        Calendar calendar = Calendar.getInstance();
        // Selectable years run from the current year minus 100 to the current year, so in year Y
        // the wheel offers Y-100 to Y. The chosen date is written back in yyyy-MM-dd form.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                userinfoBirthEdit.setText(getTime(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setOutSideCancelable(false)
                .setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR))
                .setDate(cacheCalendar)
                .build();
        pvTime.show();
    }

    /**
     * Formats with the same yyyy-MM-dd pattern getDate parses, so birthday text round-trips
     * between picker and edit. A new formatter is built per call, so none is shared.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * String to date
     *
     * @param dateStr String
     * @return Date
     */
    public static Date getDate(String dateStr) {
        // Parses yyyy-MM-dd. If parsing throws, the stack trace is printed and the Date created
        // before the try, the current time, is returned, so bad text opens the picker on today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateParse = new Date();
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            sdf.format(date);
            dateParse = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateParse;
    }

    // <<<<<<<<<<<<<<<<<<<--------------------------------


    /**
     * 物理退出键监听 </>
     * 解决pvTime弹出时，back键盘会销毁当前Activity<br>
     * 优先销毁popWindow
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open birthday picker, then an open sex picker, and only with
        // neither showing goes to the base handling; other keys go straight to the base. After a
        // dismiss it returns false without calling super, so the base back handling is skipped for
        // that press.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (null != pvTime && pvTime.isShowing()) {
                    pvTime.dismiss();
                } else if (optionsPickerView != null && optionsPickerView.isShowing()) {
                    optionsPickerView.dismiss();
                } else return super.onKeyDown(keyCode, event);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * 设置头像 上传图片  dialog
     */
    private void showSelectDialog() {
        // Bottom-aligned dialog with two choices: item 1 takes a photo and item 2 picks from the
        // gallery. Each runs its permission check, then dismisses the dialog if it is still
        // showing.
        final SelectDialog dialog = new SelectDialog(mContext, R.style.CustomDialog);
        dialog.setOnItemClickListener(new SelectDialog.OnItemClickListener() {
            @Override
            public void onItem1Click() {
                takePhotoCheck();
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onItem2Click() {
                selectImgCheck();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 权限的check
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void takePhotoCheck() {
        // The camera opens directly when PermissionUtils.checkPermission returns false. When it
        // returns true nothing more happens here; a later onRequestPermissionsResult with
        // TAKE_PHOTO_CODE opens the camera if access is granted.
        String cameraPerm = Manifest.permission.CAMERA;
        if (!PermissionUtils.checkPermission(this, cameraPerm, TAKE_PHOTO_CODE))
            takePhoto();
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture starts only if some activity can handle the intent; with none, the choice does
        // nothing.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, TAKE_PHOTO_CODE);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void selectImgCheck() {
        // Both storage permissions share one request code, so verifyPermissions requires both to
        // be granted before the gallery opens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!PermissionUtils.checkPermission(this, perms, SELECT_IMG_CODE))
            selectImg();
    }

    private void selectImg() {
        // Picks from the external images store, and the transition animation is applied as the
        // picker opens.
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picture, SELECT_IMG_CODE);
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant results arrive under the same codes used for the image requests. The camera needs
        // its first result granted; the gallery needs every result granted. A denial shows a
        // toast, and super is called for every code.
        switch (requestCode) {
            case TAKE_PHOTO_CODE:
                boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraAccepted) {
                    takePhoto();
                } else {
                    AToast.show(mContext, "您已拒绝该应用使用相机功能！");
                }
                break;
            case SELECT_IMG_CODE:
                if (verifyPermissions(grantResults)) {
                    selectImg();
                } else {
                    AToast.show(mContext, "您已拒绝该应用读写外置储存卡！");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true only when there is at least one result and all of them are PERMISSION_GRANTED.
     * For example, {GRANTED, GRANTED} gives true, while {GRANTED, DENIED} and an empty array give
     * false.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
