/*
 * Shows a QR card for a record passed in the "data" intent extra instead of one fetched from the
 * server. It reuses the same layout as Code2Activity. Everything is filled synchronously in
 * afterOnCreate: the avatar loads through Glide with a default drawable on error, the sex badge is
 * hidden, and the QR image, user name, position, company and the record's own name in tv1 are set.
 * Long-pressing the QR image asks to save it. Confirming downloads the QR URL to a file, decodes
 * it, stores it in the gallery and closes both dialogs.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.NewCircleTeamListEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.ImageDownloadTask;
import com.garriro.iceriver.widget.SquareImageView;
import com.welvatro.devlibrary.utils.BitmapUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class NewCode2Activity extends BaseMWhiteStatusActivity {
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.mine_qr_code_img)
    CircleImageView mineQrCodeImg;

    @BindView(R.id.mine_qr_code_text_name)
    TextView mineQrCodeTextName;
    @BindView(R.id.mine_qr_code_text_job)
    TextView mineQrCodeTextJob;
    @BindView(R.id.mine_qr_code_text_comp)
    TextView mineQrCodeTextComp;
    @BindView(R.id.mine_qr_code_img_code)
    SquareImageView mineQrCodeImgCode;
    /**
     * Bound but never given text in this class.
     */
    @BindView(R.id.mine_qr_code_text_wx)
    TextView mineQrCodeTextWx;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.mine_qr_code_img_sex)
    CircleImageView mineQrCodeImgSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_code2;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("我的二维码");
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The extra is required and must be a NewCircleTeamListEntity.DataBean. If it is missing,
        // data is null and the first getter below throws NullPointerException.
        final NewCircleTeamListEntity.DataBean data = (NewCircleTeamListEntity.DataBean) getIntent().getSerializableExtra("data");

        RequestOptions options = new RequestOptions();
        // The error drawable is set on this options object in place and applied to the avatar
        // request below; it is shown only if that load fails.
        options.error(R.drawable.ic_img_defualt);

        Glide.with(mContext).load(data.getUser_headimg()).apply(options).into(mineQrCodeImg);
        // The badge view is still bound, but it is hidden here rather than filled.
        mineQrCodeImgSex.setVisibility(View.GONE);

        ImageLoader.displayImg(mineQrCodeImgCode, data.getQcode());
        mineQrCodeTextName.setText(data.getUser_name());
        mineQrCodeTextJob.setText(data.getPosition());
        mineQrCodeTextComp.setText(data.getCompany());
        // tv1 shows the record's own name, separate from the user name shown above.
        tv1.setText(data.getName());
        // The data is already present, so the listener is attached immediately rather than after a
        // network reply.
        mineQrCodeImgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showHintDialog(NewCode2Activity.this, "我的二维码", "是否保存二维码到本地", "保存", new DialogUtils.OnSubmitListener() {
                    @Override
                    public void onClick(final Dialog dialog) {
                        showProgressDialog();
                        new ImageDownloadTask(mContext, new ImageDownloadTask.OnFinish() {
                            @Override
                            public void onFinish(File file) {
                                // The file is decoded at full size, since no BitmapFactory.Options
                                // are passed, before being saved to the gallery.
                                BitmapUtils.saveImageToGallery(mContext, BitmapFactory.decodeFile(file.getAbsolutePath()));
                                dismissProgressDialog();
                                // The confirm dialog stays open until the download finishes and is
                                // closed only after the progress dialog.
                                dialog.dismiss();
                            }
                        }).execute(data.getQcode());
                    }
                }, true);
                // Consuming the long press stops a normal click from following it.
                return true;
            }
        });
    }
}
