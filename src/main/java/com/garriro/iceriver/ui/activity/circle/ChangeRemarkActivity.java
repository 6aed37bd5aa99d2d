/*
 * Collects a referral note and an optional photo, then starts ChangeDoctorActivity with the doctor
 * id, patient id, note and image path. The photo comes from the camera or the gallery, and each
 * route first goes through a runtime permission check. If a permission request is needed, its
 * answer arrives in onRequestPermissionsResult under the same request code, which then starts the
 * capture or the pick. The chosen picture comes back in onActivityResult, which sets picturePath
 * and shows the image on the add button. picturePath is the only state the picking flow shares
 * with the submit click.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.ImageUtils;
import com.garriro.iceriver.utils.PermissionUtils;
import com.garriro.iceriver.widget.SelectDialog;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.BitmapUtils;

import java.io.File;

/**
 * 类描述：转诊备注
 */

public class ChangeRemarkActivity extends BaseCyanStatusActivity implements View.OnClickListener {
    /**
     * Each of these two codes does double duty: it tags a permission request and the matching
     * activity result, so the callbacks can tell the camera and gallery routes apart.
     */
    private static final int TAKE_PHOTO_CODE = 100;// 相机请求码
    private static final int SELECT_IMG_CODE = 101;// 选择图片请求码
    /**
     * Stays null until an image is taken or picked. It is passed on as note_img either way, and
     * the next screen skips the image when it is empty.
     */
    private String picturePath;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_remark_button)
    Button circleRemarkButton;
    @BindView(R.id.circle_remark_edit_info)
    EditText circleRemarkEditInfo;
    @BindView(R.id.circle_remark_iv_add)
    ImageView circleRemarkIvAdd;

    private String doc_id, patient_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_change_remark;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("添加备注");

        doc_id = getIntent().getStringExtra("doc_id");
        patient_id = getIntent().getStringExtra("patient_id");

        itemHeadBack.setOnClickListener(this);
        circleRemarkButton.setOnClickListener(this);
        circleRemarkIvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_remark_iv_add:
                showSelectDialog();
                break;
            case R.id.circle_remark_button:
                String content = circleRemarkEditInfo.getText().toString().trim();
                // The note is trimmed first, so text made only of spaces counts as empty and
                // blocks the submit.
                if (TextUtils.isEmpty(content)) {
                    AToast.show(mContext, "请完成备注");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("doc_id", doc_id);
                bundle.putString("patient_id", patient_id);
                bundle.putString("note", content);
                bundle.putString("note_img", picturePath);
                startAct(ChangeDoctorActivity.class, true, bundle);
                break;
            case R.id.item_head_back:
                finish();
                break;
        }
    }

    /**
     * The first item starts the camera route and the second starts the gallery route. The dialog
     * is closed after either choice and is anchored to the bottom of the screen.
     */
    private void showSelectDialog() {
        final SelectDialog dialog = new SelectDialog(mContext, R.style.CustomDialog);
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

    @TargetApi(Build.VERSION_CODES.M)
    private void takePhotoCheck() {
        //检测是否有相机权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, TAKE_PHOTO_CODE)) {
            takePhoto();
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, TAKE_PHOTO_CODE); //启动相机拍照
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void selectImgCheck() {
        // Both storage permissions are checked together. Their grant results are later tested with
        // verifyPermissions, which needs every entry granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        //检测是否有读写存储权限
        if (!PermissionUtils.checkPermission(this, perms, SELECT_IMG_CODE)) {
            selectImg();
        }
    }

    private void selectImg() {
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picture, SELECT_IMG_CODE);
        // The transition is set after the pick is started, so the custom animation replaces the
        // default one for that screen change.
        mActivity.overridePendingTransition(R.anim.start_in_left,R.anim.start_out_left);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_CODE: {
                // If request is cancelled, the result arrays are empty.
                boolean camera = grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (camera) {
                    takePhoto();
                } else {
                    AToast.show(mContext, "您已拒绝该应用使用相机功能！");
                }
                break;
            }
            case SELECT_IMG_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (verifyPermissions(grantResults)) {
                    selectImg();
                } else {
                    AToast.show(mContext, "您已拒绝该应用读写外置储存卡！");
                }
                break;
            }
            default:
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Example: [GRANTED, DENIED] returns false at the second entry. An empty array returns false,
     * so a cancelled request never counts as a grant.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO_CODE:
                // Data is null when the camera is cancelled, and then the call falls through to
                // the super call. Without an output URI, the capture intent returns a small bitmap
                // in the "data" extra, which is saved to the gallery to get a file path.
                if (data == null || data.getExtras() == null) {
                    break;
                }
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                picturePath = BitmapUtils.saveImageToGallery(mContext, imageBitmap);
                setImg(picturePath);
                // The handled cases return early and skip the super call. Only an unhandled code
                // or a cancelled pick reaches it. resultCode is not checked here.
                return;
            case SELECT_IMG_CODE:
                if (data != null) {
                    Uri selectImg = data.getData();
                    // Above KITKAT the path is resolved by ImageUtils. KITKAT itself and older
                    // versions read the DATA column of the returned content URI directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        picturePath = ImageUtils.getRealPathFromUri(this, selectImg);
                    } else {
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        Cursor c =
                                getContentResolver().query(selectImg, filePathColumns, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        picturePath = c.getString(columnIndex);
                        c.close();
                    }
                    setImg(picturePath);
                    return;
                } else {
                    AToast.show(mContext, "取消");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the file into the add button itself, so the tapped tile shows the chosen image.
     */
    private void setImg(String path) {
        ImageLoader.displayIcon(circleRemarkIvAdd, new File(path));
    }
}
