/*
 * Shows a screen with a back button, a fixed title and a recent-contacts list placed in
 * R.id.more_message_content. The layout comes from getLayoutId, and afterOnCreate wires the header
 * and then adds the list fragment.
 */
package com.garriro.iceriver.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.tryine.CheckUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.nim.RecentContactsFragmentImpl;
import com.welvatro.devlibrary.ui.base.BaseActivity;

/**
 * 更多消息: every recent chat, doctors and patients alike.
 */
public class MoreMessageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_message;
    }

    @Override
    protected void afterOnCreate() {
        findViewById(R.id.item_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.item_head_title)).setText("更多消息");
        RecentContactsFragmentImpl fragment = new RecentContactsFragmentImpl();
        // The arguments are attached before the transaction is committed, so the fragment already
        // has its "type" once it is attached.
        Bundle bundle = new Bundle();
        bundle.putInt("type", CheckUtils.TYPE_NORMAL);
        fragment.setArguments(bundle);
        // replace removes whatever fragment is already in the container, so running this again
        // does not stack a second list on top of the first.
        getSupportFragmentManager().beginTransaction().replace(R.id.more_message_content, fragment).commit();
    }
}
