/*
 * Lists a user's base-info entries and lets each row be deleted on the server. The type passed in
 * is compared with UserBaseInfoActivity's HONOR and FOCUS constants to choose the endpoint.
 * Tapping a row's delete icon stores that row in deleted and posts a request, with this adapter as
 * the HttpLoader listener. onSuccess then removes the stored row from the list and refreshes. The
 * list is the caller's own object, so removing from it here also changes the caller's data.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.MineBaseListEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.mine.UserBaseInfoActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import java.util.ArrayList;
import java.util.List;

public class MineBaseInfoRcAdapter extends RecyclerView.Adapter<MineBaseInfoRcAdapter.RcViewHolder> implements HttpLoader.HttpListener{
    private List<?> mData = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    /**
     * Picks the delete endpoint. Only TYPE_BASE_INFO_HONOR and TYPE_BASE_INFO_FOCUS send a
     * request; with any other value a tap stores the row but posts nothing.
     */
    private int mType;
    /** The row whose delete request was sent last; removed once the server confirms. */
    private Object deleted;

    public MineBaseInfoRcAdapter(Activity activity, List<?> data, int type) {
        mActivity = activity;
        mContext = activity;
        mData = data;
        mType = type;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mine_baseinfo_list_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // Elements must be MineBaseListEntity. The variable is final so the listener deletes this
        // bind's row.
        final MineBaseListEntity data = (MineBaseListEntity) mData.get(position);

        holder.msg.setText(data.getMsg());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Token parameters come first, and the row id is added under a key that depends on
                // the type.
                HttpParams params = TokenParams.getParams();
                // Set before posting so onSuccess knows which element to remove. The field holds
                // one row, so a second tap before a reply replaces it.
                deleted = data;
                switch (mType) {
                    case UserBaseInfoActivity.TYPE_BASE_INFO_HONOR:
                        // Honour rows are identified to the server by "rid".
                        params.put("rid", data.getId());
                        HttpLoader.post("https://api.example/index.php?g=Users&m=user&a=honorDelete", params, StatusEntity.class, MineBaseInfoRcAdapter.this);
                        break;
                    case UserBaseInfoActivity.TYPE_BASE_INFO_FOCUS:
                        // Focus rows are identified to the server by "zid".
                        params.put("zid", data.getId());
                        HttpLoader.post("https://api.example/index.php?g=Users&m=user&a=majorDelete", params, StatusEntity.class, MineBaseInfoRcAdapter.this);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RcViewHolder extends RecyclerView.ViewHolder {
        private TextView msg;
        private ImageView delete;

        RcViewHolder(View itemView) {
            super(itemView);
            msg = (TextView) itemView.findViewById(R.id.item_mine_baseinfo_text_msg);
            delete = (ImageView) itemView.findViewById(R.id.item_mine_baseinfo_delete);
        }
    }

    /**
     * Shows a confirmation and removes the deleted row.
     */
    @Override
    public void onSuccess(Object object) {
        AToast.show(mContext,"删除成功");
        // List.remove(Object) removes the first element equal to the stored row.
        // notifyDataSetChanged then rebinds every visible row.
        mData.remove(deleted);
        notifyDataSetChanged();
    }
}
