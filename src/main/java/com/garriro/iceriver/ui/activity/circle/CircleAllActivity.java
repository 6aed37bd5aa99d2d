/*
 * Downloads the current user's doctor contacts, copies each into a local LitePal table, then reads
 * that table back to show an alphabetical list with sticky letter headers and a letter side bar.
 * The response holds two groups that differ only in which field carries the doctor's id
 * (to_user_id or from_user_id). Each entry updates the row that matches that id and the user's
 * "uid", or creates one. displayData sorts the stored rows by index letter and records where each
 * letter starts in letters; onLetterChanged scrolls there when the side bar is touched, and
 * tapping a row opens CircleDocInfoActivity for that doctor.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleDoctorListAdapter;
import com.garriro.iceriver.db.dao.DoctorListDao;
import com.garriro.iceriver.entity.response.CircleDocAllEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.DividerDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CircleAllActivity extends BaseCyanStatusActivity implements OnQuickSideBarTouchListener {


    /**
     * These three are found with findViewById in afterOnCreate rather than bound, and must be set
     * before the request's success handler calls displayData.
     */
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;
    RecyclerView recyclerView;
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;

    /**
     * Maps each index letter to the adapter position of its first row; displayData fills it and
     * onLetterChanged reads it.
     */
    HashMap<String, Integer> letters = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_all;
    }

    @Override
    protected void afterOnCreate() {

        itemHeadBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
        itemHeadTitle.setText("所有医生");
        quickSideBarView = (QuickSideBarView) findViewById(R.id.quickSideBarView);
        quickSideBarTipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        getDataFromNet();

    }

    private void getDataFromNet() {
        // The dialog is dismissed on success after the list is shown, and on failure or error with
        // nothing shown.
        showProgressDialog();
        HttpLoader.post("https://app.clinic.example/index.php?g=Circle&m=circle&a=allDoctor", TokenParams.getParams(), CircleDocAllEntity.class,
             new HttpLoader.HttpListener3() {


                 @Override
                 public void onSuccess(Object o) {
                     CircleDocAllEntity response = (CircleDocAllEntity) o;

                     // First group: the doctor's id is the entry's to_user_id.
                     List<CircleDocAllEntity.DataBean.Friends1Bean> datas = response.getData().getFriends1();
                     for (CircleDocAllEntity.DataBean.Friends1Bean data : datas) {
                         DoctorListDao dao;
                         // Looks for a stored row with this doctor id under the current uid;
                         // reusing it makes save() update that row instead of adding a second one
                         // for the same doctor.
                         List<DoctorListDao> daos = DataSupport.where("user_id=? and uid = ?",data.getTo_user_id(),sp.getString("uid","")).find(DoctorListDao.class);
                         if (daos.size()>0){
                             dao = daos.get(0);
                         }else {
                             dao = new DoctorListDao();
                         }
                         dao.setImgUrl(data.getHeadimg());
                         String name = data.getReal_name();
                         dao.setName(name);
                         // Index letter: pinyin initial for Chinese, upper-cased Latin letter, otherwise "#"
                         if (name.trim().length() > 0) {
                             // Examples: "  bob" trims to 'b' and gives "B"; "3M" gives "#"; a
                             // Chinese first character gives the first character of its pinyin.
                             char firstLetter = name.trim().charAt(0);
                             String latinLetters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                             if (Pinyin.isChinese(firstLetter)) {
                                 dao.setFirstLetter("" + Pinyin.toPinyin(firstLetter).charAt(0));
                             } else if (latinLetters.contains(firstLetter + "")) {
                                 dao.setFirstLetter((firstLetter + "").toUpperCase());
                             } else {
                                 dao.setFirstLetter("#");
                             }
                         } else {
                             dao.setFirstLetter("#");
                         }
                         dao.setFid(data.getFid());
                         dao.setNim_account(data.getAccid());
                         dao.setUser_id(data.getTo_user_id());
                         dao.setComp(data.getCompany());
                         // The owner uid is stored so that displayData and the lookup above see
                         // only this user's rows.
                         dao.setUid(sp.getString("uid",""));
                         dao.setJob(data.getPosition());
                         dao.setShow(true);
                         dao.save();
                     }


                     // Second group: handled the same way, except that the doctor's id is
                     // from_user_id.
                     List<CircleDocAllEntity.DataBean.Friends2Bean> datas2 = response.getData().getFriends2();
                     for (CircleDocAllEntity.DataBean.Friends2Bean data : datas2) {
                         DoctorListDao dao;
                         List<DoctorListDao> daos = DataSupport.where("user_id=? and uid = ?",data.getFrom_user_id(),sp.getString("uid","")).find(DoctorListDao.class);
                         if (daos.size()>0){
                             dao = daos.get(0);
                         }else {
                             dao = new DoctorListDao();
                         }
                         dao.setImgUrl(data.getHeadimg());
                         String name = data.getReal_name();
                         dao.setName(name);
                         // Index letter: pinyin initial for Chinese, upper-cased Latin letter, otherwise "#"
                         if (name.trim().length() > 0) {
                             char firstLetter = name.trim().charAt(0);
                             String latinLetters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                             if (Pinyin.isChinese(firstLetter)) {
                                 dao.setFirstLetter("" + Pinyin.toPinyin(firstLetter).charAt(0));
                             } else if (latinLetters.contains(firstLetter + "")) {
                                 dao.setFirstLetter((firstLetter + "").toUpperCase());
                             } else {
                                 dao.setFirstLetter("#");
                             }
                         } else {
                             dao.setFirstLetter("#");
                         }
                         dao.setFid(data.getFid());
                         dao.setNim_account(data.getAccid());
                         dao.setUser_id(data.getFrom_user_id());
                         dao.setComp(data.getCompany());
                         dao.setUid(sp.getString("uid",""));
                         dao.setJob(data.getPosition());
                         dao.setShow(true);
                         dao.save();
                     }
                     // The list is built from the table, so it also shows rows that earlier loads
                     // stored for this uid.
                     displayData();
                     dismissProgressDialog();

                 }

                 @Override
                 public void onFail(Object o) {
                     dismissProgressDialog();
                 }

                 @Override
                 public void onError(Object o) {
                     dismissProgressDialog();
                 }


             });


    }

    private void displayData() {

        // Sorting by firstLetter keeps each letter's rows together, which the position scan below
        // and the sticky headers both rely on; "#" sorts before the capital letters in byte order.
        List<DoctorListDao> daos = DataSupport.where("uid = ?",sp.getString("uid","")).order("firstLetter").find(DoctorListDao.class);

        ArrayList<String> customLetters = new ArrayList<>();

        // Counts rows during the scan; the first row of each new letter fixes that letter's
        // position. Example: letters #, A, A, B give {#:0, A:1, B:3} and a side bar of #, A, B.
        int position = 0;

        for (DoctorListDao dao : daos) {
            String letter = dao.getFirstLetter();
            if (!letters.containsKey(letter)) {
                letters.put(letter, position);
                customLetters.add(letter);
            }
            position ++;
        }

        // The side bar lists only the letters that occur, in sorted order.
        quickSideBarView.setLetters(customLetters);

        DoctorAllListAdapter adapter = new DoctorAllListAdapter();

        adapter.addAll(daos);

        recyclerView.setAdapter(adapter);
        // The header decoration groups consecutive rows that share a getHeaderId value and draws
        // one header per group.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new DividerDecoration(this));

    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        if (letters.containsKey(letter)) {
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip bubble is visible only while a finger is on the side bar.
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Row adapter for the stored doctor rows; it also gives the sticky-header decoration its
     * header ids and header views.
     */
    private class DoctorAllListAdapter extends CircleDoctorListAdapter<DoctorAllListAdapter.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {



        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.activity_circle_all_rc_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The listener reads getItem(position) at click time, using the position this view was
            // bound at.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the doctor's user_id, nim_account and fid as extras to the profile
                    // screen.
                    Intent docIntent = new Intent(mContext, CircleDocInfoActivity.class);
                    docIntent.putExtra("user_id",getItem(position).getUser_id());
                    docIntent.putExtra("nim_account",getItem(position).getNim_account());
                    docIntent.putExtra("fid",getItem(position).getFid());
                    mContext.startActivity(new Intent(docIntent));
                }
            });
            ImageLoader.displayIcon(holder.img,getItem(position).getImgUrl());
            holder.name.setText(getItem(position).getName());
            holder.comp.setText(getItem(position).getComp());
            holder.job.setText(getItem(position).getJob());
        }


        @Override
        public long getHeaderId(int position) {
            // The header id is the char code of the index letter, so rows with the same letter
            // share one header. Example: "A" gives 65, "#" gives 35.
            return getItem(position).getFirstLetter().charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_header, parent, false);
            // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract; the header
            // keeps no views of its own.
            return new RecyclerView.ViewHolder(view) {};

        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The view_header root is cast straight to TextView, so that layout's root must be
            // one.
            TextView textView = (TextView) holder.itemView;
            textView.setText(String.valueOf(getItem(position).getFirstLetter()));
        }

        /**
         * Looks up the row's views once per inflated row, so binding only has to set values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout content;
            CircleImageView img;
            TextView name;
            TextView comp;
            TextView job;
            ViewHolder(View view) {
                super(view);

                content = (LinearLayout) view.findViewById(R.id.item_circle_all_content);
                img = (CircleImageView) view.findViewById(R.id.item_circle_all_img);
                name = (TextView) view.findViewById(R.id.item_circle_all_text_name);
                comp = (TextView) view.findViewById(R.id.item_circle_all_text_comp);
                job = (TextView) view.findViewById(R.id.item_circle_all_text_job);

            }
        }
    }
}
