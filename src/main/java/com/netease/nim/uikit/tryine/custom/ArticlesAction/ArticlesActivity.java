/*
 * Lists academic articles from the server in a paged, searchable list and returns the one the user
 * taps to the caller. onCreate reads a stored token, wires the views in init and loads page 1
 * through getData, which builds the adapter. getMoreData appends further pages through the
 * adapter's load-more hook, and searchData replaces the list with keyword results. The shared page
 * counter ties these requests together, and a tap finishes the activity with the article id in
 * "msg" and its title in "text".
 */
package com.netease.nim.uikit.tryine.custom.ArticlesAction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.SearchUtils;
import com.netease.nim.uikit.tryine.bean.HomeEntity;
import com.netease.nim.uikit.tryine.net.DisposeDataListener;
import com.netease.nim.uikit.tryine.net.HttpLoader;
import com.netease.nim.uikit.tryine.net.HttpParams;

import java.util.List;

public class ArticlesActivity extends AppCompatActivity{
     /**
      * Holds the last response of the first-page request; later pages and searches keep their own
      * local copy.
      */
     private HomeEntity data;
     private RecyclerView recycler;
     /**
      * Created only when the first page arrives and null until then, which searchData checks for.
      */
     private ArticlesAdapter articlesAdapter;
     private SharedPreferences sp;
     private String token,account;
     /**
      * The 1-based page number sent with each request; getMoreData advances it and searchData
      * resets it to 1.
      */
     private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_articles);

        account = getIntent().getStringExtra( "account" );
        page=1;
        sp = getSharedPreferences( "config", MODE_PRIVATE);
        // The views are wired and the first page requested only when a token is stored; otherwise
        // just a toast is shown.
        if (!sp.getString("token", "").equals("")) {
            token = sp.getString("token", "");
            init();
            getData();
        } else {
            Toast.makeText(this, "token 不存在", Toast.LENGTH_SHORT).show();
        }

    }

    private void init() {

        findViewById( R.id.articles_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        TextView title = findViewById( R.id.articles_title );
        title.setText("学术文章");
        // Each keyword submitted through the search bar starts a fresh page-1 search.
        SearchUtils.init(this, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String keyword) {
                searchData(keyword);
            }
        });
        recycler = findViewById( R.id.articles_recycler );
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("page", page);
        // Pages hold 10 articles; getMoreData and searchData send the same limit, as strings.
        params.put("limit", 10);
        HttpLoader.getInstance().post("https://app.clinic.example/index.php?g=Users&m=user&a=academicShare", params, HomeEntity.class, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                data = (HomeEntity) o;
                recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                // The adapter is created once here, around the first page's articles; getMoreData
                // and searchData only update it.
                articlesAdapter = new ArticlesAdapter(R.layout.fragment_home_rc_item, data.getData().getArticle_info());
                articlesAdapter.openLoadAnimation( BaseQuickAdapter.SCALEIN);
                recycler.setAdapter(articlesAdapter);

                articlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Positions index the adapter's current data, so after a search they refer
                        // to the search results.
                        String text = articlesAdapter.getData().get(position).getPost_title();
                        Intent intent = new Intent();
                        intent.putExtra("msg", articlesAdapter.getData().get(position).getId());
                        intent.putExtra("text", text);


                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // Passing recycler lets the adapter ask for the next page when the list is
                // scrolled to its end.
                articlesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Stays disabled while a page loads. Both getMoreData callbacks enable it
                        // again.
                        recycler.setEnabled(false);
                        getMoreData();
                    }
                }, recycler);

            }

            // A failed first page leaves the list without an adapter, and no message is shown.
            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    private void getMoreData() {
        // page advances before the request and is rolled back when the request fails, so a retry
        // asks for the same page.
        page++;
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("page",String.valueOf(page));
        params.put("limit", "10");
        HttpLoader.getInstance().post("https://app.clinic.example/index.php?g=Users&m=user&a=academicShare", params, HomeEntity.class, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                HomeEntity data = (HomeEntity) o;
                List<HomeEntity.DataBean.ArticleInfoBean>  article_info = data.getData().getArticle_info();
                // An empty or missing page means the server has no more articles, so loading more
                // stops for good. For example, with 23 articles, page 3 brings 3 and page 4 comes
                // back empty.
                if (article_info==null||article_info.size() == 0) {
                    articlesAdapter.loadMoreEnd();
                } else {
                    articlesAdapter.addData(data.getData().getArticle_info());
                    articlesAdapter.loadMoreComplete();
                }
                recycler.setEnabled(true);
            }

            @Override
            public void onFailure(Object reasonObj) {
                Toast.makeText(ArticlesActivity.this, "获取更多数据失败!", Toast.LENGTH_LONG).show();
                page--;
                articlesAdapter.loadMoreFail();
                recycler.setEnabled(true);
            }
        });
    }
    private void searchData(String keyword) {
        // A search always starts at page 1, and loading more is switched off afterwards, so search
        // results are never paged.
        page = 1;
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        HttpLoader.getInstance().post("https://app.clinic.example/index.php?g=Users&m=user&a=academicShare", params, HomeEntity.class, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                HomeEntity data = (HomeEntity) o;
                // Before the first page has built the list there is nothing to fill.
                if (articlesAdapter == null) return;
                if (data.getData().getArticle_info() != null && data.getData().getArticle_info().size() != 0) {
                    articlesAdapter.setNewData(data.getData().getArticle_info());
                    // The keyboard is hidden whether or not anything was found; an empty result
                    // leaves the old list in place.
                    hideInput();
                    articlesAdapter.setEnableLoadMore(false);
                } else {
                    Toast.makeText(ArticlesActivity.this, "暂无该类型学术文章", Toast.LENGTH_LONG).show();
                    hideInput();
                    articlesAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Toast.makeText(ArticlesActivity.this, reasonObj.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    //隐藏软键盘
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard if it is showing and leaves it hidden otherwise.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
