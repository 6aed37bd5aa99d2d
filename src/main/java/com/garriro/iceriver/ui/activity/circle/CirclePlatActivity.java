/*
 * Lists consultation entries fetched from the server. A RadioGroup switches between received (type
 * "1") and pulled (type "2") entries, and a header view carries two entry tabs and a count badge.
 * Each fetch posts the shared type field, replaces datas and calls display, which builds a new
 * adapter with the same header. Fetches come from onResume, pull to refresh, a radio change, a
 * "platreq" EventBus string while started, and SearchUtils queries, which add a name filter.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CirclePlatRcAdapter;
import com.garriro.iceriver.entity.response.CirclePlatListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirclePlatActivity extends BaseCyanStatusActivity implements View.OnClickListener {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.circle_plat_recycler)
    RecyclerView circlePlatRecycler;
    @BindView(R.id.circle_plat_refresh)
    SwipeRefreshLayout circlePlatRefresh;
    @BindView(R.id.circle_plat_group)
    RadioGroup cieclePlatGroup;
    @BindView(R.id.circle_plat_receive)
    RadioButton circlePlatReceive;
    @BindView(R.id.circle_plat_pull)
    RadioButton circlePlatPull;
    private String type = "1";//（1接收到的 2拉取的）
    /**
     * Inflated once in afterOnCreate and reused as the header of every adapter that display
     * builds.
     */
    private View headView;

    /**
     * Badge views taken from headView. getDataFromNet shows or hides them from apply_num.
     */
    private TextView pointNum;
    private RelativeLayout redPoint;

    /**
     * Current rows, replaced whole, never appended to, by each response.
     */
    private List<CirclePlatListEntity.DataBean.InfoBean> datas;

    /**
     * Refetches on every resume, so coming back from the screens opened by the header tabs reloads
     * both the rows and the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataFromNet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_plat;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(this);
        circlePlatRefresh.setColorSchemeResources(R.color.cyan);
        circlePlatRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        // type is set before the fetch, so the request and the adapter built by display both use
        // the newly chosen list.
        cieclePlatGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.circle_plat_receive:
                        type = "1";
                        getDataFromNet();
                        break;
                    case R.id.circle_plat_pull:
                        type = "2";
                        getDataFromNet();
                        break;
                }
            }
        });
        // datas and headView are ready before the first display call, so display never receives a
        // null list or header from this path.
        datas = new ArrayList<>();
        headView = View.inflate(mContext, R.layout.activity_circle_plat_header, null);
        LinearLayout tab1 = (LinearLayout) headView.findViewById(R.id.circle_plat_text_tab1);
        redPoint = (RelativeLayout) headView.findViewById(R.id.circle_plat_view_point);
        pointNum = (TextView) headView.findViewById(R.id.circle_plat_text_point);
        LinearLayout tab2 = (LinearLayout) headView.findViewById(R.id.circle_plat_text_tab2);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        circlePlatRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The first display shows only the header over an empty list until a response arrives.
        display();
        // If the button was not already checked, this fires onCheckedChanged, which sets type "1"
        // and fetches.
        circlePlatReceive.setChecked(true);
        SearchUtils.init(mActivity, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String msg) {
                search(msg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Posts the same list request as getDataFromNet with an added name filter and the current
     * type. It does not pass the refresh layout and does not touch the badge.
     */
    private void search(String msg) {
        HttpParams params = TokenParams.getParams();
        params.put("name", msg);
        params.put("type", type);
        HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=consultationList", params, CirclePlatListEntity.class,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        CirclePlatListEntity response = (CirclePlatListEntity) o;
                        // A null info list means no match, and the rows are cleared.
                        if (response.getData().getInfo() != null) {
                            datas = response.getData().getInfo();
                        } else {
                            datas = new ArrayList<>();
                        }
                        display();
                    }
                });
    }

    private void getDataFromNet() {
        HttpParams params = TokenParams.getParams();
        params.put("type", type);
        HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=consultationList", params, CirclePlatListEntity.class,
                circlePlatRefresh,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        CirclePlatListEntity response = (CirclePlatListEntity) o;
                        // apply_num drives the badge. An empty value leaves the badge as it was,
                        // "3" shows it with the text 3, and "0" or a negative value hides it. A
                        // non-numeric value makes parseInt throw NumberFormatException.
                        String numStr = response.getData().getApply_num();
                        if (!TextUtils.isEmpty(numStr)) {
                            int num = Integer.parseInt(numStr);
                            if (redPoint != null && pointNum != null) {
                                if (num > 0) {
                                    redPoint.setVisibility(View.VISIBLE);
                                    pointNum.setText("" + num);
                                } else {
                                    redPoint.setVisibility(View.GONE);
                                }
                            }
                        }
                        // A null info list becomes an empty list, so display builds an adapter
                        // that shows only the header.
                        if (response.getData().getInfo() != null) {
                            datas = response.getData().getInfo();
                        } else {
                            datas = new ArrayList<>();
                        }
                        display();
                    }
                });
    }

    /**
     * Builds a fresh adapter over datas each time. Type "1" uses TYPE_RECEIVE and type "2" uses
     * TYPE_PUSH. Any other type keeps the TYPE_RECEIVE adapter created first.
     */
    private void display() {
        CirclePlatRcAdapter adapter = new CirclePlatRcAdapter(mActivity, datas, CirclePlatRcAdapter.TYPE_RECEIVE);
        switch (type) {
            case "1":
                adapter = new CirclePlatRcAdapter(mActivity, datas, CirclePlatRcAdapter.TYPE_RECEIVE);
                break;
            case "2":
                adapter = new CirclePlatRcAdapter(mActivity, datas, CirclePlatRcAdapter.TYPE_PUSH);
                break;
        }
        // Each call builds a new adapter and sets it on the recycler, and the same headView
        // instance becomes its header.
        adapter.setHeaderView(headView);
        circlePlatRecycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The two header tabs open the request list and the launch screen, and the back image
        // closes this one.
        switch (v.getId()) {
            case R.id.circle_plat_text_tab1:
                startAct(CirclePlatRequestActivity.class);
                break;
            case R.id.circle_plat_text_tab2:
                startAct(CircleLaunchActivity.class);
                break;
            case R.id.item_head_back:
                finish();
                break;
        }
    }

    /**
     * Refetches with the current type when the string "platreq" is posted while registered. Empty
     * or other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String data) {
        if (!TextUtils.isEmpty(data)) {
            if ("platreq".equals(data)) {
                getDataFromNet();
            }
        }
    }

    /**
     * Registration spans onStart to onStop, so events posted while the screen is stopped are not
     * received. The onResume fetch picks up changes on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
