/*
 * Lets the user type a query and, on the keyboard's search key, posts it as the name parameter and
 * returns the matching user ids to the caller. The type extra picks what to search. Only
 * TYPE_PERSON, which is also the default, is handled, so any other value makes the search key do
 * nothing. On success the ids are joined with commas and put in the result Intent, and the
 * activity closes.
 */
package com.garriro.iceriver.ui.activity.person;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.PersonListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.List;

public class SearchActivity extends BaseCyanStatusActivity {
    /**
     * Serves both as the type extra value and as the result code passed to setResult.
     */
    public static final int TYPE_PERSON = 101;

    @BindView(R.id.search_text_cancle)
    TextView searchTextCancle;
    @BindView(R.id.search_edit_search)
    EditText searchEditSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void afterOnCreate() {
        final int type = getIntent().getIntExtra("type", TYPE_PERSON);
        searchTextCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索键
        searchEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH==actionId) {
                    // Trimmed, so leading and trailing spaces are not sent. An empty query is
                    // still posted.
                    final String searchString=searchEditSearch.getText().toString().trim();
                    HttpParams params = TokenParams.getParams();
                    switch (type) {
                        case TYPE_PERSON:
                            params.put("name",searchString);
                            HttpLoader.post("https://api.example/index.php?g=Patients&m=patients&a=patientsListNew", params, PersonListEntity
                                    .class, new HttpLoader.HttpListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    PersonListEntity response = (PersonListEntity) o;
                                    List<PersonListEntity.DataBean> data = response.getData();
                                    StringBuilder sb = new StringBuilder();
                                    // A null or empty data list yields an empty string. For ids 7
                                    // and 12 the loop builds "7,12," and the trailing comma is
                                    // removed below, giving "7,12".
                                    for (int i = 0; data != null && i < data.size(); i++) {
                                        sb.append(data.get(i).getUser_id()+",");
                                    }
                                    // drop the trailing separator
                                    if (sb.length() > 0) {
                                        sb.deleteCharAt(sb.length() - 1);
                                    }
                                    Intent intent=new Intent();
                                     intent.putExtra("result",sb.toString());
                                    // The result code is TYPE_PERSON. The caller reads the ids
                                    // from the "result" extra.
                                    setResult(TYPE_PERSON,intent);
                                    finish();
                                }
                            });

                            break;
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }
}
