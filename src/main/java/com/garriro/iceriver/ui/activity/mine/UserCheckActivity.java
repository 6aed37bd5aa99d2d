/*
 * Runs the screen where a user submits identity and qualification details for a check. It fills
 * the form from the stored user record, then fills it again once the profile request returns and
 * that record has been saved. The user can pick a sex, an area, a hospital and proof images, and
 * commit then validates the form and uploads the fields with the images encoded as Base64 text.
 * The list `datas` backs the image flow layout and decides when the camera button shows. The area
 * ids must be set by the area picker before the hospital list or a commit is allowed, and the
 * stored `is_certification` flag decides whether leaving the screen logs the user out.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.utils.ToastUtils;
import com.netease.nim.uikit.SPUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.UserInfoDao;
import com.garriro.iceriver.entity.response.MineUserCheckEntity;
import com.garriro.iceriver.mynew.HospitallActivity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.ui.activity.login.LoginActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.ImageUtils;
import com.garriro.iceriver.utils.ImgPrewUtils;
import com.garriro.iceriver.utils.PermissionUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.garriro.iceriver.widget.ImagePushTask;
import com.garriro.iceriver.widget.SelectDialog;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.BitmapUtils;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * One `onClick` handles every registered view by switching on the view id; the views are bound by
 * `UserCheckActivity_ViewBinding`.
 */
public class UserCheckActivity extends BaseMWhiteStatusActivity implements OnClickListener {
    @BindView(R.id.item_head_cancle)
    TextView headCancle;
    @BindView(R.id.item_head_enter)
    TextView headEnter;
    @BindView(R.id.item_head_title)
    TextView headTitle;
    @BindView(R.id.identity_name)
    EditText name;
    @BindView(R.id.identity_idcard)
    EditText idcard;
    @BindView(R.id.identity_phone)
    EditText phone;
    @BindView(R.id.identity_email)
    EditText email;
    @BindView(R.id.identity_sex)
    EditText sex;
    @BindView(R.id.identity_hospital)
    EditText hospital;
    @BindView(R.id.identity_addr)
    TextView addr;
    @BindView(R.id.identity_flow)
    TagFlowLayout flow;
    @BindView(R.id.identity_camera)
    ImageView camera;
    @BindView(R.id.identity_commit)
    TextView commit;
    @BindView(R.id.identity_img1)
    ImageView img1;
    @BindView(R.id.identity_img2)
    ImageView img2;
    @BindView(R.id.identity_img3)
    ImageView img3;
    @BindView(R.id.identity_img4)
    ImageView img4;

    /*调用照相机返回图片文件*/
    private String picturePath = "";
    /**
     * File paths of the chosen proof images, in display order. `setImg` appends to it and a
     * thumbnail's delete icon removes from it; at four entries the camera button hides, and
     * `checkInfo` requires at least four.
     */
    private List<String> datas;
    private TagAdapter adapter;
    /**
     * These codes serve as activity request codes and as permission request codes, so both
     * `onActivityResult` and `onRequestPermissionsResult` switch on them.
     */
    private static final int TAKE_PHOTO_CODE = 100;
    private static final int SELECT_IMG_CODE = 101;
    private static final int SELECT_ADDR_CODE = 102;
    private static final int SELECT_HOSPITAL_CODE = 103;

