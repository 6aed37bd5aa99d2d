/*
 * Academic-sharing list that first shows article ids cached in the local LitePal table, then
 * refreshes from the server and grows page by page as the user scrolls. Every fetched article is
 * upserted into StudyShareDao keyed by essay_id, and only the id list is handed to the adapter. A
 * full fetch, at start-up or on pull-to-refresh, rebuilds essayIds and the adapter; loadMore
 * appends to the current essayIds and notifies the existing adapter. pageNum and canLoadMore hold
 * the paging state shared by the two paths.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.HomeHeaderRcAdapter;
import com.garriro.iceriver.db.dao.StudyShareDao;
import com.garriro.iceriver.entity.response.HomeEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.LoadMoreScrollListener;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class StudyShareActivity extends BaseMWhiteStatusActivity {


    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.studyshare_rc)
    RecyclerView rc;
    @BindView(R.id.studyshare_refresh)
    SwipeRefreshLayout refresh;
    private HomeHeaderRcAdapter adapter;
    /**
     * Next page to request; the first fetch sends no page parameter, so paging continues from 2
     * and each successful loadMore raises it by one.
     */
    private int pageNum = 2;
    /**
     * Set false after a page returns fewer than 10 items. Pull-to-refresh resets it and pageNum.
     */
    private boolean canLoadMore = true;
    /**
     * Ids in display order; displayData passes this list to a new adapter, and getDataFromNet
     * replaces it with a fresh list.
     */
    private List<String> essayIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_studyshare;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadTitle.setText("学术分享");
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rc.setLayoutManager(mLinearLayoutManager);
        refresh.setColorSchemeResources(R.color.cyan);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });

        getData();

        rc.addOnScrollListener(new LoadMoreScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Once a short page has cleared canLoadMore, scroll events send no request until a
                // refresh sets it back.
                if (canLoadMore) {
                    loadMore(pageNum);
                }
            }
        });
    }

    private void loadMore(int page) {
        HttpParams params = TokenParams.getParams();
        params.put("page", page + "");
        params.put("limit", "10");
        HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=academicShare", params, HomeEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                HomeEntity response = (HomeEntity) o;
                // Incremented before the items are read, so a successful response advances paging
                // even when it is empty.
                pageNum++;
                int datasSize = response.getData().getArticle_info().size();
                // Example: a page with 7 articles is shorter than the limit of 10, so it is
                // treated as the last one.
                if (datasSize < 10) {
                    canLoadMore = false;
                }
                for (int i = 0; i < datasSize; i++) {
                    // Ids must be decimal integers or parseInt throws; the round trip also
                    // normalizes them, so "007" is stored and queried as "7".
                    int id = Integer.parseInt(response.getData().getArticle_info().get(i).getId());
                    List<StudyShareDao> list;
                    // Upsert: an existing row with this essay_id is reused and overwritten,
                    // otherwise a new row is created, and save() then updates or inserts it. If
                    // several rows share the id, only the first one is updated.
                    list = DataSupport.where("essay_id = ?", "" + id).find(StudyShareDao.class);
                    StudyShareDao dao;
                    if (list.size() > 0) {
                        dao = list.get(0);
                    } else {
                        dao = new StudyShareDao();
                    }
                    dao.setEssay_id("" + id);
                    dao.setTitle(response.getData().getArticle_info().get(i).getPost_title());
                    dao.setTime(response.getData().getArticle_info().get(i).getPost_date());
                    dao.setImgUrl(response.getData().getArticle_info().get(i).getImg());
                    dao.setType(response.getData().getArticle_info().get(i).getType_name());
                    dao.setTypeIcon(response.getData().getArticle_info().get(i).getType_img());
                    dao.setReadNum(response.getData().getArticle_info().get(i).getPost_hits());
                    dao.setCommentNum(response.getData().getArticle_info().get(i).getComment_count());
                    dao.save();
                    // The insert position is read before the id is appended, so it is the
                    // adapter's count before this item.
                    int count = adapter.getItemCount();
                    essayIds.add("" + id);
                    adapter.notifyItemInserted(count);
                }
            }
        });
    }

    private void getData() {
        // Cached ids are displayed at once when any exist; the network fetch runs in every case
        // and replaces them on success.
        List<StudyShareDao> daoList = DataSupport.findAll(StudyShareDao.class);
        if (daoList.size() > 0) {
            for (StudyShareDao cached : daoList) {
                essayIds.add(cached.getEssay_id());
            }
            displayData();
        }
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Reset before the request, so a refresh restores paging even after a previous short page
        // cleared canLoadMore.
        pageNum = 2;
        canLoadMore = true;
        HttpLoader.post("https://app.service.example/index.php?g=Users&m=user&a=academicShare", TokenParams.getParams(), HomeEntity.class, refresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                HomeEntity response = (HomeEntity) o;
                // A new list rather than a cleared one; displayData below builds a new adapter
                // around it, so the order follows this response.
                essayIds = new ArrayList<>();
                for (int i = 0; i < response.getData().getArticle_info().size(); i++) {
                    int id = Integer.parseInt(response.getData().getArticle_info().get(i).getId());
                    List<StudyShareDao> list;
                    list = DataSupport.where("essay_id = ?", "" + id).find(StudyShareDao.class);
                    StudyShareDao dao;
                    if (list.size() > 0) {
                        dao = list.get(0);
                    } else {
                        dao = new StudyShareDao();
                    }
                    dao.setEssay_id("" + id);
                    dao.setTitle(response.getData().getArticle_info().get(i).getPost_title());
                    dao.setTime(response.getData().getArticle_info().get(i).getPost_date());
                    dao.setImgUrl(response.getData().getArticle_info().get(i).getImg());
                    dao.setType(response.getData().getArticle_info().get(i).getType_name());
                    dao.setTypeIcon(response.getData().getArticle_info().get(i).getType_img());
                    dao.setReadNum(response.getData().getArticle_info().get(i).getPost_hits());
                    dao.setCommentNum(response.getData().getArticle_info().get(i).getComment_count());
                    dao.save();
                    essayIds.add("" + id);
                }
                displayData();
            }
        });
    }

    private void displayData() {
        // Every call makes a new adapter and header view, which replace the previous adapter on
        // the RecyclerView.
        adapter = new HomeHeaderRcAdapter(mActivity, essayIds);
        View headerView = new View(mContext);
        // The header is a 15dp gray spacer above the first article.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 15)));
        headerView.setBackgroundResource(R.color.gray14);
        adapter.setHeaderView(headerView);
        rc.setAdapter(adapter);
    }
}
