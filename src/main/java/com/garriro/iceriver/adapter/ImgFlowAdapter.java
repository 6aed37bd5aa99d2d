/*
 * Supplies the cells of a TagFlowLayout, one per URL string: each becomes a centre-cropped
 * ImageView that loads the picture and is wired to a preview through ImgPrewUtils. The same list
 * goes to TagAdapter and is kept in datas, and getView indexes into it by position.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.ImgPrewUtils;
import com.welvatro.devlibrary.ui.base.BaseApplication;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ImgFlowAdapter extends TagAdapter<String>{
    List<String> datas;
    Activity mActivity;

    public ImgFlowAdapter(Activity activity,List<String> datas) {
        super(datas);
        this.datas= datas;
        mActivity = activity;
    }

    @Override
    public View getView(FlowLayout parent, final int position, String s) {
        // A new view is built on every call, using the application context rather than the
        // activity. Its width and height are both 60 dp, converted to pixels by DensityUtils.
        ImageView imageView = new ImageView(BaseApplication.mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(BaseApplication.mContext, 60.0F),
                DensityUtils.dip2px(BaseApplication.mContext, 60.0F)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(5,5,5,5);
        ImageLoader.displayImg(imageView,datas.get(position));
        // The activity is passed so the preview opened from this image can be started from it.
        ImgPrewUtils.openView(mActivity,imageView,datas.get(position));
        return imageView;
    }

}
