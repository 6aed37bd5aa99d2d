/*
 * Shows the home tab: a header with a rotating banner, a horizontal category list and profile/team
 * shortcuts, above a paged article list for the chosen category. afterCreated builds the header
 * and requests the categories, and the first category's term_id triggers getDataFromNet. That
 * method upserts articles into the local StudyShareDao table, caches banner URLs and user status
 * in preferences, then calls displayData, which rebuilds the list adapter from those values.
 * Scrolling near the end calls loadMore with pageNum, which appends rows until a page returns
 * fewer than ten. Each onStart registers for EventBus team-count events, undone in onStop, and
 * asks the server whether a newer app version exists.
 */
package com.garriro.iceriver.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.BarUtils;
import com.netease.nim.uikit.business.contact.EventBusData;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.HomeFenleiAdapter;
import com.garriro.iceriver.adapter.HomeHeaderRcAdapter;
import com.garriro.iceriver.db.dao.StudyShareDao;
import com.garriro.iceriver.entity.SortHomeBean;
import com.garriro.iceriver.entity.response.CircleTeamStatusEntity;
import com.garriro.iceriver.entity.response.HomeEntity;
import com.garriro.iceriver.entity.response.VersionEntity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamActivity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamLeaderActivity;
import com.garriro.iceriver.ui.activity.mine.UserInfoActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.utils.VersionDialog;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.garriro.iceriver.widget.FullRecyclerView;
import com.garriro.iceriver.widget.HeaderRecyclerView;
import com.garriro.iceriver.widget.LoadMoreScrollListener;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.DeviceUtils;
import com.welvatro.devlibrary.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class HomeFragment extends BaseBindFragment implements View.OnClickListener {
    @BindView(R.id.home_statusbar_view)
    View homeStatusbarView;
    @BindView(R.id.home_head)
    LinearLayout homeHead;
    @BindView(R.id.home_rc)
    HeaderRecyclerView mainRc;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout homeRefrsh;
    Unbinder unbinder;

    private View headView;
    private ConvenientBanner homeBanner;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Kept on the fragment instance, so when the view is recreated afterCreated can restore the
     * compact top bar to the state the header listener last set.
     */
    private boolean isHeadHide = false; // 列表头部是否已隐藏
    private HomeHeaderRcAdapter adapter;
    private LinearLayout headItem;
    private RelativeLayout point;
    /**
     * Article ids in list order. getDataFromNet replaces it with the first page and loadMore
     * appends to it, and each id also keys a StudyShareDao row.
     */
    private List<String> essayIds = new ArrayList<>();
    /**
     * Next page for loadMore. The refresh request sends no page parameter, so paging starts at 2
     * and getDataFromNet resets it; for example, a refresh sets 2 and a successful loadMore(2)
     * moves it to 3.
     */
    private int pageNum = 2;
    /**
     * Cleared by loadMore once a page comes back short, and set again by getDataFromNet.
     */
    private boolean canLoadMore = true;
    /**
     * Set from the userstatus request and used by onClick to pick a team screen; it stays 0 until
     * that request succeeds.
     */
    private int teamStatus;
    private String teamId;
    /**
     * Category sent with every article request; it is set from the first category on load or from
     * the tapped category.
     */
    private String term_id = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Runs on every onStart, so returning to the fragment repeats the version request.
        checkVersion();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so team-count events only reach this fragment while
        // it is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterCreated(Bundle savedInstnceState) {

        homeStatusbarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(mContext))); // 填充状态栏
        // Restores the compact top bar if the list header was scrolled away before the view was
        // recreated.
        if (isHeadHide) {
            homeHead.setVisibility(View.VISIBLE);
        } else {
            homeHead.setVisibility(View.GONE);
        }
        StatusBarUtils.setThemeForM(mActivity, false);
        mLinearLayoutManager = new LinearLayoutManager(mContext); // 纵向排列

        // 设置 头部
        mainRc.setLayoutManager(mLinearLayoutManager);
        headView = View.inflate(mContext, R.layout.fragment_home_header, null);
        //初始化轮播
        homeBanner = (ConvenientBanner) headView.findViewById(R.id.item_home_head_banner);
        // Banner height is one third of the screen height; for example, a 1920 px tall screen
        // gives 640 px.
        homeBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DeviceUtils.heightPixels(mContext) / 3));
        LinearLayout headPerson = (LinearLayout) headView.findViewById(R.id.item_home_head_person);
        headPerson.setOnClickListener(this);
        LinearLayout headTeam = (LinearLayout) headView.findViewById(R.id.item_home_head_team);
        headTeam.setOnClickListener(this);
        headItem = (LinearLayout) headView.findViewById(R.id.item_home_head_item);
        point = (RelativeLayout) headView.findViewById(R.id.item_home_head_point);
        FontsNormalTextView headCommit = (FontsNormalTextView) headView.findViewById(R.id.item_home_head_commit);
        headCommit.setOnClickListener(this);
        ImageView headClose = (ImageView) headView.findViewById(R.id.item_home_head_close);
        headClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding is not stored, so a newly inflated header shows the prompt again unless
                // displayData hides it from the cached user status.
                headItem.setVisibility(View.GONE);
            }
        });
        // Shows the bundled image until cached or network banner URLs replace it.
        initBanner(homeBanner);
        homeRefrsh.setColorSchemeResources(R.color.cyan);
        homeRefrsh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page for the current term_id and resets
                // paging.
                getDataFromNet();
            }
        });
        //分类RecyclerView
        FullRecyclerView rvHomeSort = (FullRecyclerView) headView.findViewById(R.id.rv_home_sort);
        rvHomeSort.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The same list instance is given to the adapter, mutated in place on success and indexed
        // by the click listener, so it must not be replaced.
        List<SortHomeBean.DataBean> sortBeanList = new ArrayList<>();
        HomeFenleiAdapter homeFenleiAdapter = new HomeFenleiAdapter(sortBeanList);
        rvHomeSort.setAdapter(homeFenleiAdapter);
        HttpLoader.post("https://app.sample.example/index.php?g=Article&m=article&a=catList",TokenParams.getParams(),SortHomeBean.class, new HttpLoader.HttpListener3(){

            @Override
            public void onSuccess(Object o) {
                SortHomeBean bean=(SortHomeBean)o;
                sortBeanList.clear();
                sortBeanList.addAll(bean.getData());
                homeFenleiAdapter.notifyDataSetChanged();
                // The first article load waits for the categories; with an empty category list
                // nothing is loaded here until the user pulls to refresh.
                if (!sortBeanList.isEmpty()) {
                    term_id=sortBeanList.get(0).getTerm_id();
                    getDataFromNet();
                }
            }

            @Override
            public void onFail(Object o) {

            }

            @Override
            public void onError(Object o) {

            }
        });

        //点击监听
        homeFenleiAdapter.setOnClickListenters(new HomeFenleiAdapter.OnClickListenters() {
            @Override
            public void onClickListnetners(int index) {
                // The index is a position in sortBeanList; switching category reloads page one
                // through getDataFromNet.
                term_id=sortBeanList.get(index).getTerm_id();
                getDataFromNet();
            }
        });
    }

    /*初始化数据*/
    private void initHeaderRc() {
        // A new adapter is built on every call, bound to the current essayIds list, with the same
        // headView as its header.
        adapter = new HomeHeaderRcAdapter(mActivity, essayIds);
        adapter.setHeaderView(headView);
        if (mainRc != null) {
            //调用加载更多接口
            mainRc.clearOnScrollListeners();
            mainRc.addOnScrollListener(new LoadMoreScrollListener(mLinearLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // The listener's currentPage is ignored; the fragment's own pageNum decides
                    // which page is requested.
                    if (canLoadMore) {
                        loadMore(pageNum);
                    }
                }
            });
        }
        // 头部自动显示和隐藏
        if (mainRc != null) {
            // While the list header is on screen the compact top bar is hidden; once the header
            // scrolls away the bar is shown, and isHeadHide records which case is current.
            mainRc.setHeaderViewListener(new HeaderRecyclerView.HeaderViewListener() {
                @Override
                public void onHeaderViewShowing() {
                    isHeadHide = false;
                    homeHead.setVisibility(View.GONE);
                }

                @Override
                public void onHeaderViewHiding() {
                    isHeadHide = true;
                    homeHead.setVisibility(View.VISIBLE);
                }
            });
            mainRc.setAdapter(adapter);
        }
    }

    /*加载更多*/
    private void loadMore(int page) {
        HttpParams params = TokenParams.getParams();
        params.put("term_id", term_id);
        params.put("page", "" + page);
        params.put("limit", "10");
        HttpLoader.post("https://app.sample.example/index.php?g=Users&m=user&a=academicShare", params, HomeEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                HomeEntity response = (HomeEntity) o;
                // Advanced on every successful reply, before the size check.
                pageNum++;
                int datasSize = response.getData().getArticle_info().size();
                // A short page marks the end. For example, 10 items keep paging, while 4 items
                // stop it; if the last full page holds exactly 10, the next request returns 0 and
                // stops it.
                if (datasSize < 10) {
                    canLoadMore = false;
                }
                for (int i = 0; i < datasSize; i++) {
                    int id = Integer.parseInt(response.getData().getArticle_info().get(i).getId());
                    StudyShareDao dao;
                    // Upsert by essay_id: an existing row is updated, otherwise a new one is
                    // created, and show=true marks it as part of the current list.
                    List<StudyShareDao> list = DataSupport.where("essay_id = ?", id + "")
                            .find(StudyShareDao.class);
                    if (list.size() > 0) {
                        dao = list.get(0);
                    } else {
                        dao = new StudyShareDao();
                    }
                    dao.setEssay_id(id + "");
                    dao.setShow(true);
                    dao.setTitle(response.getData().getArticle_info().get(i).getPost_title());
                    dao.setTime(response.getData().getArticle_info().get(i).getPost_date());
                    dao.setImgUrl(response.getData().getArticle_info().get(i).getImg());
                    dao.setType(response.getData().getArticle_info().get(i).getType_name());
                    dao.setTypeIcon(response.getData().getArticle_info().get(i).getType_img());
                    dao.setReadNum(response.getData().getArticle_info().get(i).getPost_hits());
                    dao.setCommentNum(response.getData().getArticle_info().get(i).getComment_count());
                    dao.save();
                    // The count is read before the add, so the inserted position equals the
                    // adapter's size before this item.
                    int count = adapter.getItemCount();
                    essayIds.add(id + "");
                    adapter.notifyItemInserted(count);
                }
            }
        });
    }

    /*各种点击处理*/
    @Override
    public void onClick(View v) {
        Bundle bundle;
        Bundle pBundle;
        switch (v.getId()) {
            case R.id.item_home_head_person:
                FragmentTabHost tabHost = (FragmentTabHost) getActivity().findViewById(R.id.main_tabs);
                // Switches to the second tab by clicking its tab view in the activity's
                // FragmentTabHost.
                tabHost.getTabWidget().getChildTabViewAt(1).performClick();
                break;
            case R.id.item_home_head_team:
                // Any other value, including 0 before the status request returns, does nothing.
                switch (teamStatus) {
                    case 1:
                        // 队长
                        Bundle teamLeaderBundle = new Bundle();
                        teamLeaderBundle.putString("team_id", teamId);
                        // The leader screen gets the team_id from the last status reply.
                        startAct(CircleTeamLeaderActivity.class, false, teamLeaderBundle);
                        break;
                    case 2:
                        //申请中
                        pBundle = new Bundle();
                        // CircleTeamActivity is opened for both the applying and not-joined cases;
                        // only this type value differs (102 here, 101 below).
                        pBundle.putInt("type", 102);
                        startAct(CircleTeamActivity.class, pBundle);
                        break;
                    case 3:
                        // 未加入
                        bundle = new Bundle();
                        bundle.putInt("type", 101);
                        startAct(CircleTeamActivity.class, bundle);
                        break;
                }
                break;
            case R.id.item_home_head_commit:
                startAct(UserInfoActivity.class);
                break;
        }
    }

    /**
     * Shows the cached banner and status first, then fetches fresh data.
     */
    private void getData() {
        displayData();
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Resets paging, so the next loadMore asks for page 2 and is allowed again.
        pageNum = 2;
        canLoadMore = true;

        List<StudyShareDao> daos = DataSupport.findAll(StudyShareDao.class); // 全部取出

        // Clears the show flag on every stored article. Only rows returned by this refresh, and by
        // later pages, are flagged again; a row for an article no longer returned stays stored but
        // unflagged.
        for (StudyShareDao dao : daos) {
            dao.setShow(false);
            dao.save();
        }
        //用户组队状态请求
        HttpLoader.post("https://app.sample.example/index.php?g=Team&m=team&a=userstatus", TokenParams.getParams(), CircleTeamStatusEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                CircleTeamStatusEntity response = (CircleTeamStatusEntity) o;

                teamStatus = response.getData().getUserstatus();
                teamId = response.getData().getTeam_id();
                // The status is persisted so other screens can read team_status and team_id.
                editor.putInt("team_status", teamStatus)
                        .putString("team_id", teamId)
                        .apply();
            }
        });
        //刷新页面请求
        HttpParams params = TokenParams.getParams();
        params.put("term_id",term_id);
        HttpLoader.post("https://app.sample.example/index.php?g=Users&m=user&a=academicShare", params, HomeEntity.class, homeRefrsh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                HomeEntity response = (HomeEntity) o;

                // 展示头部 轮播条
                int bannerSize = response.getData().getImg_info().size();
                // The banner cache is banner_size plus keys banner0 to bannerN-1; for example, 3
                // slides give banner0, banner1 and banner2, which displayData reads back.
                editor.putInt("banner_size", bannerSize);
                for (int i = 0; i < bannerSize; i++) {
                    editor.putString("banner" + i, response.getData().getImg_info().get(i).getSlide_pic())
                            .apply();
                }
                // 展示头部 我的公司信息图标
                editor.putBoolean("user_status", response.getData().getUsers_info() == 1)
                        .apply();

                // A new list replaces the old one, and displayData then rebuilds the adapter
                // around it through initHeaderRc.
                essayIds = new ArrayList<>();
                for (int i = 0; i < response.getData().getArticle_info().size(); i++) {
                    int id = Integer.parseInt(response.getData().getArticle_info().get(i).getId());
                    StudyShareDao dao;
                    List<StudyShareDao> list = DataSupport.where("essay_id = ?", id + "")
                            .find(StudyShareDao.class);
                    if (list.size() > 0) {
                        dao = list.get(0);
                    } else {
                        dao = new StudyShareDao();
                    }
                    dao.setEssay_id(id + "");
                    dao.setShow(true);
                    dao.setTitle(response.getData().getArticle_info().get(i).getPost_title());
                    dao.setTime(response.getData().getArticle_info().get(i).getPost_date());
                    dao.setImgUrl(response.getData().getArticle_info().get(i).getImg());
                    dao.setType(response.getData().getArticle_info().get(i).getType_name());
                    dao.setTypeIcon(response.getData().getArticle_info().get(i).getType_img());
                    dao.setReadNum(response.getData().getArticle_info().get(i).getPost_hits());
                    dao.setCommentNum(response.getData().getArticle_info().get(i).getComment_count());
                    dao.save();
                    essayIds.add(id + "");
                }


                // 轮播图设置
                List<String> imgs = new ArrayList<>();
                for (HomeEntity.DataBean.ImgInfoBean imgBean : response.getData().getImg_info()) {
                    imgs.add(imgBean.getSlide_pic());
                }
                useNetImg(homeBanner, imgs);

                // Rebuilds the banner and the list from the values just cached and the new
                // essayIds.
                displayData();
            }
        });

    }

    private void displayData() {
        // 用户信息状态
        boolean userStatus = sp.getBoolean("user_status", false);
        // Only ever hides the prompt; a false status leaves its current visibility unchanged.
        if (userStatus) {
            headItem.setVisibility(View.GONE);
        }

        // banner设置
        int size = sp.getInt("banner_size", 0);
        // A zero or missing count falls back to the bundled banner image.
        if (size > 0) {
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                imgs.add(sp.getString("banner" + i, ""));
            }
            useNetImg(homeBanner, imgs);
        } else {
            useLocalImg(homeBanner);
        }

        // Runs on every display, so each refresh attaches a fresh adapter and scroll listeners.
        initHeaderRc();
    }

    /*
    *  设置广告栏
    * */
    private void initBanner(ConvenientBanner banner) {
        useLocalImg(banner);
    }

    /*
    * 网络图片banner设置
    */
    private void useNetImg(ConvenientBanner banner, List<String> urls) {
        banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, urls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL); // 指示器居中
        // Pages turn every 5000 ms.
        banner.startTurning(5000);
    }

    /*
    * 本地图片banner设置
    */
    private ArrayList<Integer> localImages;
    private void useLocalImg(ConvenientBanner banner) {
        // A single bundled drawable is used as the only local page.
        localImages = new ArrayList<>();
        localImages.add(R.drawable.test_banner);
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
    }

    //--------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusData data) {
        // getKay is used as named.
        String key = data.getKay();
        // Only "notify" events are handled. The "team" entry must be a decimal count: above 0
        // shows the dot, 0 or below hides it, and an empty value leaves it unchanged.
        if (!TextUtils.isEmpty(key) && "notify".equals(key)) {
            String teamNumStr = (String) data.getMap().get("team");
            if (!TextUtils.isEmpty(teamNumStr)) {
                int teamNum = Integer.parseInt(teamNumStr);
                if (teamNum > 0) {
                    point.setVisibility(View.VISIBLE);
                } else {
                    point.setVisibility(View.GONE);
                }

            }
        }
    }

    //--------------------------------------------------------------------------------
    // 广告栏内部类

    class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // The view is stored here for UpdateUI, so createView must run first; the banner
            // creates one holder per page.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The bundled drawable shows as a placeholder until ImageLoader loads the URL.
            imageView.setImageResource(R.drawable.test_banner);
            ImageLoader.displayImg(imageView, data);
        }
    }

    //--------------------------------------------------------------------------------
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    private void checkVersion() {
        HttpParams params = TokenParams.getParams();
        // Sends type 1 and the installed version name for the server to compare.
        params.put("type", 1);
        params.put("version", AppUtils.getAppVersionName(getContext()));
        HttpLoader.post("https://app.sample.example/index.php?g=users&m=user&a=version", params, VersionEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                VersionEntity entity = (VersionEntity) o;
                // The update field is compared with two fixed strings: one marks the update as
                // forced, the other means no update is needed. Any other value, including null,
                // shows the dialog as an optional update.
                boolean isConstraint = "强制更新".equals(entity.getData().getUpdate()) ? true : false;
                if (!"已是最新版本".equals(entity.getData().getUpdate())) {
                    loadVersion("发现新版本，需要马上更新", entity.getData().getUrl(), isConstraint);
                }
            }
        });
    }

    private void loadVersion(final String content, String url, final boolean isConstraint) {
        UIData uiData = UIData.create().setDownloadUrl(url);
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(uiData);
        // A forced update registers a force-update listener, and the dialog below cannot then be
        // dismissed by touching outside it.
        if (isConstraint) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                }
            });
        }
        // The download is always fetched again, with a progress dialog, a notification and a
        // failure dialog.
        builder.setForceRedownload(true)
                .setShowDownloadingDialog(true)
                .setShowNotification(true)
                .setShowDownloadFailDialog(true)
                .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, final UIData versionBundle) {
                        // The custom dialog replaces the library's default and shows the content
                        // message passed in.
                        final VersionDialog dialog = new VersionDialog(context, R.style.Dialog, R.layout.dialog_version_submit);
                        dialog.setCanceledOnTouchOutside(!isConstraint);
                        TextView textView = (TextView) dialog.findViewById(R.id.dialog_case_msg);
                        textView.setText(content);
                        return dialog;
                    }
                })
                .excuteMission(getActivity());
    }
}
