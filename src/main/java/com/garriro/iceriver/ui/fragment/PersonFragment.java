/*
 * Drives a patient-list screen with four tabs, tracked in the field type: recent chats in an
 * embedded recent-contacts fragment, a paged server list filtered by category, an age-sorted list
 * and a flagged list, the last two read from the local LitePal store. Server patients become
 * PatientInfoDao rows that are saved locally, replacing any earlier row for the same account and
 * patient, and collected into daos. displayData then binds daos to a fresh PersonHeaderRcAdapter,
 * or refreshes the existing one when a page is appended. doc_type and doc_ids decide whose
 * patients are requested: the signed-in doctor's own, or those of a doctor picked from a doctor
 * list by a non-doctor user. EventBus registration lives between onStart and onStop.
 */
package com.garriro.iceriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.SPUtils;
import com.netease.nim.uikit.business.contact.EventBusData;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.tryine.CheckUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleZhuliRcAdapter;
import com.garriro.iceriver.adapter.FenleiAdapter;
import com.garriro.iceriver.adapter.FenleiPopAdapter;
import com.garriro.iceriver.adapter.PersonHeaderRcAdapter;
import com.garriro.iceriver.db.dao.PatientInfoDao;
import com.garriro.iceriver.entity.SortListBean;
import com.garriro.iceriver.entity.ZhuliBean;
import com.garriro.iceriver.entity.response.PersonListEntityFriends;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.entity.response.TeamTeastHelloEnters;
import com.garriro.iceriver.mynew.SettingreferActivity;
import com.garriro.iceriver.nim.RecentContactsFragmentImpl;
import com.garriro.iceriver.nim.TeamMessageActivity;
import com.garriro.iceriver.ui.activity.message.MoreMessageActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.PopwindowsUtils;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;
import com.welvatro.devlibrary.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class PersonFragment extends BaseBindFragment implements View.OnClickListener {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.person_head)
    LinearLayout personHead;
    @BindView(R.id.bg_blank)
    FrameLayout blank;
    @BindView(R.id.person_fl)
    FrameLayout frame;
    @BindView(R.id.person_rc)
    RecyclerView headerRc;
    @BindView(R.id.person_count)
    TextView count;
    @BindView(R.id.item_head_statusbar)
    View itemHeadStatusbar;
    @BindView(R.id.item_head_add)
    FontsNormalTextView mItemHeadAdd;
    @BindView(R.id.person_set_price)
    FontsNormalTextView mPersonSetPrice;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_titles)
    RelativeLayout rl_titles;
    /**
     * Built anew by displayData on each non-append load, and by getDataFromNet's non-doctor
     * branch; null until one of those runs, which is why switchChooseStatusView checks it.
     */
    private PersonHeaderRcAdapter adapter;
    private RecentContactsFragmentImpl recentContactsFragment;
    private FragmentManager fm;
    /**
     * Rows of the server patient list: cleared when page 1 arrives, appended on later pages. The
     * set-price action maps the adapter's selected indices back into this list.
     */
    List<PatientInfoDao> daos = new ArrayList<>();
    /**
     * Selection mode for setting fees. Toggled by switchChooseStatusView, and forced back to false
     * by afterCreated and by every server load in getDataFromNet.
     */
    public boolean isChoose = false;
    private String doc_id;
    /**
     * Set by the age and flagged tabs from whether their local query found rows; the all tab reads
     * it to decide whether to show the blank view.
     */
    private boolean isBlank = true;
    /**
     * Last known recent-chat count. It is fed by the stored "num" value, the recent-contacts
     * query, the chat fragment's count listener and the sticky "num" event, and is shown again
     * whenever the chat tab is reopened.
     */
    private int cache_count = 0;
    private boolean isLoadIng = false;
    /**
     * 1-based page number for the server list. Fresh loads set it to 1 before fetching; load-more
     * increments it first, so the request asks for the next page.
     */
    int page = 1;
    @BindView(R.id.refresh_person)
    SmartRefreshLayout mRefreshPerson;
    @BindView(R.id.person_rc_fenlei)
    RecyclerView headerRcFenlei;
    @BindView(R.id.rv_is_zli)
    RecyclerView headerRcZhuli;
    @BindView(R.id.ll_back_ss)
    LinearLayout ll_back_ss;
    @BindView(R.id.ll_is_ys)
    LinearLayout ll_is_ys;
    @BindView(R.id.fl_is_zli)
    FrameLayout fl_is_zli;

    private List<SortListBean.DataBean> fenleiList;
    private List<ZhuliBean.DataBean> zhuliList;

    private FenleiAdapter adapterFenlei;
    private CircleZhuliRcAdapter circleZhuliRcAdapter;
    /**
     * Replaced in afterCreated by the stored value, which defaults to "". Sent with every category
     * request, and replaced by the picked doctor's team when a doctor is chosen from the list.
     */
    private String team_id = "0";
    private String team_id1;

    /**
     * "0" requests every category; a category click replaces it with that category's id, and the
     * value is kept for refresh and load-more.
     */
    private String cat_id = "0";
    /**
     * 1 requests the signed-in user's own patients using the stored uid; 0 requests the patients
     * of doc_ids, the doctor picked from the list.
     */
    private int doc_type;
    /**
     * Patient and target category for the long-press move dialog. cat_id_move is never reset when
     * a dialog opens, so it keeps the last pick, or "" before any pick.
     */
    private String p_id_move;
    private String cat_id_move = "";
    /**
     * The real categories only: fenleiList without its leading "all" entry and trailing "add
     * category" entry, rebuilt each time the move dialog opens.
     */
    private List<SortListBean.DataBean> sortList;
    /**
     * Active tab: 0 is the full list, 1 the recent chats, 2 the age-sorted list and 3 the flagged
     * list. Search and count updates branch on it.
     */
    private int type;
    /**
     * Search text sent as "name" with each paged server request. Cancelling a search or clicking a
     * category clears it, so later loads are unfiltered.
     */
    private String name = "";
    /**
     * Read from preferences in afterCreated. 1 marks a doctor who loads their own patients; any
     * other value gets the doctor list first.
     */
    private int is_doctor;
    /**
     * Doctor whose patients are listed. Set to the stored uid by each own-patient load, or to the
     * picked doctor's user_id; sent as doctor_id when opening a chat.
     */
    private String doc_ids;
    @BindView(R.id.item_head_adds)
    FontsNormalTextView item_head_adds;
    private String doc_is;

    @Override
    public void onResume() {
        super.onResume();

        // Posts the plain string "main1" to any EventBus subscribers each time the fragment
        // resumes.
        EventBus.getDefault().post("main1");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so sticky events are delivered each time the
        // fragment starts again.
        EventBus.getDefault().register(this);
    }


    /**
     * A value of 1 marks an event not yet handled. Setting it to 2 means the same sticky object,
     * handed back on the next onStart registration, is skipped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventBusData event) {
        if (event != null) {
            // On a "cancel" event, the chat tab reloads its fragment with no name filter; any
            // other tab just drops the stored search text.
            if ("cancel".equals(event.getKay()) && 1 == event.getValue()) {
                event.setValue(2);
                if (type == 1) {
                    showChat("");
                    return;
                }
                name = "";
            }

            // A "num" event carries a chat count that is shown at once and kept as cache_count for
            // later returns to the chat tab.
            if("num".equals(event.getKay()) && 1 == event.getValue()) {
                event.setValue(2);
                count.setText("总人数：" + event.getCount());
                cache_count = event.getCount();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guarded so that stopping without a matching registration does not ask EventBus to remove
        // an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {

        // Both values come from the uikit SPUtils store; the casts assume they were saved as int
        // and String.
        is_doctor = (int) SPUtils.get(mContext, "is_doctor", 0);
        team_id = (String) SPUtils.get(mContext, "team_id", "");

        StatusBarUtils.setThemeForM(mActivity, false);
        StatusBarUtils.setTransparentStatusBar(mActivity);
        if ("Choose".equals(getTag())) {
            isChoose = true;
            doc_id = getArguments().getString("doc_id");
        }
        isChoose = false;
        // The screen opens on the chat tab, so searches go to showChat until another tab is
        // picked.
        type = 1;
        // The order matters: initHeaderRc creates fenleiList and the adapters and starts the first
        // server load, before initXRefreshView sets listeners that use them.
        initHeader(isChoose);
        initHeaderRc();
        initXRefreshView();
        // Search results depend on the tab: on the chat tab the text filters a rebuilt
        // recent-contacts fragment; elsewhere it triggers a server search.
        SearchUtils.init(mView, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String msg) {
                if (type == 1) {
                    showChat(msg);
                } else {
                    search(msg);
                }
            }

            @Override
            public void onCancel() {
                name = "";
            }
        });
        if (!isChoose) {
            // Fills the chat tab straight away with the current filter, which is empty on first
            // creation.
            showChat(name);
        }
        if (isChoose) {
        }
    }

    private void initXRefreshView() {
        // Back from a picked doctor's patients: hides the list and back bar, and shows the header
        // and the doctor list again.
        ll_back_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_back_ss.setVisibility(View.GONE);
                personHead.setVisibility(View.VISIBLE);
                blank.setVisibility(View.GONE);
                mRefreshPerson.setVisibility(View.GONE);
                fl_is_zli.setVisibility(View.VISIBLE);
                blank.setVisibility(View.GONE);

            }
        });
        // Load-more bumps page before fetching and passes isShow true, so displayData appends to
        // the existing adapter instead of replacing it.
        mRefreshPerson.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                // For doc_type 1 the doctor id argument can be null because getDataFromNet sends
                // the stored uid instead.
                if (doc_type == 0) {
                    getDataFromNet(doc_type, doc_ids, cat_id, true);
                } else {
                    getDataFromNet(doc_type, null, cat_id, true);

                }

            }
        });
        // Pull-to-refresh restarts at page 1, rebuilds the adapter, and also reloads the category
        // list for the current team_id.
        mRefreshPerson.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (doc_type == 0) {
                    getDataFromNet(doc_type, doc_ids, cat_id, false);
                } else {
                    getDataFromNet(doc_type, null, cat_id, false);
                }
                // The refresh indicator is closed as soon as the requests are sent, not when they
                // return.
                refreshlayout.finishRefresh();
                HttpParams params1 = TokenParams.getParams();
                params1.put("team_id", team_id);
                HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=catList", params1, SortListBean.class, new HttpLoader.HttpListener3() {
                    @Override
                    public void onSuccess(Object o) {
                        SortListBean response = (SortListBean) o;
                        // Each rebuild puts an "all" entry first and an "add category" entry last.
                        // For example, two server categories A and B give [all, A, B, add]: index
                        // 0 means all, index 3 opens the add dialog, and indices 1 and 2 carry
                        // real cat_ids.
                        fenleiList.clear();

                        fenleiList.addAll(response.getData());
                        SortListBean.DataBean bean = new SortListBean.DataBean();
                        bean.setName("全部");
                        fenleiList.add(0, bean);
                        SortListBean.DataBean bean1 = new SortListBean.DataBean();
                        bean1.setName("添加分类");
                        fenleiList.add(fenleiList.size(), bean1);

                        adapterFenlei.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Object o) {

                    }

                    @Override
                    public void onError(Object o) {

                    }
                });

            }
        });
    }

    /**
     * Each call builds a new recent-contacts fragment and replaces whatever is in person_fl,
     * passing the patient contact type and the name filter as arguments.
     */
    private void showChat(String names) {
        blank.setVisibility(View.GONE);
        recentContactsFragment = new RecentContactsFragmentImpl();
        Bundle bundle = new Bundle();
        bundle.putInt("type", CheckUtils.TYPE_PAT);
        bundle.putString("names", names);
        recentContactsFragment.setArguments(bundle);
        fm = getChildFragmentManager();
        fm.beginTransaction().replace(R.id.person_fl, recentContactsFragment).commit();
        // The listener writes the count to screen and to the stored "num" value only while the
        // chat tab is active and the view is bound; cache_count is updated in every case.
        recentContactsFragment.setOnCountChangeLestener(new RecentContactsFragment.OnCountChangeListener() {
            @Override
            public void onChanged(int c) {
                if (type == 1) {
                    if (count != null) {
                        count.setText("总人数：" + c);
                        SPUtils.put(getContext(), "num", c);
                    }
                }
                cache_count = c;
            }
        });
        // Shows the cached count right away, before the new fragment reports its own.
        count.setText("总人数：" + cache_count);
    }

    private void search(String msg) {
        // A search needs a doctor id: the user's own if they are a doctor, or a doctor already
        // picked from the list; otherwise only a toast appears.
        if (is_doctor == 1 || !TextUtils.isEmpty(doc_ids)) {
            if (!TextUtils.isEmpty(msg)) {
                // Keeps a non-empty term in name, so later paged loads stay filtered by it.
                name = msg;
            }
            HttpParams params = TokenParams.getParams();
            String uid = (String) SPUtils.get(getContext(), "uid", "");
            params.put("name", msg);
            params.put("cat_id", cat_id);
            // doc_type 1 searches the signed-in user's patients by stored uid; otherwise the
            // picked doctor's. No page is sent, so the result replaces the list in one go.
            if (doc_type == 1) {
                params.put("doctor_user_id", uid);
            } else {
                params.put("doctor_user_id", doc_ids);
            }
            HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=patientsListNew", params, PersonListEntityFriends.class, new HttpLoader.HttpListener() {
                @Override
                public void onSuccess(Object o) {
                    PersonListEntityFriends response = (PersonListEntityFriends) o;
                    if (response.getData() != null && response.getData().size() > 0) {
                        blank.setVisibility(View.GONE);
                        frame.setVisibility(View.VISIBLE);
                    } else {
                        blank.setVisibility(View.VISIBLE);
                        frame.setVisibility(View.GONE);
                    }
                    // Replaces the whole list. Each result is also written to the local store,
                    // deleting any row for the same account and patient first, so there is one row
                    // per patient.
                    daos.clear();
                    for (int i = 0; response.getData() != null && i < response.getData().size(); i++) {
                        PatientInfoDao dao = new PatientInfoDao();
                        dao.setAccount(sp.getString("uid", ""));
                        dao.setName(response.getData().get(i).getReal_name());
                        dao.setImgUrl(response.getData().get(i).getHeadimg());
                        dao.setP_id(response.getData().get(i).getUser_id());
                        dao.setShowing(true);
                        dao.setAge(response.getData().get(i).getAge());
                        dao.setNim_account(response.getData().get(i).getAccid());
                        // is_rose is true only when is_mgcc is the string "1"; the flagged tab
                        // later queries on this column.
                        dao.setIs_rose("1".equals(response.getData().get(i).getIs_mgcc()) ? true : false);
                        dao.setFee(response.getData().get(i).getFee());
                        DataSupport.deleteAll(PatientInfoDao.class, "account=? and p_id=?", sp.getString("uid", ""), response.getData().get(i).getUser_id());
                        dao.save();
                        daos.add(dao);
                    }
                    frame.setVisibility(View.GONE);
                    headerRc.setVisibility(View.VISIBLE);
                    mRefreshPerson.setVisibility(View.VISIBLE);
                    // The count here is the number of rows returned, not a server total as in
                    // getDataFromNet.
                    count.setText("总人数：" + daos.size());
                    displayData(daos, false);

                }
            });
        } else {
            AToast.show(mContext, "无法搜索医生");
        }

    }

    private void initHeader(boolean isChoose) {
        // In normal mode, the status-bar spacer view is sized to the real status bar height, so
        // the header sits below the transparent bar.
        if (!isChoose) {
            StatusBarUtils.setTransparentStatusBar(mActivity);
            itemHeadBack.setVisibility(View.GONE);
            itemHeadTitle.setText(mContext.getString(R.string.person_title));
            itemHeadStatusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(mActivity)));
        } else {
            // Choose mode tints the bar and makes the back arrow close the hosting activity.
            BarUtils.setColor(mActivity, getResources().getColor(R.color.cyan), 0);
            itemHeadBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            itemHeadTitle.setText(mContext.getString(R.string.circle_choose_title));
        }
    }

    /**
     * Toggles selection mode, as the item_head_add case of onClick(View) does.
     */
    @OnClick({R.id.item_head_add})
    public void onClick() {
        switchChooseStatusView();


    }

    private void initHeaderRc() {
        // Shows the last stored chat count until the recent-contacts query below reports a fresh
        // one.
        cache_count = (int) SPUtils.get(getContext(), "num", 0);
        count.setText("总人数：" + cache_count);
        headerRc.setLayoutManager(new LinearLayoutManager(mContext));
        headerRcFenlei.setLayoutManager(new LinearLayoutManager(mContext));
        headerRcZhuli.setLayoutManager(new LinearLayoutManager(mContext));
        // These lists are created once and only changed in place afterwards, so the adapters built
        // on them see every change after a notify call.
        fenleiList = new ArrayList<>();
        zhuliList = new ArrayList<>();
        adapterFenlei = new FenleiAdapter(fenleiList);
        circleZhuliRcAdapter = new CircleZhuliRcAdapter(getActivity(), zhuliList);
        headerRcFenlei.setAdapter(adapterFenlei);
        headerRcZhuli.setAdapter(circleZhuliRcAdapter);
        mView.findViewById(R.id.person_header_all).setOnClickListener(this);
        mView.findViewById(R.id.person_header_addtime).setOnClickListener(this);
        mView.findViewById(R.id.person_header_age).setOnClickListener(this);
        mView.findViewById(R.id.person_header_type).setOnClickListener(this);
        mItemHeadAdd.setOnClickListener(this);
        item_head_adds.setOnClickListener(this);
        mPersonSetPrice.setOnClickListener(this);
        getData();
        page = 1;
        doc_type = 1;
        // First server load for the signed-in user. For non-doctors, getDataFromNet only makes an
        // empty adapter, and the doctor list appears when the all tab is opened.
        getDataFromNet(doc_type, null, cat_id, false);
        // Picking a doctor switches to that doctor's patient list: doc_ids and team_id take the
        // doctor's values, doc_type becomes 0, and page 1 and that team's categories are fetched.
        circleZhuliRcAdapter.setOnClickListenters(new CircleZhuliRcAdapter.OnClickListenters() {
            @Override
            public void onClickListnetners(int index) {
                mRefreshPerson.setVisibility(View.VISIBLE);
                ll_back_ss.setVisibility(View.VISIBLE);
                personHead.setVisibility(View.GONE);
                fl_is_zli.setVisibility(View.GONE);
                page = 1;
                doc_ids = zhuliList.get(index).getUser_id();
                team_id = zhuliList.get(index).getTeam_id();
                doc_type = 0;
                getDataFromNet(doc_type, doc_ids, cat_id, false);
                HttpParams params1 = TokenParams.getParams();
                params1.put("team_id", team_id);
                HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=catList", params1, SortListBean.class, new HttpLoader.HttpListener3() {
                    @Override
                    public void onSuccess(Object o) {
                        SortListBean response = (SortListBean) o;
                        fenleiList.clear();

                        fenleiList.addAll(response.getData());
                        SortListBean.DataBean bean = new SortListBean.DataBean();
                        bean.setName("全部");
                        fenleiList.add(0, bean);
                        SortListBean.DataBean bean1 = new SortListBean.DataBean();
                        bean1.setName("添加分类");
                        fenleiList.add(fenleiList.size(), bean1);

                        adapterFenlei.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Object o) {

                    }

                    @Override
                    public void onError(Object o) {

                    }
                });
            }
        });
        adapterFenlei.setOnLongClickListener(new FenleiAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(int position) {
                // Long-pressing a category opens a dialog with the current name filled in and the
                // cursor at its end, offering delete, rename or cancel.
                View view1 = View.inflate(mContext, R.layout.pop_dels, null);
                AlertDialog dialog = PopwindowsUtils.defultCenter1(getActivity(), view1);
                EditText etPopDel = view1.findViewById(R.id.et_pop_del);
                etPopDel.setText(fenleiList.get(position).getName());
                etPopDel.setSelection(etPopDel.getText().toString().length());
                view1.findViewById(R.id.tv_pop_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        HttpParams params = TokenParams.getParams();
                        // The delete request uses the category at the long-pressed position; on
                        // success that index is removed locally without refetching the list.
                        params.put("cat_id", fenleiList.get(position).getCat_id());
                        HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=delCat", params, StatusEntity.class, new HttpLoader.HttpListener3() {
                            @Override
                            public void onSuccess(Object o) {
                                AToast.show(mContext, "删除成功");
                                fenleiList.remove(position);

                                adapterFenlei.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(Object o) {

                            }

                            @Override
                            public void onError(Object o) {

                            }
                        });
                    }
                });
                view1.findViewById(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                view1.findViewById(R.id.tv_pop_enter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Rename needs a non-empty trimmed name. On success only that item's name
                        // is updated, and only that row is redrawn.
                        if (TextUtils.isEmpty(etPopDel.getText().toString().trim())) {
                            AToast.show(getContext(), "分类名称不能为空");
                        } else {
                            HttpParams params = TokenParams.getParams();
                            params.put("cat_id", fenleiList.get(position).getCat_id());
                            params.put("team_id", team_id);
                            params.put("name", etPopDel.getText().toString().trim());

                            HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=editCat", params, StatusEntity.class, new HttpLoader.HttpListener3() {
                                @Override
                                public void onSuccess(Object o) {
                                    AToast.show(mContext, "修改成功");
                                    fenleiList.get(position).setName(etPopDel.getText().toString().trim());
                                    adapterFenlei.notifyItemChanged(position);
                                }

                                @Override
                                public void onFail(Object o) {

                                }

                                @Override
                                public void onError(Object o) {

                                }
                            });

                        }
                    }
                });
                return true;
            }
        });
        adapterFenlei.setOnClickListenters(new FenleiAdapter.OnClickListenters() {
            @Override
            public void onClickListnetners(int position) {
                // Any category click drops the search text, so the next list for that category is
                // unfiltered.
                name = "";
                // The last index is the "add category" entry that each rebuild appends.
                if (position == fenleiList.size() - 1) {
                    View view1 = View.inflate(mContext, R.layout.pop_dels, null);
                    AlertDialog dialog = PopwindowsUtils.defultCenter1(getActivity(), view1);
                    EditText etPopDel = view1.findViewById(R.id.et_pop_del);
                    etPopDel.setHint("输入新的分类名称");
                    // In add mode the delete button is hidden, and the same dialog layout serves
                    // for naming.
                    view1.findViewById(R.id.tv_pop_del).setVisibility(View.GONE);
                    view1.findViewById(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    view1.findViewById(R.id.tv_pop_enter).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (TextUtils.isEmpty(etPopDel.getText().toString())) {
                                AToast.show(getContext(), "分类名称不能为空");
                            } else {
                                SortListBean.DataBean bea = new SortListBean.DataBean();
                                bea.setName(etPopDel.getText().toString());
                                // The new name is inserted just before the "add category" entry so
                                // it shows at once, ahead of the server reply.
                                fenleiList.add(fenleiList.size() - 1, bea);
                                adapterFenlei.notifyDataSetChanged();
                                HttpParams params = TokenParams.getParams();
                                // A cat_id of 0 asks the edit endpoint to create a category for
                                // the current team.
                                params.put("cat_id", 0);
                                params.put("team_id", team_id);
                                params.put("name", etPopDel.getText().toString());
                                HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=editCat", params, StatusEntity.class, new HttpLoader.HttpListener3() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        HttpParams params1 = TokenParams.getParams();
                                        params1.put("team_id", team_id);
                                        // After a successful add, the full list is refetched so
                                        // the new entry gets its server cat_id; the rebuild
                                        // replaces the local placeholder.
                                        HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=catList", params1, SortListBean.class, new HttpLoader.HttpListener3() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                SortListBean response = (SortListBean) o;
                                                fenleiList.clear();

                                                fenleiList.addAll(response.getData());
                                                SortListBean.DataBean bean = new SortListBean.DataBean();
                                                bean.setName("全部");
                                                fenleiList.add(0, bean);
                                                SortListBean.DataBean bean1 = new SortListBean.DataBean();
                                                bean1.setName("添加分类");
                                                fenleiList.add(fenleiList.size(), bean1);

                                                adapterFenlei.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onFail(Object o) {

                                            }

                                            @Override
                                            public void onError(Object o) {

                                            }
                                        });
                                    }

                                    // A refused or failed add takes the local entry out again.
                                    @Override
                                    public void onFail(Object o) {
                                        fenleiList.remove(bea);
                                        adapterFenlei.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Object o) {
                                        fenleiList.remove(bea);
                                        adapterFenlei.notifyDataSetChanged();
                                    }
                                });
                            }

                        }
                    });
                } else {
                    // Index 0 is the "all" entry and sets cat_id back to "0"; other indices use
                    // that category's id. Both restart at page 1 with a new adapter.
                    if (position == 0) {
                        page = 1;
                        cat_id = "0";
                        if (doc_type == 0) {
                            getDataFromNet(doc_type, doc_ids, cat_id, false);
                        } else {
                            getDataFromNet(doc_type, null, cat_id, false);

                        }

                    } else {
                        page = 1;
                        cat_id = fenleiList.get(position).getCat_id();
                        if (doc_type == 0) {
                            getDataFromNet(doc_type, doc_ids, cat_id, false);
                        } else {
                            getDataFromNet(doc_type, null, cat_id, false);

                        }

                    }

                }
            }
        });
        // Counts recent chats from the NIM SDK and stores the count under "num", the same key read
        // at the start of this method and written by showChat's listener.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                int size = param.size();
                Log.d("NIMClient", "" + size);
                cache_count = size;
                SPUtils.put(mContext, "num", size);
                count.setText("总人数：" + cache_count);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void getData() {
        // Reads the visible local rows for the current account.
        List<PatientInfoDao> daos = DataSupport.where("account=? and isShowing=?", sp.getString("uid", ""), "1").find(PatientInfoDao.class);

        if (daos.size() > 0) {
        }


    }

    /**
     * The type parameter here is a doc_type value, not the tab field, and cat_id is the argument,
     * not the field. A request is made for a picked doctor (0) or when the user is a doctor.
     */
    private void getDataFromNet(int type, String doc_id, String cat_id, boolean isShow) {
        Log.d("duan", type + "");
        Log.d("duan", is_doctor + "");
        if (type == 0 || is_doctor == 1) {
            isLoadIng = true;
            // Each server load leaves selection mode and hides the set-price button, so selections
            // never carry across a reload.
            isChoose = false;
            mPersonSetPrice.setVisibility(View.INVISIBLE);
            HttpParams params = TokenParams.getParams();
            params.put("page", page);
            params.put("name", name);
            String uid = (String) SPUtils.get(getContext(), "uid", "");
            // Own-patient loads also set doc_ids to the uid, so later chat lookups and searches
            // use the signed-in doctor's id.
            if (type == 1) {
                params.put("doctor_user_id", uid);
                doc_ids = uid;
            } else {
                params.put("doctor_user_id", doc_id);
            }
            params.put("cat_id", cat_id);
            // The progress dialog appears only on first-page loads; load-more relies on the
            // refresh layout's own footer.
            if (page == 1) {
                showProgressDialog();
            }

            HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=patientsListNew", params, PersonListEntityFriends.class, new HttpLoader.HttpListener3() {
                @Override
                public void onSuccess(Object o) {
                    PersonListEntityFriends response = (PersonListEntityFriends) o;
                    isLoadIng = false;
                    // Page 1 replaces the list; later pages append. For example, two pages of 20
                    // leave 40 rows in daos, and displayData is told to notify the existing
                    // adapter.
                    if (page == 1) {
                        daos.clear();
                    }
                    blank.setVisibility(View.GONE);
                    for (int i = 0; response.getData() != null && i < response.getData().size(); i++) {
                        PatientInfoDao dao = new PatientInfoDao();
                        dao.setAccount(sp.getString("uid", ""));
                        dao.setName(response.getData().get(i).getReal_name());
                        dao.setImgUrl(response.getData().get(i).getHeadimg());
                        dao.setP_id(response.getData().get(i).getUser_id());
                        dao.setShowing(true);
                        dao.setAge(response.getData().get(i).getAge());
                        dao.setNim_account(response.getData().get(i).getAccid());
                        dao.setIs_rose("1".equals(response.getData().get(i).getIs_mgcc()) ? true : false);
                        dao.setFee(response.getData().get(i).getFee());
                        // The same delete-then-save as in search keeps one local row per account
                        // and patient, so the age and flagged tabs read the latest data.
                        DataSupport.deleteAll(PatientInfoDao.class, "account=? and p_id=?", sp.getString("uid", ""), response.getData().get(i).getUser_id());
                        dao.save();
                        daos.add(dao);
                    }

                    // Shows the server's total from the response, which can exceed the rows loaded
                    // so far.
                    count.setText("总人数: " + response.getCount());
                    mRefreshPerson.finishLoadmore();
                    dismissProgressDialog();
                    displayData(daos, isShow);
                    if (page > 1) {
                    }

                }

                @Override
                public void onFail(Object o) {
                    // On failure, only the loading flag, footer and dialog are reset; daos and
                    // page keep their current values.
                    isLoadIng = false;
                    mRefreshPerson.finishLoadmore();
                    dismissProgressDialog();
                    if (page > 1) {
                    }


                }

                @Override
                public void onError(Object o) {
                    isLoadIng = false;
                    mRefreshPerson.finishLoadmore();
                    dismissProgressDialog();
                    if (page > 1) {
                    }


                }
            });
        } else {
            // Non-doctors with no picked doctor get an empty adapter that is not attached to
            // headerRc.
            adapter = new PersonHeaderRcAdapter(getActivity(), new ArrayList());
        }


    }

    /**
     * isShows false builds a new adapter over the given list, in choose mode if isChoose is set;
     * true only notifies the existing adapter, which is only right when the list passed is the
     * same daos instance that adapter already holds.
     */
    private void displayData(List<PatientInfoDao> daos, boolean isShows) {
        if (isChoose) {
            if (!isShows) {
                adapter = new PersonHeaderRcAdapter(mActivity, daos, "Choose");
            }
        } else {
            if (!isShows) {
                adapter = new PersonHeaderRcAdapter(mActivity, daos);
            }
        }

        if (headerRc != null) {
            if (!isShows) {
                headerRc.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        // Listeners are attached again on each call. Inside them, daos is this method's parameter,
        // so positions index the list actually displayed, including the local age or flagged
        // lists.
        adapter.setOnItemMsgClickListener(new PersonHeaderRcAdapter.OnItemMsgClickListener() {
            @Override
            public void OnItemMsgClick(int position) {
                // Looks up the team chat between the patient and doc_ids, then opens it if the
                // response has a non-empty tid.
                OkGo.<String>get("https://api.example/index.php?g=Patients&m=patients&a=getTid")
                        .params("user_id", daos.get(position).getP_id())
                        .params("doctor_id", doc_ids)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                JSONObject jsonObject = JSONObject.parseObject(body);
                                // Code 0 means success; any other code shows the server's message
                                // as a toast.
                                if (jsonObject.getInteger("code") == 0) {

                                    TeamTeastHelloEnters bean = new Gson().fromJson(body, TeamTeastHelloEnters.class);
                                    if (!TextUtils.isEmpty(bean.getData().getTid())) {
                                        TeamMessageActivity.start(mContext, bean.getData().getTid(), NimUIKitImpl.getCommonTeamSessionCustomization(), null, null, new ArrayList());
                                    } else {
                                        AToast.show(mContext, "双方还没聊过天");
                                    }
                                } else {
                                    AToast.show(mContext, jsonObject.getString("message"));
                                }
                            }

                        });
            }
        });
        adapter.setOnLongClickListener(new PersonHeaderRcAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(int position) {
                // Long-pressing a patient opens a move dialog listing the real categories in a
                // two-column grid.
                p_id_move = daos.get(position).getP_id();
                View view = View.inflate(mContext, R.layout.pop_sort, null);
                AlertDialog dialog = PopwindowsUtils.defultCenter1(getActivity(), view);
                sortList = new ArrayList<>();
                for (int i = 0; i < fenleiList.size(); i++) {
                    // Skips the first and last entries. For example, [all, A, B, add] gives [A,
                    // B].
                    if (i != 0 && i != fenleiList.size() - 1) {
                        sortList.add(fenleiList.get(i));
                    }
                }
                FenleiPopAdapter adapterSort = new FenleiPopAdapter(R.layout.item_fenlei_pop, sortList);
                RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapterSort);
                adapterSort.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking a category records its id and marks only that item checked. The
                        // items are the same objects held in fenleiList.
                        cat_id_move = sortList.get(position).getCat_id();
                        for (int i = 0; i < sortList.size(); i++) {
                            if (position == i) {
                                sortList.get(i).setChecks(true);
                            } else {
                                sortList.get(i).setChecks(false);
                            }
                        }
                        adapterSort.notifyDataSetChanged();
                    }
                });
                view.findViewById(R.id.tv_pop_enter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks are cleared before the move request is sent, so the next dialog
                        // opens with nothing marked; the reply is not used and the list is not
                        // reloaded.
                        for (int i = 0; i < sortList.size(); i++) {
                            sortList.get(i).setChecks(false);
                        }
                        adapterSort.notifyDataSetChanged();
                        dialog.dismiss();
                        HttpParams params = TokenParams.getParams();
                        params.put("user_id", p_id_move);
                        params.put("cat_id", cat_id_move);
                        HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=moveCat", params, StatusEntity.class, new HttpLoader.HttpListener3() {
                            @Override
                            public void onSuccess(Object o) {

                            }

                            @Override
                            public void onFail(Object o) {

                            }

                            @Override
                            public void onError(Object o) {

                            }
                        });
                    }
                });
                view.findViewById(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });

        // Closes any progress dialog opened by the tab switches or first-page loads that led here.
        dismissProgressDialog();

    }

    /**
     * Returns the current adapter, which may be null or replaced by the next load.
     */
    public PersonHeaderRcAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_head_add:
                switchChooseStatusView();
                break;
            case R.id.item_head_adds:
                // Opens MoreMessageActivity through the base class helper.
                startAct(MoreMessageActivity.class);
                break;
            // Full list tab. Refresh and load-more are enabled again here because the age and
            // flagged tabs turn them off.
            case R.id.person_header_all:
                mRefreshPerson.setEnableLoadmore(true);
                mRefreshPerson.setEnableRefresh(true);
                if (type != 0) {
                    headerRcFenlei.setVisibility(View.VISIBLE);
                    rl_title.setVisibility(View.VISIBLE);
                    rl_titles.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                    mRefreshPerson.setVisibility(View.VISIBLE);
                    headerRc.setVisibility(View.VISIBLE);
                    type = 0;
                    switchChooseButton(true);
                    // Doctors see their own patients with the blank view set by isBlank; page 1 of
                    // their list and their team's categories are fetched again.
                    if (is_doctor == 1) {
                        mRefreshPerson.setVisibility(View.VISIBLE);
                        fl_is_zli.setVisibility(View.GONE);
                        if (isBlank) {
                            blank.setVisibility(View.VISIBLE);
                        } else {

                            blank.setVisibility(View.GONE);
                        }
                        page = 1;
                        doc_type = 1;
                        // doc_type 1 makes getDataFromNet use the stored uid, so the doc_ids value
                        // passed here is not what gets sent.
                        getDataFromNet(doc_type, doc_ids, cat_id, false);
                        HttpParams params1 = TokenParams.getParams();
                        String uid = (String) SPUtils.get(getContext(), "uid", "");
                        doc_ids = uid;
                        params1.put("team_id", team_id);
                        HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=catList", params1, SortListBean.class, new HttpLoader.HttpListener3() {
                            @Override
                            public void onSuccess(Object o) {
                                SortListBean response = (SortListBean) o;
                                fenleiList.clear();

                                fenleiList.addAll(response.getData());
                                SortListBean.DataBean bean = new SortListBean.DataBean();
                                bean.setName("全部");
                                fenleiList.add(0, bean);
                                SortListBean.DataBean bean1 = new SortListBean.DataBean();
                                bean1.setName("添加分类");
                                fenleiList.add(fenleiList.size(), bean1);

                                adapterFenlei.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(Object o) {

                            }

                            @Override
                            public void onError(Object o) {

                            }
                        });
                    } else {
                        //非医生
                        blank.setVisibility(View.GONE);
                        // Non-doctors first see the doctor list; picking a doctor then loads that
                        // doctor's patients.
                        mRefreshPerson.setVisibility(View.GONE);
                        fl_is_zli.setVisibility(View.VISIBLE);
                        blank.setVisibility(View.GONE);

                        HttpParams params2 = TokenParams.getParams();
                        HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=doctorsList", params2, ZhuliBean.class, new HttpLoader.HttpListener3() {
                            @Override
                            public void onSuccess(Object o) {
                                ZhuliBean response = (ZhuliBean) o;

                                zhuliList.clear();
                                zhuliList.addAll(response.getData());
                                circleZhuliRcAdapter.notifyDataSetChanged();
                                // On this view the count is the number of doctors returned.
                                count.setText("总人数：" + zhuliList.size());

                            }

                            @Override
                            public void onFail(Object o) {

                            }

                            @Override
                            public void onError(Object o) {

                            }
                        });


                    }


                }
                break;
            case R.id.person_header_addtime:
                // Chat tab: shows the fragment container and the cached chat count, hides the list
                // views, and leaves selection mode through switchChooseButton.
                if (type != 1) {
                    rl_title.setVisibility(View.GONE);
                    rl_titles.setVisibility(View.VISIBLE);
                    blank.setVisibility(View.GONE);
                    frame.setVisibility(View.VISIBLE);
                    mRefreshPerson.setVisibility(View.GONE);
                    fl_is_zli.setVisibility(View.GONE);
                    headerRc.setVisibility(View.GONE);
                    type = 1;
                    count.setText("总人数：" + cache_count);
                    switchChooseButton(false);

                }
                break;
            case R.id.person_header_age:
                daos.clear();
                // Local lists are not paged, so refresh and load-more are turned off while this
                // tab is shown.
                mRefreshPerson.setEnableLoadmore(false);
                mRefreshPerson.setEnableRefresh(false);
                if (type != 2) {
                    rl_title.setVisibility(View.VISIBLE);
                    rl_titles.setVisibility(View.GONE);


                    fl_is_zli.setVisibility(View.GONE);
                    showProgressDialog();
                    frame.setVisibility(View.GONE);
                    headerRc.setVisibility(View.VISIBLE);
                    mRefreshPerson.setVisibility(View.VISIBLE);
                    headerRcFenlei.setVisibility(View.GONE);
                    // Age tab: reads the current account's visible rows from the local store,
                    // youngest first; the "1" matches rows saved with setShowing(true).
                    List<PatientInfoDao> daos_sort_age = DataSupport.where("account=? and isShowing=?", sp.getString("uid", ""), "1").order("age asc").find(PatientInfoDao.class);
                    if (daos_sort_age.size() > 0) {
                        isBlank = false;
                    } else {
                        isBlank = true;
                    }
                   if(isBlank){
                       blank.setVisibility(View.VISIBLE);
                   } else {
                       blank.setVisibility(View.GONE);

                   }
                    count.setText("总人数：" + daos_sort_age.size());
                    // The local list goes to displayData, which builds a new adapter over it; the
                    // field daos stays empty after the clear above.
                    displayData(daos_sort_age, false);

                    type = 2;

                    switchChooseButton(false);
                }
                break;
            case R.id.person_header_type:
                mRefreshPerson.setEnableLoadmore(false);
                mRefreshPerson.setEnableRefresh(false);
                if (type != 3) {
                    rl_title.setVisibility(View.VISIBLE);
                    rl_titles.setVisibility(View.GONE);
                    showProgressDialog();
                    fl_is_zli.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                    mRefreshPerson.setVisibility(View.VISIBLE);
                    headerRc.setVisibility(View.VISIBLE);
                    headerRcFenlei.setVisibility(View.GONE);
                    daos.clear();
                    // Flagged tab: the same local query as the age tab, limited to rows whose
                    // is_rose was saved true from an is_mgcc of "1".
                    List<PatientInfoDao> daos_sort_type = DataSupport.where("account=? and isShowing=? and is_rose=?", sp.getString("uid", ""), "1", "1").find(PatientInfoDao.class);
                    if (daos_sort_type.size() > 0) {
                        isBlank = false;
                    } else {
                        isBlank = true;
                    }
                    if(isBlank){
                        blank.setVisibility(View.VISIBLE);

                    }else {
                        blank.setVisibility(View.GONE);

                    }

                    count.setText("总人数：" + daos_sort_type.size());
                    displayData(daos_sort_type, false);
                    type = 3;

                    switchChooseButton(false);
                }
                break;
            case R.id.person_set_price:
                // Maps the adapter's selected indices to patient ids in daos and joins them with
                // commas. For example, indices 0 and 2 with ids 11 and 33 give "11,33,", trimmed
                // to "11,33".
                ArrayList<Integer> selectList = adapter.getSelectList();
                // The empty-selection check stops here before the trim, so substring is never
                // called on an empty builder.
                if ((selectList.size() == 0)) {
                    Toast.makeText(getContext(), "请至少选择一位病友", Toast.LENGTH_SHORT).show();
                    break;
                }
                StringBuilder sb = new StringBuilder();
                Log.i("PersonFragment", "onClick: " + selectList.toArray());
                for (Integer index : selectList) {
                    String user_id = daos.get(index).getP_id();
                    sb.append(user_id + ",");
                }
                String substring = sb.substring(0, sb.length() - 1);
                //跳设置推广费用页
                Intent intent = new Intent(getContext(), SettingreferActivity.class);
                //推广的所有病友
                intent.putExtra("patient", substring);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Returning from the fee screen reloads page 1 of the signed-in user's patients,
            // whatever the result code.
            case 1000:
                page = 1;
                doc_type = 1;
                getDataFromNet(doc_type, null, cat_id, false);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the select toggle; false hides it and also ends selection mode if it was on, so
     * tabs without it never keep a selection.
     */
    private void switchChooseButton(boolean isShow) {
        if (isShow) mItemHeadAdd.setVisibility(View.VISIBLE);
        else {
            mItemHeadAdd.setVisibility(View.INVISIBLE);
            if (isChoose) {
                switchChooseStatusView();
            }
        }
    }

    /**
     * 转换选抬状态
     */
    private void switchChooseStatusView() {
        isChoose = !isChoose;
        // Before the first list arrives there is no adapter yet; displayData then builds it in the
        // mode isChoose gives.
        if (adapter != null) {
            adapter.switchChooseStatus(isChoose);
            adapter.notifyDataSetChanged();
        }
        if (isChoose) {
            // The set-price button is visible only while selecting.
            mPersonSetPrice.setVisibility(View.VISIBLE);
        } else {
            mPersonSetPrice.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the root view that the base class
        // inflates.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


}
