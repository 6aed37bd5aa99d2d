/*
 * Fills the rows of a menu list from MineListEntity items: an icon, a title and a status text,
 * which is made clickable when it has text. AbsBaseAdapter calls onCreateViewHolder to get a
 * holder, whose initView inflates the row and finds its views, and then calls initData to fill
 * them. initData works through the holder field, so it relies on onCreateViewHolder having just
 * stored the holder for the row being filled.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.MineListEntity;
import com.garriro.iceriver.ui.activity.mine.CheckFailActivity;
import com.garriro.iceriver.ui.activity.mine.UserBaseInfoActivity;
import com.welvatro.devlibrary.ui.base.AbsBaseAdapter;
import com.welvatro.devlibrary.ui.base.BaseHolder;

import java.util.List;

public class MineListAdapter extends  AbsBaseAdapter<MineListEntity> {
    private ViewHolder holder;
    private Activity mActivity;
    private Context mContext;

    public MineListAdapter(Activity activity, List<MineListEntity> data) {
        super(activity,data);
        mActivity = activity;
        mContext = activity;
    }



    @Override
    protected void initData(int position, final MineListEntity data) {

        holder.icon.setImageResource(data.getIcon());
        holder.title.setText(data.getTitle());
        // The status is made visible on every call, even when its text is empty.
        holder.status.setVisibility(View.VISIBLE);
        holder.status.setText(data.getStatus());
        // A listener is attached only when the status has text. What the click does depends on the
        // row title, not on the position.
        if (!TextUtils.isEmpty(data.getStatus())) {
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A switch on a String compares with equals. Titles other than the two listed
                    // do nothing when clicked.
                    switch (data.getTitle()) {
                        case "身份验证"://点击后跳到认证页面，只有认证失败状态才能点击
                            if ("认证失败".equals(data.getStatus())) {
                                mContext.startActivity(new Intent(mContext, CheckFailActivity.class));
                                mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);

                            }
                            break;
                        case "个人资料":
                            // The "个人资料" row opens UserBaseInfoActivity whatever its status text
                            // is.
                            mContext.startActivity(new Intent(mContext, UserBaseInfoActivity.class));
                            mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected BaseHolder onCreateViewHolder() {
        // Stored in the field so that initData can reach the views of the holder just built.
        holder = new ViewHolder();
        return holder;
    }

    class ViewHolder extends BaseHolder<MineListEntity> {
        public ImageView icon;
        public TextView title;
        public TextView status;
        @Override
        protected View initView() {
            // Inflated with no parent, so the row layout's root layout parameters are not applied
            // here.
            View view = View.inflate(mContext, R.layout.fragment_mine_list_item, null);
            icon = (ImageView) view.findViewById(R.id.item_mine_img_icon);
            title = (TextView) view.findViewById(R.id.item_mine_text_title);
            status = (TextView) view.findViewById(R.id.item_mine_text_status);
            return view;
        }
    }
}
