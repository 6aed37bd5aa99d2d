/*
 * Shows a list of patients, each row with avatar, name and fee, and runs in one of two modes
 * chosen by isChoose. In normal mode, tapping a row opens PersonChatActivity for that patient, and
 * a message icon is shown only when the patient has a NIM account. In choose mode, a checkbox
 * replaces the icon and each tap toggles both mMap (position to checked) and selectList (checked
 * positions in tap order). initMap resets that selection state; it runs from the constructor,
 * clearCheck and each switch into choose mode. Long clicks and icon taps are passed to the
 * optional listeners by position.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.PatientInfoDao;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的病人的适配器
 */
public class PersonHeaderRcAdapter extends RecyclerView.Adapter<PersonHeaderRcAdapter.HeaderViewHolder> {

    /**
     * Elements are cast to PatientInfoDao in onBindViewHolder, so any other element type throws
     * ClassCastException at bind time.
     */
    private List<?> mData = new ArrayList<>();
    private Activity mActivity;
    private Context mContext;
    private OnLongClickListener onLongClickListener;
    private OnItemMsgClickListener onItemMsgClickListener;

    private boolean isChoose = false;
    private String p_id = "";
    /**
     * Checked state per adapter position; read by onBindViewHolder to restore the checkbox when a
     * row is rebound.
     */
    private ArrayMap<Integer, Boolean> mMap = new ArrayMap<>();
    /**
     * Positions checked in choose mode, in the order they were checked; replaced with a new list
     * by every initMap call.
     */
    private ArrayList<Integer> selectList;

    public interface OnLongClickListener {
        boolean onLongClick(int position);
    }

    public interface OnItemMsgClickListener {
        void OnItemMsgClick(int position);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnItemMsgClickListener(OnItemMsgClickListener onItemMsgClickListener) {
        this.onItemMsgClickListener = onItemMsgClickListener;
    }

    /**
     * Returns the live list, so a reference taken before a later clearCheck or
     * switchChooseStatus(true) no longer sees new selections.
     */
    public ArrayList<Integer> getSelectList() {
        return selectList;
    }

    public PersonHeaderRcAdapter(Activity activity, List<?> data) {
        this(activity, data, "");
    }

    public PersonHeaderRcAdapter(Activity activity, List<?> data, String type) {
        mActivity = activity;
        mContext = activity;
        mData = data;
        // Only the exact string "Choose" starts the adapter in choose mode; the two-argument
        // constructor passes "" and so starts in normal mode.
        if ("Choose".equals(type)) {
            isChoose = true;
        }
        initMap();
    }

    private void initMap() {
        // Sets every index up to the current data size to false; keys at or above that size are
        // left in the map as they were.
        for (int i = 0; i < mData.size(); i++) {
            mMap.put(i, false);
        }
        selectList = new ArrayList<>();
    }

    public void clearCheck() {
        initMap();
    }

    public Map<Integer, Boolean> getCheckMap() {
        return mMap;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_person_list_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HeaderViewHolder holder, final int position) {
        final PatientInfoDao data = (PatientInfoDao) mData.get(position);
        holder.name.setText(data.getName());
        holder.fee.setText(data.getFee() + "元");
        holder.fee.setVisibility(View.VISIBLE);
        ImageLoader.displayIcon(holder.img, data.getImgUrl());
        // The checkbox ignores its own taps, so toggling goes only through the row click below,
        // which keeps mMap and selectList in step.
        holder.check.setClickable(false);
        if (isChoose) {
            holder.check.setVisibility(View.VISIBLE);
            holder.iv_go_msgs.setVisibility(View.GONE);
            // Positions added to the data after the last initMap have no entry, and unboxing a
            // null for setChecked would throw NullPointerException.
            if (mMap.get(position) == null) {
                mMap.put(position, false);
            }
            holder.check.setChecked(mMap.get(position));
        } else {
            holder.check.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(data.getNim_account()))
                holder.iv_go_msgs.setVisibility(View.GONE);
            else
                holder.iv_go_msgs.setVisibility(View.VISIBLE);
        }
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(position);
                }
                // Returning true consumes the long press, so the row's normal click does not also
                // fire.
                return true;
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChoose) {
                    // Example: tapping unchecked position 3 checks it, stores 3 -> true and
                    // appends 3; tapping it again stores false and removes 3.
                    holder.check.setChecked(!holder.check.isChecked());
                    mMap.put(position, holder.check.isChecked());
                    if (holder.check.isChecked()) {
                        selectList.add(position);
                    } else {
                        // The Integer cast selects remove(Object), which removes the value;
                        // remove(int) would instead remove whatever sits at that index.
                        selectList.remove((Integer) position);
                    }
                } else {
                    startPersonChatActivity(data);
                }
            }
        });
        holder.iv_go_msgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMsgClickListener != null) {
                    onItemMsgClickListener.OnItemMsgClick(position);
                }
            }
        });
    }

    private void startPersonChatActivity(PatientInfoDao data) {
        Intent intent = new Intent(mContext, PersonChatActivity.class);
        // PersonChatActivity receives the patient's id, display name and NIM account under these
        // three keys.
        intent.putExtra("user_id", data.getP_id());
        intent.putExtra("real_name", data.getName());
        intent.putExtra("nim_accid", data.getNim_account());
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    public String getCheckedPatientId() {
        return p_id;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void switchChooseStatus(boolean isChoose) {
        this.isChoose = isChoose;
        // Entering choose mode clears all previous checks; leaving it keeps mMap and selectList as
        // they are.
        if (this.isChoose) {
            initMap();
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        ImageView iv_go_msgs;
        LinearLayout content;
        FontsNormalTextView name;
        FontsNormalTextView time;
        FontsNormalTextView msg;
        FontsNormalTextView fee;
        CheckBox check;

        HeaderViewHolder(View itemView) {
            super(itemView);
            img = (CircleImageView) itemView.findViewById(R.id.item_person_img_img);
            content = (LinearLayout) itemView.findViewById(R.id.item_person_content);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_person_text_name);
            time = (FontsNormalTextView) itemView.findViewById(R.id.item_person_text_time);
            msg = (FontsNormalTextView) itemView.findViewById(R.id.item_person_text_msg);
            fee = (FontsNormalTextView) itemView.findViewById(R.id.item_person_text_fee);
            check = (CheckBox) itemView.findViewById(R.id.item_person_check_check);
            iv_go_msgs = (ImageView) itemView.findViewById(R.id.iv_go_msgs);
        }
    }

}
