/*
 * Lets the user pick up to three images for a refund request and shows them as removable tiles.
 * Tapping the camera icon clears the current list and opens a multi-image picker capped at three.
 * The chosen paths come back through onActivityResult, which enables the send button and passes
 * each path to setImg. The datas list is shared by the tag adapter, the delete buttons and setImg.
 * The camera icon is hidden once the list holds three items and is shown again when a deletion
 * drops it below three.
 */
package com.garriro.iceriver.mynew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.BitmapUtils;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 申请退款页
 */

public class AfterSaleActivity extends BaseBindActivity {


    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.identity_flow)
    TagFlowLayout flow;
    @BindView(R.id.identity_camera)
    ImageView camera;
    @BindView(R.id.bt_send)
    Button btSend;
    /**
     * Request codes matched in onActivityResult to tell which launched screen a result comes from.
     */
    private static final int TAKE_PHOTO_CODE = 100;//拍照
    private static final int SELECT_IMG_CODE = 101;//选择图
    /**
     * Holds the path added most recently; after a multi-selection it is the last path in the
     * returned list.
     */
    private String picturePath = "";// 打开相机、截取的图片
    private TagAdapter adapter;
    /**
     * Backing list of image file paths, handed to the adapter by reference, so it is changed in
     * place and followed by notifyDataChanged rather than replaced.
     */
    private List<String> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale;
    }

    @Override
    protected void afterOnCreate() {

        // The send button starts drawn as pressed and ignores clicks until an image selection
        // returns with images.
        btSend.setPressed(true);
        btSend.setClickable(false);
        itemHeadTitle.setText(R.string.after_sale);
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        datas = new ArrayList<>();
        adapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_item_check_imgs, null);
                // Each tile is a fixed 70dp square, converted to pixels for the current screen
                // density.
                inflate.setLayoutParams(new RelativeLayout.LayoutParams(
                        DensityUtils.dip2px(mContext, 70), DensityUtils.dip2px(mContext, 70)));
                ImageView img = (ImageView) inflate.findViewById(R.id.check_imgs_img);
                // Entries are local file paths, so each image is loaded from a File.
                ImageLoader.displayImg(img, new File(datas.get(position)));
                ImageView delete = (ImageView) inflate.findViewById(R.id.check_imgs_delete);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index this tile was built with; after removal the
                        // adapter is notified so the tiles are redrawn from the shortened list.
                        datas.remove(position);
                        notifyDataChanged();
                        // Dropping below the limit of three brings the camera icon back so another
                        // selection can be made.
                        if (datas.size() < 3) {
                            camera.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return inflate;
            }
        };
        flow.setAdapter(adapter);
    }

    @OnClick({R.id.bt_send, R.id.identity_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                ToastUtils.showLongToast("提交申请");
                break;
            case R.id.identity_camera:
                // The list is cleared before the picker opens, so a new selection replaces the old
                // images instead of adding to them; with max_select_count set to 3, a selection
                // then fills at most three slots.
                datas.clear();
                adapter.notifyDataChanged();
                Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra("show_camera", false);
                // max select image amount
                intent.putExtra("max_select_count", 3);
                // single or multi
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, SELECT_IMG_CODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO_CODE:
                if (data != null && data.getExtras() != null) {
                    // The bitmap is taken from the extras under the data key and written to the
                    // gallery, and its saved path goes through setImg like a picked image.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    picturePath = BitmapUtils.saveImageToGallery(mContext, bitmap);
                    setImg(picturePath);
                }
                break;
            case SELECT_IMG_CODE:
                // A null Intent is treated as a cancel and reported with a toast; a non-null one
                // whose list is missing or empty changes nothing.
                if (data != null) {
                    List<String> imgList = data.getStringArrayListExtra("select_result");
                    // Only a non-empty selection enables the send button and clears its pressed
                    // look.
                    if (imgList != null && imgList.size() > 0) {
                        btSend.setPressed(false);
                        btSend.setClickable(true);
                        // Paths are added one at a time; for example, three returned paths take
                        // datas to sizes 1, 2 and 3, and the third call hides the camera icon.
                        for (int i = 0; i < imgList.size(); i++) {
                            picturePath = imgList.get(i);
                            setImg(picturePath);
                        }
                    }
                } else {
                    AToast.show(mContext, "取消");
                }
                break;
        }

    }

    /**
     * Appends one path, refreshes the tiles and hides the camera icon when the count reaches
     * three. It adds regardless of the count, so the three-image limit rests on the picker's
     * max_select_count and on the clear before each selection.
     */
    private void setImg(String picturePath) {
        datas.add(picturePath);
        adapter.notifyDataChanged();
        if (datas.size()>=3) {
            camera.setVisibility(View.GONE);
        }
    }
}
