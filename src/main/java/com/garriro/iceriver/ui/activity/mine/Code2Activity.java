/*
 * Shows the signed-in user's QR card screen. The header title and back arrow are set first. Then
 * one POST with the token parameters fetches the profile, and its reply fills the avatar, sex
 * badge, QR image, name, position and company. The long-press on the QR image is only wired inside
 * that reply, so saving is possible only once a QR URL is known. Confirming the save prompt shows
 * a progress dialog, downloads the QR URL to a file, decodes it into a bitmap, saves it to the
 * gallery and then closes both dialogs.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.MineUserInfoQrCodeEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.UserInfoUtils;
import com.garriro.iceriver.widget.ImageDownloadTask;
import com.garriro.iceriver.widget.SquareImageView;
import com.welvatro.devlibrary.utils.BitmapUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class Code2Activity extends BaseMWhiteStatusActivity {
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.mine_qr_code_img)
    CircleImageView mineQrCodeImg;
    @BindView(R.id.mine_qr_code_img_sex)
    CircleImageView mineQrCodeImgSex;
    @BindView(R.id.mine_qr_code_text_name)
    TextView mineQrCodeTextName;
    @BindView(R.id.mine_qr_code_text_job)
    TextView mineQrCodeTextJob;
    @BindView(R.id.mine_qr_code_text_comp)
    TextView mineQrCodeTextComp;
    @BindView(R.id.mine_qr_code_img_code)
    SquareImageView mineQrCodeImgCode;
    /**
     * Bound by the binder but never written to in this class, so it keeps whatever the layout
     * gives it.
     */
    @BindView(R.id.mine_qr_code_text_wx)
    TextView mineQrCodeTextWx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_code2;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("我的二维码");
        // The back arrow only finishes; there is nothing to save on this screen.
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request sends only the token parameters. The reply arrives as Object and is cast in
        // onSuccess, so the entity class passed here must match that cast.
        HttpLoader.post("https://app.example/index.php?g=Users&m=user&a=qr_code", TokenParams.getParams(), MineUserInfoQrCodeEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                MineUserInfoQrCodeEntity response = (MineUserInfoQrCodeEntity) o;
                // Final so the long-click and dialog callbacks below can capture it and reuse its
                // QR URL after onSuccess has returned.
                final MineUserInfoQrCodeEntity.DataBean data = response.getData();
                // Avatar and QR image go through different ImageLoader methods, while the sex
                // badge is chosen by UserInfoUtils from the raw sex value.
                ImageLoader.displayIcon(mineQrCodeImg, data.getHeadimg());
                UserInfoUtils.setSex(mineQrCodeImgSex, data.getSex());
                ImageLoader.displayImg(mineQrCodeImgCode, data.getQr_code());
                mineQrCodeTextName.setText(data.getReal_name());
                mineQrCodeTextJob.setText(data.getPosition());
                mineQrCodeTextComp.setText(data.getCompany());
                // The listener is attached here rather than in afterOnCreate because the URL it
                // downloads comes from this reply; before the reply arrives, a long press has no
                // handler.
                mineQrCodeImgCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DialogUtils.showHintDialog(Code2Activity.this, "我的二维码", "是否保存二维码到本地", "保存", new DialogUtils.OnSubmitListener() {
                            @Override
                            public void onClick(final Dialog dialog) {
                                // The progress dialog covers the download, which finishes later in
                                // onFinish.
                                showProgressDialog();
                                new ImageDownloadTask(mContext, new ImageDownloadTask.OnFinish() {
                                    @Override
                                    public void onFinish(File file) {
                                        // No BitmapFactory.Options are passed, so the file is
                                        // decoded at full size into memory before being handed to
                                        // the gallery helper.
                                        BitmapUtils.saveImageToGallery(mContext, BitmapFactory.decodeFile(file.getAbsolutePath()));
                                        // Both dialogs are closed only in onFinish, so the confirm
                                        // prompt stays open for the whole download.
                                        dismissProgressDialog();
                                        dialog.dismiss();
                                    }
                                }).execute(data.getQr_code());
                            }
                        }, true);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        });
    }
}
