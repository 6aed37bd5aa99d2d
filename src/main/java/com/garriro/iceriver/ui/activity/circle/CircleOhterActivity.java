/*
 * Shows the other doctors in a three-column grid with pull-to-refresh, a header search and an
 * alphabet index bar. getDataFromNet loads the full list, search filters by user_name, and a
 * friend event from the event bus triggers clickData, which filters by first_py. All three post to
 * the same endpoint and replace the adapter on success. The activity registers on the bus when
 * created and unregisters in onDestroy, so it handles events only while it exists.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.EventBusUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleOtherRcAdapter;
import com.garriro.iceriver.entity.response.CircleOtherDocEntity;
import com.garriro.iceriver.mynew.IndexBar.friend;
import com.garriro.iceriver.mynew.IndexBar.widget.IndexBar;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleOhterActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_search)
    RelativeLayout itemHeadSearch;
    @BindView(R.id.circle_other_recycler)
    RecyclerView circleOtherRecycler;
    @BindView(R.id.circle_other_refresh)
    SwipeRefreshLayout circleOtherRefresh;
    /**
     * Found with findViewById rather than bound, then handed to the index bar as its
     * pressed-letter display.
     */
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private CircleOtherRcAdapter adapter;
    /**
     * One grid manager shared by the recycler and the index bar, which receives it through
     * setmLayoutManager.
     */
    private GridLayoutManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_other;
    }

    @Override
    protected void afterOnCreate() {
        EventBusUtils.register(this);
        itemHeadTitle.setText(getString(R.string.circle_other_title));
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        circleOtherRefresh.setColorSchemeResources(R.color.cyan);
        circleOtherRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        // The manager is created before the first load because the success callback attaches it
        // and the index bar setup below also takes it.
        manager = new GridLayoutManager(mContext, 3);
        getDataFromNet();
        SearchUtils.init(mActivity, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String msg) {
                search(msg);
            }

            @Override
            public void onCancel() {
            }
        });

        mTvSideBarHint = findViewById(R.id.tvSideBarHint);//HintTextView 用于显示右侧IndexBar触摸的字母  如果不需要显示不设置即可
        mIndexBar = findViewById(R.id.indexBar);
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(manager)
                .invalidate();
    }

    private void search(String msg) {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("user_name", msg);
        // page and limit are sent as empty strings on both search and full loads; clickData omits
        // them.
        httpParams.put("page", "");
        httpParams.put("limit", "");
        HttpLoader.post("https://api.doctorcircle.example/index.php?g=Circle&m=circle&a=otherDoctor", httpParams, CircleOtherDocEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object entity) {
                CircleOtherDocEntity response = (CircleOtherDocEntity) entity;
                // Search attaches a new three-column manager instead of the shared one. After a
                // search, the manager the index bar holds is not on the recycler until the next
                // full load.
                circleOtherRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                circleOtherRecycler.setAdapter(new CircleOtherRcAdapter(mContext, response.getData()));
            }
        });
    }

    private void getDataFromNet() {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("page", "");
        httpParams.put("limit", "");
        HttpLoader.post("https://api.doctorcircle.example/index.php?g=Circle&m=circle&a=otherDoctor", httpParams, CircleOtherDocEntity.class, circleOtherRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object entity) {
                CircleOtherDocEntity response = (CircleOtherDocEntity) entity;
                circleOtherRecycler.setLayoutManager(manager);
                // The adapter is kept in a field, and clickData replaces it the same way.
                adapter = new CircleOtherRcAdapter(mContext, response.getData());
                circleOtherRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBusUtils.unregister(this);
    }

    /**
     * On this bus, priority 1 delivers friend events here before subscribers with lower priority
     * in the same thread mode. MAIN runs the handler on the UI thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(friend event) {
        clickData(event.friend);
    }

    /**
     * Requests doctors whose first_py matches the value carried by the event and reuses whatever
     * layout manager is already attached. The refresh layout is passed to the loader as in
     * getDataFromNet.
     */
    private void clickData(String name) {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("first_py", name);
        HttpLoader.post("https://api.doctorcircle.example/index.php?g=Circle&m=circle&a=otherDoctor", httpParams, CircleOtherDocEntity.class, circleOtherRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object entity) {
                CircleOtherDocEntity response = (CircleOtherDocEntity) entity;
                adapter = new CircleOtherRcAdapter(mContext, response.getData());
                circleOtherRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
