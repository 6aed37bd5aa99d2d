/*
 * Lists people as rows with avatar, name and a checkbox, and lets the user select one row at a
 * time. Each row's checked state lives in mMap, keyed by adapter position; selectList holds the
 * selected positions and p_id the user id of the last row checked. onBindViewHolder reads mMap to
 * restore each checkbox, and the row click listener rewrites all three. Callers read the result
 * through getSelectList, getCheckMap and getCheckedPatientId, and reset it with clearCheck.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.PersonListEntity;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonHeaderRcAdapter1 extends RecyclerView.Adapter<PersonHeaderRcAdapter1.HeaderViewHolder> {
    private List<?> mData = new ArrayList<>();
    private String p_id = "";
    private Context mContext;
    private Activity mActivity;
    private ArrayMap<Integer, Boolean> mMap = new ArrayMap<>();
    private ArrayList<Integer> selectList;

    public ArrayList<Integer> getSelectList() {
        return selectList;
    }

    public PersonHeaderRcAdapter1(Activity activity, List<?> data) {
        this(activity, data, "");
    }

    public PersonHeaderRcAdapter1(Activity activity, List<?> data, String flag) {
        mActivity = activity;
        mContext = activity;
        this.mData = data;
        initMap();
    }

    /**
     * Marks every current position unchecked and replaces selectList with a new empty list, so a
     * list obtained earlier from getSelectList no longer follows later clicks.
     */
    private void initMap() {
        for (int i = 0; i < mData.size(); i++) {
            mMap.put(i, false);
        }
        selectList = new ArrayList<>();
    }

    /**
     * Only resets the stored state; rows already on screen keep their checkboxes until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void clearCheck() {
        initMap();
    }

    public Map<Integer, Boolean> getCheckMap() {
        return mMap;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_person_list_item1, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HeaderViewHolder holder, final int position) {
        // Every element of mData must be a PersonListEntity.DataBean; any other type fails this
        // cast.
        PersonListEntity.DataBean info = (PersonListEntity.DataBean) mData.get(position);
        holder.name.setText(info.getName());
        ImageLoader.displayIcon(holder.img, info.getHeadimg());
        // The checkbox itself ignores taps, so the row click below is the only way to change the
        // selection.
        holder.check.setClickable(false);

        // Positions added after initMap have no entry yet; without this default, unboxing a null
        // Boolean in setChecked would throw.
        if (mMap.get(position) == null) {
            mMap.put(position, false);
        }
        holder.check.setChecked(mMap.get(position));

        // Single choice: with a row already selected, every entry is cleared and the clicked row
        // becomes checked. Trace: row 2 is selected and row 5 is tapped; all entries become false,
        // selectList empties, mMap[5] becomes !false = true, then the code after the branch stores
        // true and adds 5 with its user id. With nothing selected, the click simply flips the
        // checkbox.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单选
                if (selectList.size() > 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (i == position) {
                            mMap.put(i, false);
                        } else {
                            mMap.put(i, false);
                        }
                    }
                    selectList.clear();
                    mMap.put(position, !mMap.get(position));
                    holder.check.setChecked(mMap.get(position));
                    // Redraws all rows so the previously checked one shows as unchecked.
                    notifyDataSetChanged();
                } else {
                    holder.check.setChecked(holder.check.isChecked() ? false : true);
                }
                mMap.put(position, holder.check.isChecked());
                if (holder.check.isChecked()) {
                    selectList.add(position);
                    p_id = ((PersonListEntity.DataBean) mData.get(position)).getUser_id();
                } else {
                    // The Integer cast makes this remove by value; passing the int would remove by
                    // index.
                    selectList.remove((Integer) position);
                }
            }
        });
    }

    private void startPersonChatActivity(PersonListEntity.DataBean info) {
        Intent intent = new Intent(mContext, PersonChatActivity.class);
        intent.putExtra("user_id", info.getUser_id());
        intent.putExtra("real_name", info.getName());
        intent.putExtra("nim_accid", info.getAccid());
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    /**
     * 获取最近选中项的用户ID
     */
    public String getCheckedPatientId() {
        return p_id;
    }

    public void switchChooseStatus(boolean flag) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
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
        }
    }
}
