/*
 * A bare AppCompatActivity that loads the team list into a RecyclerView through OkGo and Gson,
 * with no base-class helpers. The adapter is created once over an empty list, and the same list
 * object is filled when the response arrives. The request sends the stored token, or "" if none is
 * saved, plus version 1.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleTeamRcAdapter1;
import com.garriro.iceriver.entity.response.CircleTeamListEntity;

import java.util.ArrayList;
import java.util.List;

public class CircleTeamActivity1 extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_team1);
        afterOnCreate();
    }

    protected void afterOnCreate() {
        RecyclerView circleTeamRecycler = (RecyclerView) findViewById(R.id.circle_team_recycler);
        circleTeamRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this exact list. It is declared final so the callback can clear and
        // refill it in place, and notifyDataSetChanged then shows the new contents.
        final List<CircleTeamListEntity.DataBean> list = new ArrayList<>();
        final CircleTeamRcAdapter1 adapter1 = new CircleTeamRcAdapter1(list, this);
        circleTeamRecycler.setAdapter(adapter1);
        OkGo.<String>post("https://app.host.example/index.php?g=Team&m=team&a=teamList")
                .params("token", App.getApplication().sp.getString("token", ""))
                .params("version", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CircleTeamListEntity entity = new Gson().
                                fromJson(body, CircleTeamListEntity.class);
                        // Only code 1 updates the list. Any other code leaves it as it was, which
                        // is empty on the first load.
                        if (entity.getCode() == 1) {
                            list.clear();
                            list.addAll(entity.getData());
                            adapter1.notifyDataSetChanged();
                        }
                    }
                });
    }
}
