/*
 * Fills each order row with the user name, the consultation kind and price, a status dot and
 * label, the purchase and end times, and a bt_income button shown only for some statuses.
 * IncomeActivity reacts to taps on that button through the child-click hook registered at the end
 * of convert.
 */
package com.garriro.iceriver.mynew;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.IncomeBean;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeBean.DataBean,BaseViewHolder> {


    public IncomeAdapter(int layoutResId, @Nullable List<IncomeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.DataBean item) {

        helper.setText(R.id.item_circle_team_text_info, item.getUser_name());
        // Read once here and used again by the button check further down.
        String status = item.getStatus();
        // Order type "0" clears tv_price (the row may be recycled). Every other type writes the price
        // there with a "+" prefix.
        if (item.getOrder_type().equals("0")){
            helper.setText(R.id.item_circle_team_text_info2, "免费咨询");
            helper.setText(R.id.tv_price, "");
        }else {
            helper.setText(R.id.item_circle_team_text_info2,
                    "按次咨询");
            helper.setText(R.id.tv_price, "+  " + item.getPrice() + " 元" );
        }

        // Status "0" gets the green point and status "1" the red one. Any other status clears the
        // image and label (the row may be recycled).
        if (item.getStatus().equals("0")) {
            helper.setImageResource(R.id.imageView3, R.drawable.green_point);
            helper.setText(R.id.item_circle_team_text_info3, "进行中");

            helper.getView(R.id.bt_income).setVisibility(View.INVISIBLE);
        } else if (item.getStatus().equals("1")) {
            helper.setImageResource(R.id.imageView3, R.drawable.red_point);
            helper.setText(R.id.item_circle_team_text_info3, "已完成");
        } else {
            helper.setImageResource(R.id.imageView3, 0);
            helper.setText(R.id.item_circle_team_text_info3, "");
        }
        // Sets the button's visibility for every row after the status block above, so this choice
        // wins: visible for status "2" or "3", invisible otherwise, including for "0" and "1".
        Button button = helper.getView(R.id.bt_income);
        if (status.equals("2") || status.equals("3")) {
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_gettime, "购买时间:     " + item.getPay_time());
        helper.setText(R.id.tv_overtime, "到期时间:     " + item.getEnd_time());
        // Registers bt_income so its taps reach the item-child click listener that IncomeActivity
        // sets on the adapter.
        helper.addOnClickListener(R.id.bt_income);
    }

}
