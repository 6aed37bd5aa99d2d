/*
 * Turns each withdrawal record into one row showing out_biz_no, the formatted add time, the amount
 * after a yuan sign, and a coloured status label. BaseQuickAdapter inflates layoutResId for each
 * row and calls convert with its item.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.withdrawBean;
import com.garriro.iceriver.utils.DateUtils;

import java.util.List;

public class WithdrawDetailsAdapter extends BaseQuickAdapter<withdrawBean.DataBean, BaseViewHolder> {

    public WithdrawDetailsAdapter(int layoutResId, @Nullable List<withdrawBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, withdrawBean.DataBean item) {

        helper.setText(R.id.tv_num,item.getOut_biz_no());
        helper.setText(R.id.tv_num2, DateUtils.timedate2(item.getAdd_time()));
        // The amount string is shown as given after "¥ ", with no number formatting.
        helper.setText(R.id.tv_money,"¥ "+item.getPay_money());


        // Status arrives as a string: "0" shows under review in yellow, "1" success in green, and
        // "2" rejected in grey. Any other value matches no case, so this call sets neither text
        // nor colour on tv_money2.
        switch (item.getStatus()){
            case "0":
                helper.setText(R.id.tv_money2,"审核中");
                helper.setTextColor(R.id.tv_money2,App.getApplication().getResources().getColor(R.color.color_yellow_F08519));
                break;
            case "1":
                helper.setText(R.id.tv_money2,"成功");
                helper.setTextColor(R.id.tv_money2,App.getApplication().getResources().getColor(R.color.green_007E40));
                break;
            case "2":
                helper.setText(R.id.tv_money2,"驳回");
                helper.setTextColor(R.id.tv_money2,App.getApplication().getResources().getColor(R.color.gray23));
                break;

        }


    }

}