    /**
     * The three ids are set only by the area picker result, so they stay null until an area is
     * picked on this screen, even when the area text came from the stored profile; the commit
     * asks for the area again until then.
     */
    private String district_id;
    private String province_id;
    private String province_name;
    private String city_name;
    private String city_id;
    /**
     * Also overwritten with the hospital name when a hospital result arrives.
     */
    private String district_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_idcheck;
    }

    @Override
    protected void afterOnCreate() {
        // Any value other than "1" turns the top-right button into a logout button, and the cancel
        // button then logs out as well.
        String is_certification = sp.getString("is_certification", "");
        if (!"1".equals(is_certification)) {
            headEnter.setText("退出登录");
        }
        String[] perms = {
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
        };
        // Request code 0 matches no case in `onRequestPermissionsResult`, so only the superclass
        // sees this result.
        PermissionUtils.checkPermission(mActivity, perms, 0);
        headTitle.setText(R.string.mine_identity_title);
        headCancle.setOnClickListener(this);
        sex.setOnClickListener(this);
        commit.setOnClickListener(this);
        camera.setOnClickListener(this);
        addr.setOnClickListener(this);
        headEnter.setOnClickListener(this);
        hospital.setOnClickListener(this);
        datas = new ArrayList<>();
        // Each path is drawn as a 70 dp square thumbnail with its own delete icon.
        adapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_check_imgs, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mContext, 70), DensityUtils.dip2px(mContext, 70));
                view.setLayoutParams(params);
                ImageView imageView = view.findViewById(R.id.check_imgs_img);
                ImageLoader.displayImg(imageView, new File(datas.get(position)));
                final ImageView delete = view.findViewById(R.id.check_imgs_delete);
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // `position` is captured when the view is built, and `notifyDataChanged`
                        // rebuilds every view, so the remaining items are bound to fresh
                        // positions. For example, deleting index 1 of four images leaves three,
                        // and the camera button shows again.
                        datas.remove(position);
                        notifyDataChanged();
                        if (datas.size() < 4) {
                            camera.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return view;
            }
        };
        flow.setAdapter(adapter);
        // The form is filled first from the stored record and then again from the network.
        getData();
        setImgPrew();
        // The four sample certificate images, which the user can tap to preview.
        ImageUtils.setRes(mContext, img1, R.drawable.img_doc_zy);
        ImageUtils.setRes(mContext, img2, R.drawable.img_doc_zy_detail);
        ImageUtils.setRes(mContext, img3, R.drawable.img_doc_zg);
        ImageUtils.setRes(mContext, img4, R.drawable.img_doc_zg_detail);
    }

    private void setImgPrew() {
        // Tapping a sample image opens a preview of the same drawable.
        ImgPrewUtils.openView(this, img1, R.drawable.img_doc_zy);
        ImgPrewUtils.openView(this, img2, R.drawable.img_doc_zy_detail);
        ImgPrewUtils.openView(this, img3, R.drawable.img_doc_zg);
        ImgPrewUtils.openView(this, img4, R.drawable.img_doc_zg_detail);
    }

    private void getData() {
        // `displayData` is passed in as the callback that receives the stored user record.
        UserInfoUtils.getUserInfoDao(new UserInfoUtils.DaoNotNull() {
            @Override
            public void notNull(UserInfoDao dao) {
                displayData(dao);
            }
        });
        // The request runs in every case, so its result can overwrite what the stored record
        // already showed.
        getDataFromNet();
    }

    /**
     * 获取网络数据更新DB
     */
    private void getDataFromNet() {
        HttpLoader.post("https://app.service.example/index.php?g=users&m=user&a=userInfos", TokenParams.getParams(), MineUserCheckEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                // The server fields are written to the record found by the response's user id.
                // Email and sex are not updated here, so those fields keep their stored values.
                MineUserCheckEntity response = (MineUserCheckEntity) o;

                //本地库数据更新
                UserInfoDao dao = UserInfoUtils.getUserInfoDao(response.getData().getUser_id());
                dao.setName(response.getData().getReal_name());
                dao.setIdCard(response.getData().getIdcard());
                dao.setPhone(response.getData().getMobile_phone());
                dao.setHospital(response.getData().getHospital());
                dao.setAddr(response.getData().getPcd());
                dao.save();
                displayData(dao);
            }
        });
    }

    /**
     * Overwrites anything the user has already typed in these seven fields.
     */
    private void displayData(UserInfoDao data) {
        name.setText(data.getName());
        idcard.setText(data.getIdCard());
        phone.setText(data.getPhone());
        email.setText(data.getEmail());
        sex.setText(data.getSex());
        addr.setText(data.getAddr());
        hospital.setText(data.getHospital());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_head_cancle:
                // A user who is not certified cannot just close this screen: the login entries are
                // cleared and the login screen opens. A certified user simply returns.
                String is_certification = sp.getString("is_certification", "");
                if (!"1".equals(is_certification)) {
                    // Clears the token, the IM credentials and the certification flag.
                    editor.putString("token", "").putString("im_username", "").
                            putString("im_pswd", "").putString("is_certification", "").apply();
                    startAct(LoginActivity.class, true);
                } else {
                    finish();
                }
                break;
            case R.id.item_head_enter:
                //退出登录要清空缓存的平台登陆信息
                editor.putString("token", "").putString("im_username", "").
                    putString("im_pswd", "").putString("is_certification", "").apply();
                startAct(LoginActivity.class, true);
                break;
            case R.id.identity_sex:
                openSexPicker();
                break;
            case R.id.identity_hospital:
                Intent selectHospital = new Intent();
                // The hospital list is scoped by all three area ids, which exist only after an
                // area has been picked on this screen.
                if (province_id == null || city_id == null || district_id == null) {
                    ToastUtils.showLongToast("请重新选择地区!");
                } else {
                    selectHospital.putExtra("province_id", province_id);
                    selectHospital.putExtra("city_id", city_id);
                    selectHospital.putExtra("district_id", district_id);
                    selectHospital.setClass(this, HospitallActivity.class);
                    startActivityForResult(selectHospital, SELECT_HOSPITAL_CODE);
                }
                break;

            case R.id.identity_addr:
                // The result arrives under `SELECT_ADDR_CODE`.
                startActForResult(AddrSelectActivity.class, SELECT_ADDR_CODE);
                break;
            case R.id.identity_camera:
                String[] perms = {
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                };
                // The selector is started straight after the request, without waiting for the
                // permission result.
                PermissionUtils.checkPermission(mActivity, perms, 0);
                Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", false);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 4);
                // 选择模式
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                // 开启
                startActivityForResult(intent, SELECT_IMG_CODE);
                break;
            case R.id.identity_commit:
                String paddr = addr.getText().toString().trim();
                String phos = hospital.getText().toString().trim();
                // This requires the area text plus a picked area id, then hospital text. Only
                // after that does `onSave` run the rest of the checks.
                if (paddr.isEmpty() || province_id == null) {
                    ToastUtils.showLongToast("请重新填写地区!");
                } else if (phos.isEmpty()) {
                    ToastUtils.showLongToast("请重新填写医院!");
                } else {
                    onSave();
                }
                break;
            default:
                break;
        }
    }

    private void onSave() {
        // Nothing is sent or shown in progress unless `checkInfo` passes.
        if (checkInfo()) {
            showProgressDialog();
            final String pname = name.getText().toString().trim();
            final String psex = sex.getText().toString().trim();
            String imgStream;
            switch (psex) {
                case "保密":
                    break;
                case "男":
                    break;
                case "女":
                    break;
                default:
                    break;
            }
            final String pidcard = idcard.getText().toString().trim();
            String pphone = phone.getText().toString().trim();
            String pemail = email.getText().toString().trim();
            String paddr = addr.getText().toString().trim();
            String phos = hospital.getText().toString().trim();

            /*压缩一下图片*/
            imgStream = "";
            for (int i = 0; i < datas.size(); i++) {
                if (!TextUtils.isEmpty(datas.get(i))) {
                    Bitmap bm = ImageUtils.compressImg(datas.get(i));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();
                    imgStream = imgStream + Base64.encodeToString(b, Base64.NO_WRAP) + ",";
                    // The bitmap is freed once its bytes have been copied out.
                    bm.recycle();
                }
            }
            imgStream = imgStream.substring(0, imgStream.length() - 1);
            // The request combines the token parameters with the form fields. The area is sent as
            // ids rather than names, and email is not sent.
            HttpParams params = TokenParams.getParams();
            params.put("real_name", pname);
            params.put("idcard", pidcard);
            params.put("mobile_phone", pphone);
            params.put("certificate", imgStream);
            params.put("province", province_id);
            params.put("city", city_id);
            params.put("district", district_id);
            params.put("hospital", phos);
            // On success only the name and id card are written to the local record, and
            // `real_name` is stored through `SPUtils`. The screen closes only for a certified
            // user, so an uncertified user stays here.
            new ImagePushTask(mContext, new ImagePushTask.OnFinish() {
                @Override
                public void succed() {
                    UserInfoDao dao = UserInfoUtils.getUserInfoDao();
                    dao.setName(pname);
                    dao.setIdCard(pidcard);
                    dao.save();
                    AToast.show(mContext, "提交成功");
                    dismissProgressDialog();
                    SPUtils.put(UserCheckActivity.this,"real_name",pname);
                    String is_certification = sp.getString("is_certification", "");
                    if ("1".equals(is_certification)) {
                        finish();
                    }
                }

                @Override
                public void failed() {
                    // On failure the progress dialog is dismissed and the form is left unchanged.
                    dismissProgressDialog();
                }
            }).execute(params);
        }
    }

    /**
     * Returns true only when the name, id card, last picked picture path, area and hospital are
     * all non-empty and at least four images are listed. `picturePath` is not cleared when an
     * image is deleted.
     */
    private boolean checkInfo() {
        boolean check = false;
        String pname = name.getText().toString().trim();
        String pidcard = idcard.getText().toString().trim();
        String paddr = addr.getText().toString().trim();
        String phos = hospital.getText().toString().trim();

        if (TextUtils.isEmpty(pname) || TextUtils.isEmpty(pidcard) || TextUtils.isEmpty(picturePath) || TextUtils.isEmpty(paddr) || TextUtils.isEmpty(phos)) {
            AToast.show(mContext, "请完善信息");
        } else if (datas.size() < 4) {
            AToast.show(mContext, "请上传四张资格证明图片");
        } else {
            check = true;
        }
        return check;
    }


    /**
     * 性别选择器
     */
    private void openSexPicker() {
        // The order of this list matches the picker index `options1`: 0, 1 and 2 map to the three
        // entries.
        final List<String> sexList = new ArrayList<>();
        sexList.add("保密");
        sexList.add("男");
        sexList.add("女");
        OptionsPickerView pickerView = new OptionsPickerView.Builder(
                this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sex.setText(sexList.get(options1));
            }
        }).build();
        pickerView.setPicker(sexList);
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `resultCode` is not checked, and a null `data` is what marks a cancelled pick here.
        Bitmap imageBitmap;
        List<String> path;
        switch (requestCode) {
            case TAKE_PHOTO_CODE:
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    // The camera returns a thumbnail bitmap in the "data" extra. It is saved to
                    // the gallery and its path is appended to the list.
                    imageBitmap = (Bitmap) extras.get("data");
                    picturePath = BitmapUtils.saveImageToGallery(mContext, imageBitmap);
                    setImg(picturePath);
                    // The image cases return early, so `super.onActivityResult` is skipped for
                    // them.
                    return;
                }
                break;
            case SELECT_IMG_CODE:
                if (data != null) {
                    // Every returned path is appended, and `picturePath` ends up holding the last
                    // one.
                    path = data.getStringArrayListExtra("select_result");
                    if (null != path && path.size() > 0) {
                        for (int i = 0; i < path.size(); i++) {
                            picturePath = path.get(i);
                            setImg(picturePath);
                        }
                    }
                    return;
                } else {
                    AToast.show(mContext, "取消");
                }
                break;
            case SELECT_ADDR_CODE:
                if (data != null) {
                    // The area picker returns names and ids. The text joins the names with spaces,
                    // for example "P C D".
                    province_name = data.getStringExtra("province");
                    province_id = data.getStringExtra("province_id");
                    city_name = data.getStringExtra("city");
                    city_id = data.getStringExtra("city_id");
                    district_name = data.getStringExtra("district");
                    district_id = data.getStringExtra("district_id");
                    addr.setText(province_name + " " + city_name + " " + district_name);
                }
                break;
            case SELECT_HOSPITAL_CODE:
                if (data != null) {
                    // The hospital result uses the key "hospitall".
                    district_name = data.getStringExtra("hospitall");
                    hospital.setText(district_name);
                }
                break;
            default:

                break;

        }
        // Reached by the area and hospital results, by unknown codes and by image results with no
        // usable data.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends one path and refreshes the flow layout. The camera button hides once four or more
     * images are listed.
     */
    private void setImg(String picturePath) {
        datas.add(picturePath);
        adapter.notifyDataChanged();
        if (datas.size() >= 4) {
            camera.setVisibility(View.GONE);
        }
    }

    private void showSelectDialog() {
        // Offers two choices, taking a photo or picking an image, and dismisses itself after
        // either one.
        final SelectDialog dialog = new SelectDialog(mContext, R.style.CustomDialog);            //自定义的一个dialog
        dialog.setOnItemClickListener(new SelectDialog.OnItemClickListener() {

            @Override
            public void onItem1Click() {
                takePhotoCheck();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onItem2Click() {
                selectImgCheck();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @TargetApi(23)
    private void takePhotoCheck() {
        // A true result means a permission request was issued; `takePhoto` then runs from
        // `onRequestPermissionsResult` if it is granted.
        boolean askPermission = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, TAKE_PHOTO_CODE);
        if (!askPermission) {
            takePhoto();
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent is only started if some installed app can handle it.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, TAKE_PHOTO_CODE);
        }
    }

    @TargetApi(23)
    private void selectImgCheck() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If a request was issued, `selectImg` runs later from `onRequestPermissionsResult`, and
        // only when every permission was granted.
        boolean askPermission = PermissionUtils.checkPermission(this, permissions, SELECT_IMG_CODE);
        if (!askPermission) {
            selectImg();
        }
    }

    private void selectImg() {
        Intent picture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picture, SELECT_IMG_CODE);
        // Swaps in the left-slide transition for the picker.
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean result;
        switch (requestCode) {
            case TAKE_PHOTO_CODE:
                // Only the first result is checked, since only the camera permission is requested
                // under this code.
                result = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (result) {
                    takePhoto();
                } else {
                    AToast.show(mContext, "您已拒绝该应用使用相机功能！");
                }
                break;
            case SELECT_IMG_CODE:
                // Both storage permissions must be granted.
                result = verifyPermissions(grantResults);
                if (result) {
                    selectImg();
                } else {
                    AToast.show(mContext, "您已拒绝该应用读写外置储存卡！");
                }
                break;
        }
        // The superclass still receives every result, including those the switch ignores.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Used for multi-permission requests. For example, {GRANTED, DENIED} returns false, and an
     * empty array, such as an interrupted request, also returns false.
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
