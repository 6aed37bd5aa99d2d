/*
 * Binds the same team row layout as CircleTeamRcAdapter, but through the project's BaseAdapter
 * with typed CircleTeamListEntity.DataBean items, so convert receives each item already cast. Rows
 * with status 0 or 1 get only a label and no action. Rows with status 2 get an apply button that
 * posts the row's team_id with the token parameters and shows a hint dialog on success. The
 * Activity kept from the constructor serves only as the dialog's host.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleTeamListEntity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleTeamRcAdapter1 extends BaseAdapter<CircleTeamListEntity.DataBean> {
    private Activity activity;

    /**
     * The layout id and the data list go up to BaseAdapter; the data may be null, as the
     * annotation marks.
     */
    public CircleTeamRcAdapter1(@Nullable List<CircleTeamListEntity.DataBean> data, Activity activity) {
        super(R.layout.activity_circle_team_rc_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleTeamListEntity.DataBean item) {
        // Logs the last element of the list on every bind, so it relies on the list being
        // non-empty whenever rows are bound.
        Log.d("sss", mData.get(mData.size() - 1).toString());
        CircleImageView head=helper.getView(R.id.item_circle_team_img_img);
        // The button is fetched directly because a click listener has to be set on it, which
        // helper.setText alone cannot do.
        FontsNormalTextView button=helper.getView(R.id.item_circle_team_text_button);
        ImageLoader.displayIcon(head, item.getHeadimg());
        helper.setText(R.id.item_circle_team_text_name, item.getReal_name());
        helper.setText(R.id.item_circle_team_text_info, item.getAbstractX());
        if (item.getStatus() == 0) {
            helper.setText(R.id.item_circle_team_text_button,"参团申请中");
            // Clearing here and at status 1 stops a recycled holder from keeping the apply
            // listener of an earlier row.
            button.setOnClickListener(null);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.item_circle_team_text_button,"退出团队");
            // Unlike CircleTeamRcAdapter, a member row here gets the quit label but sends no
            // request.
            button.setOnClickListener(null);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.item_circle_team_text_button,"申请加入");
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HttpParams params = TokenParams.getParams();
                    params.put("team_id", item.getTeam_id());
                    // Only success is handled; the item and its status are left unchanged after
                    // the post.
                    HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=applyTeam", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object o) {
                            DialogUtils.showHintDialog(activity, "提示", "您已向“" + item.getReal_name() + "”发出学习 申请，通过后将成为“" + item.getReal_name() + "”学生，可随时咨询" + item.getReal_name() + "。。", "确定", new DialogUtils.OnSubmitListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });
        }
    }


}
