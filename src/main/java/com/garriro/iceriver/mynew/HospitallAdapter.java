/*
 * Fills each row of a RecyclerView list with one hospital's name, taken from the
 * HospitallBean.DataBean items supplied at construction.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.HospitallBean;

import java.util.List;

public class HospitallAdapter extends BaseQuickAdapter<HospitallBean.DataBean,BaseViewHolder> {

    /**
     * layoutResId is the row layout, which must contain tv_hospitall; data may be null.
     */
    public HospitallAdapter(int layoutResId, @Nullable List<HospitallBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitallBean.DataBean item) {
        // An empty name clears the text the recycled view had.
        if (!item.getHospital_name().isEmpty()){
            helper.setText(R.id.tv_hospitall,item.getHospital_name());
        } else {
            helper.setText(R.id.tv_hospitall, "");
        }
    }
}
