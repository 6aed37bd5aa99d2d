/*
 * Binds a RecyclerView of PersonRecordEntity.DataBean records. Each row shows the doctor, time,
 * base text and result text, plus two nested ListViews fed by PersonCureListAdapter and
 * PersonCureNowListAdapter. Each bind attaches two listeners. A CheckBox listener writes the
 * selection back to the entity and restyles the title, line and frame. A tab click shows or hides
 * the row's tabDiv section. Selection is kept on the entity, so a recycled row is redrawn from
 * data.isSelected() rather than from whatever the reused view showed.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.PersonRecordEntity;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleChangeDoctorRcAdapter extends RecyclerView.Adapter<CircleChangeDoctorRcAdapter.RcViewHolder> {

    /**
     * The empty list is replaced by the constructor argument. The caller's list is held by
     * reference, not copied, and every element must be a PersonRecordEntity.DataBean because
     * onBindViewHolder casts it.
     */
    private List<?> mData = new ArrayList<>();

    private View mView;
    private Activity mActivity;
    private Context mContext;

    public CircleChangeDoctorRcAdapter(Activity activity, List<?> data) {
        this.mActivity = activity;
        this.mContext = activity;
        this.mData = data;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself; mView holds
        // only the most recently inflated row and is overwritten on every call.
        mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_circle_changedoctor_rc_item, viewGroup, false);
        return new RcViewHolder(mView);
    }

    /**
     * One flag for the whole adapter, not one per row; the tab click goes by the row's own tabDiv
     * visibility instead.
     */
    private boolean isShowing;

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        final RcViewHolder temp = holder;
        // The unchecked cast throws ClassCastException at bind time if the list holds any other
        // type.
        final PersonRecordEntity.DataBean data = (PersonRecordEntity.DataBean) mData.get(position);
        holder.name.setText(data.getBl_doctor());
        holder.date.setText(data.getBl_time());
        holder.baseInfo.setText(data.getBl_base());
        holder.cureInfo.setText(data.getBl_result());
        // An empty history list hides the whole history block instead of showing an empty
        // ListView; a hidden block keeps any adapter left on the ListView from an earlier binding,
        // just out of view.
        if (data.getHistory_info().size()==0){
            holder.historyLL.setVisibility(View.GONE);
        }else {
            // A fresh adapter is built on every bind, so a reused row never shows the previous
            // record's entries once its block is visible.
            PersonCureListAdapter persionCureAdapter = new PersonCureListAdapter(mContext, data.getHistory_info());
            holder.cureHistory.setAdapter(persionCureAdapter);
            holder.historyLL.setVisibility(View.VISIBLE);
        }
        if (data.getYizhu_info().size()==0){
            holder.nowLL.setVisibility(View.GONE);
        }else {
            PersonCureNowListAdapter persionCureNowAdapter = new PersonCureNowListAdapter(mContext, data.getYizhu_info());
            holder.cureNow.setAdapter(persionCureNowAdapter);
            holder.nowLL.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, and data.setSelected mirrors the box. The
        // selection lives on the entity, and the box is set from it after the listener.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    data.setSelected(true);
                    temp.frame.setVisibility(View.INVISIBLE);
                    temp.title.setTextColor(mContext.getResources().getColor(R.color.cyan));
                    // A selected row gets a 3dp cyan bar.
                    temp.line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(3)));
                    temp.line.setBackgroundResource(R.drawable.bg_bt_circle_cyan);
                } else {
                    data.setSelected(false);
                    temp.frame.setVisibility(View.VISIBLE);
                    temp.title.setTextColor(mContext.getResources().getColor(R.color.gray42));
                    // An unselected row gets a 0.5dp gray line with a 2.5dp top margin, so 0.5 +
                    // 2.5 = 3dp, the same height as the selected bar, and the content below does
                    // not shift when the box toggles.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(0.5f));
                    lp.setMargins(0, dp2px(2.5f), 0, 0);
                    temp.line.setLayoutParams(lp);
                    temp.line.setBackgroundResource(R.color.gray13);
                }
            }
        });
        // CompoundButton calls the listener only when the state actually changes. For example, a
        // recycled row left checked and bound to an unselected entity fires the listener with
        // false and turns gray. A row whose box already matches keeps the styling it had, which is
        // the same state's styling.
        holder.check.setChecked(data.isSelected());
        isShowing = true;
        holder.tabLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is read from the view itself, not stored. Bind never sets
                // tabDiv, so a recycled row opens in whatever state its view last had.
                if (temp.tabDiv.getVisibility() == View.VISIBLE) {
                    temp.tabDiv.setVisibility(View.GONE);
                    temp.tabIcon.setImageResource(R.drawable.ic_res_down_gray);
                    // Collapsed rows show the "展开" label with a down icon; expanded rows show "收起"
                    // with an up icon.
                    temp.tabText.setText("展开");
                    isShowing = !isShowing;
                } else {
                    temp.tabDiv.setVisibility(View.VISIBLE);
                    temp.tabIcon.setImageResource(R.drawable.ic_res_up_gray);
                    temp.tabText.setText("收起");
                    isShowing = !isShowing;
                }
            }
        });
    }

    /**
     * Converts density-independent pixels to pixels through DensityUtils, using the adapter's
     * context for the screen density.
     */
    private int dp2px(float value) {
        return DensityUtils.dip2px(mContext, value);
    }


    @Override
    public int getItemCount() {
        // The count is the data size alone; this adapter adds no header or footer rows.
        return mData.size();
    }

    /**
     * Looks up each child once, when the row is inflated, so each bind only sets content on views
     * that are already found.
     */
    class RcViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        CheckBox check;
        View line;
        TextView name;
        TextView date;
        TextView baseInfo;
        TextView cureInfo;
        TagFlowLayout imgs;
        ListView cureHistory;
        ListView cureNow;
        FrameLayout frame;
        LinearLayout tabLL;
        TextView tabText;
        ImageView tabIcon;
        LinearLayout tabDiv;

        LinearLayout historyLL;
        LinearLayout nowLL;

        public RcViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_circle_change_title);
            check = (CheckBox) itemView.findViewById(R.id.item_circle_change_check);
            line = itemView.findViewById(R.id.item_circle_change_line);
            name = (TextView) itemView.findViewById(R.id.item_circle_change_name);
            date = (TextView) itemView.findViewById(R.id.item_circle_change_date);
            baseInfo = (TextView) itemView.findViewById(R.id.item_circle_change_base_info);
            cureInfo = (TextView) itemView.findViewById(R.id.item_circle_change_cure_info);
            imgs = (TagFlowLayout) itemView.findViewById(R.id.item_circle_change_flow_imgs);
            cureHistory = (ListView) itemView.findViewById(R.id.item_circle_change_cure_history);
            cureNow = (ListView) itemView.findViewById(R.id.item_circle_change_cure_now);
            frame = (FrameLayout) itemView.findViewById(R.id.item_circle_change_frame);
            tabLL = (LinearLayout) itemView.findViewById(R.id.item_circle_change_ll);
            tabText = (TextView) itemView.findViewById(R.id.item_circle_change_text_tab);
            tabIcon = (ImageView) itemView.findViewById(R.id.item_circle_change_img_icon);
            tabDiv = (LinearLayout) itemView.findViewById(R.id.item_circle_change_ll_div);

            // These wrappers around the two ListViews are what bind hides or shows, depending on
            // whether the matching list is empty.
            historyLL = (LinearLayout) itemView.findViewById(R.id.item_circle_change_cure_history_ll);
            nowLL = (LinearLayout) itemView.findViewById(R.id.item_circle_change_cure_now_ll);
        }
    }
}
