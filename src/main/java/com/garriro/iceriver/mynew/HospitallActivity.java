/*
 * Lists hospitals for a province, a city and, for some provinces, a district, all passed in as
 * Intent extras, and returns the chosen hospital's name to the caller. getData loads page one,
 * builds the adapter and wires up both load-more and item clicks. Each load-more call goes to
 * getData2, which advances the shared page counter and appends the next page to the same adapter.
 * Pages hold up to 20 entries. Picking an item sets RESULT_OK with the name and finishes the
 * screen.
 */
package com.garriro.iceriver.mynew;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.HospitallBean;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.List;

public class HospitallActivity extends BaseMWhiteStatusActivity {


    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.rv_hospitall)
    RecyclerView rvHospitall;

    /**
     * Page number sent to the server. It starts at 1 in afterOnCreate and only getData2 raises it,
     * so successive load-mores ask for pages 2, 3 and so on.
     */
    private int page;
    /**
     * The first page's response; item clicks read hospital names from its list.
     */
    private HospitallBean data;
    private HospitallAdapter hospitallAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospitall;
    }

    @Override
    protected void afterOnCreate() {
        page = 1;
        itemHeadTitle.setText("选择医院");
        Intent intent = getIntent();
        String province_id = intent.getStringExtra("province_id");
        String city_id = intent.getStringExtra("city_id");
        String district_id = intent.getStringExtra("district_id");
        // A staggered grid with a single column lays the items out as one vertical list.
        rvHospitall.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        getData(province_id, city_id, district_id);
    }

    /**
     * 第一页数据
     */
    private void getData(final String province_id, final String city_id, final String district_id) {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("page", page);
        // Page size of 20, the same value getData2 sends, so the pages line up.
        httpParams.put("limit", 20);
        httpParams.put("province", province_id); //省
        httpParams.put("city", city_id); //市
        // The district filter is sent only for province ids 2, 25, 27 and 32; any other province
        // is filtered by province and city alone.
        if (province_id.equals("2") || province_id.equals("25") || province_id.equals("27") || province_id.equals("32")) {
            httpParams.put("district", district_id); //县
        }
        HttpLoader.post("https://app.example/index.php?g=users&m=hospital&a=hospitalList", httpParams,
                HospitallBean.class, new HttpLoader.HttpListener() {

            // This listener field hides the activity's data field inside the callback; it holds
            // the list, while HospitallActivity.this.data holds the whole response.
            private List<HospitallBean.DataBean> data;

            @Override
            public void onSuccess(Object o) {
                // Keeps the whole response on the activity so the click handler can read names
                // after this callback returns.
                HospitallActivity.this.data = (HospitallBean) o;

                data = HospitallActivity.this.data.getData();
                rvHospitall.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                // A new adapter is built on each getData success and replaces whatever the
                // RecyclerView had before.
                hospitallAdapter = new HospitallAdapter(R.layout.hospitall_item, data);
                hospitallAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                rvHospitall.setAdapter(hospitallAdapter);


                hospitallAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Each load-more fetches the next page with the same filters captured from
                        // the first call.
                        getData2(province_id, city_id, district_id);
                    }
                }, rvHospitall);
                //不满一页时关闭加载更多
                hospitallAdapter.disableLoadMoreIfNotFullPage();

                hospitallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        // Returns the name at the tapped position in the first response's list as
                        // the hospitall extra.
                        intent.putExtra("hospitall", HospitallActivity.this.data.getData().get(position).getHospital_name());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }

        });
    }

    /**
     * 第二页以上数据，上拉加载数据
     */
    private void getData2(final String province_id, final String city_id, final String district_id) {
        // The page number is advanced before the request, so the first load-more after page 1
        // sends page 2. A failed request leaves the counter advanced.
        page++;
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("page", page);
        httpParams.put("limit", 20);
        httpParams.put("province", province_id); //省
        httpParams.put("city", city_id); //市
        // Later pages filter like the first one: the district only for province ids 2, 25, 27 and 32.
        if (province_id.equals("2") || province_id.equals("25") || province_id.equals("27") || province_id.equals("32")) {
            httpParams.put("district", district_id); //县
        }
        HttpLoader.post("https://app.example/index.php?g=users&m=hospital&a=hospitalList", httpParams,
                HospitallBean.class, new HttpLoader.HttpListener2() {

            @Override
            public void onSuccess(Object o) {
                HospitallBean bean = (HospitallBean) o;
                // New rows are appended after the existing ones, and loadMoreComplete lets the
                // adapter request the next page when the user reaches the end again.
                hospitallAdapter.addData(bean.getData());
                hospitallAdapter.loadMoreComplete();
            }

            @Override
            public void onFail(Object o) {
                // Any failure is treated as the end of the list, so no further pages are
                // requested.
                hospitallAdapter.loadMoreEnd();

            }


        });

    }


    @OnClick(R.id.item_head_back)
    public void onViewClicked() {
        finish();
    }
}
