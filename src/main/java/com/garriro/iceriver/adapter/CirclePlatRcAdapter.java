/*
 * Lists referral records, shown as received or sent according to mType, with an optional header
 * view at position 0 and an optional footer view at the last position around the mData rows.
 * getItemCount adds one slot for each extra view present, getItemViewType uses those slots to pick
 * the header, footer or normal type, and onBindViewHolder fills only normal rows. Tapping a row
 * opens PersonChatActivity. A long press asks for confirmation, posts a delete and, on success,
 * removes the entry from mData, which is the same list the caller passed in.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CirclePlatListEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import java.util.ArrayList;
import java.util.List;

public class CirclePlatRcAdapter extends RecyclerView.Adapter<CirclePlatRcAdapter.HeaderViewHolder> {

    private Context mContext;
    private List<?> mData = new ArrayList<>();

    /**
     * onCreateViewHolder returns a header or footer holder only when both the type matches and the
     * matching view is set; otherwise it inflates a normal row.
     */
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    /**
     * Accepted values for the constructor's type argument; any value other than TYPE_RECEIVE is
     * bound the same way as TYPE_PUSH.
     */
    public static final int TYPE_RECEIVE = 101;
    public static final int TYPE_PUSH = 102;

    private final int mType;
    private View mHeaderView;
    private View mFooterView;
    private final Activity mActivity;


    public CirclePlatRcAdapter(Activity activity, List<?> mData, int type) {
        this.mActivity = activity;
        mContext = activity;
        this.mData = mData;
        this.mType = type;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views instead of inflating, and the holder
        // constructor skips the child lookups for them.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new HeaderViewHolder(mFooterView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_plat_rc_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, a footer and 3 items, getItemCount is 5, so position 0 is the
        // header, position 4 the footer and positions 1 to 3 are normal rows.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // Header and footer rows fall through to the return branches because there is nothing in
        // them to bind.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // position - 1 steps back over a header row, so adapter position 1 reads mData[0].
            final CirclePlatListEntity.DataBean.InfoBean data = (CirclePlatListEntity.DataBean.InfoBean) mData.get(mHeaderView == null ? position : position - 1);
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent infoIntent = new Intent(mContext, PersonChatActivity.class);
                    infoIntent.putExtra("user_id", data.getPatient_id());
                    infoIntent.putExtra("real_name", data.getPatient_name());
                    infoIntent.putExtra("zz_id", data.getZz_id());
                    infoIntent.putExtra("nim_accid", data.getAccid());
                    infoIntent.putExtra("doc_img", data.getHeadimg());
                    // Picks the other party of the referral. The stored im_username with every
                    // "abc" removed is taken as the current user's id: if it differs from the
                    // sender, the sender's id is used, otherwise the receiver's. Example: "abc42"
                    // becomes "42"; with from_user_id "42", doc_id is to_user_id.
                    String doc_id=App.getApplication().sp.getString("im_username","").replace("abc","");
                    if(!doc_id.equals(data.getFrom_user_id())){
                        doc_id=data.getFrom_user_id();
                    }else {
                        doc_id=data.getTo_user_id();
                    }
                    infoIntent.putExtra("doc_id", doc_id);
                    mContext.startActivity(infoIntent);
                }
            });
            // Returning true consumes the long press, so the click listener does not fire as well.
            // Deleting posts zz_id, and on success it shows a toast, closes the dialog and drops
            // the row from the list.
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtils.showHintDialog(mActivity, "删除转诊记录", "确认删除该转诊记录？", "确定", new DialogUtils.OnSubmitListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            HttpParams params = TokenParams.getParams();
                            params.put("zz_id", data.getZz_id());
                            HttpLoader.post("https://app.example/index.php?g=team&m=team&a=deletezz", params, StatusEntity.class, new HttpLoader.HttpListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    AToast.show(mContext, "删除成功");
                                    dialog.dismiss();
                                    // Removing by object rather than by index finds the entry even
                                    // if positions shifted after this bind; notifyDataSetChanged
                                    // then rebinds every row with the header offset recomputed.
                                    mData.remove(data);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }, true);
                    return true;
                }
            });
            // In receive mode the name field shows the patient and the second field the doctor;
            // push mode swaps the two, and the avatar is headimg in both.
            if (mType == TYPE_RECEIVE) {
                ImageLoader.displayIcon(holder.img, data.getHeadimg());
                holder.name.setText(data.getPatient_name());
                holder.docname.setText(data.getDoctor_name());
            } else {
                ImageLoader.displayIcon(holder.img, data.getHeadimg());
                holder.name.setText(data.getDoctor_name());
                holder.docname.setText(data.getPatient_name());
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }


    @Override
    public int getItemCount() {
        // One slot per list entry plus one for each extra view present; for example 3 items with
        // only a header gives 4.
        if (mHeaderView == null && mFooterView == null) {
            return mData.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return mData.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return mData.size() + 1;
        } else {
            return mData.size() + 2;
        }
    }

    /**
     * 设置HeadView
     */
    public void setHeaderView(View headerView) {
        // The field is set first, so getItemCount already includes the header when RecyclerView
        // reacts to the insert at position 0.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 设置FooterView
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount is read after the footer is assigned, so the reported index is the footer's
        // new last slot; for example 3 items and no header gives index 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * One holder class serves all three view types; for header and footer holders the child view
     * fields stay null, so only normal rows may touch them.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name, docname;
        private LinearLayout content;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Comparing by reference against the stored views is how a header or footer holder is
            // recognised while it is being built.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            content = itemView.findViewById(R.id.item_circle_plat_content);
            img = itemView.findViewById(R.id.item_circle_plat_img_img);
            name = itemView.findViewById(R.id.item_circle_plat_text_name);
            docname = itemView.findViewById(R.id.item_circle_text_doc_name);
        }
    }

}
