// Stand-in for the NetEase UIKit: the plain chat screen. Lists the session's history, sends what is typed and
// what the actions send through the app's message check, shows the session customization's actions and hands
// each action the results of the activities it started.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.tryine.CheckUtils;
import com.netease.nimlib.impl.ImClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageActivity extends UI {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_CUSTOMIZATION = "customization";
    /** false hides the header (for a chat shown inside another screen). */
    public static final String EXTRA_HEADER_STATUS = "Header_status";

    /** The account (P2P) or team id of this chat. */
    protected String sessionId;
    protected SessionCustomization customization;
    private List<BaseAction> actions = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView messageList;
    private boolean resumed;

    /**
     * Every received batch reloads this chat, even when none of its messages belongs to this
     * session; the UIKit's message list instead keeps only the incoming messages of its own
     * session and adds them to what it shows.
     */
    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            refresh();
        }
    };
    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            refresh();
        }
    };

    protected abstract SessionTypeEnum getSessionType();

    protected static void start(Context context, Class<? extends BaseMessageActivity> screen, String sessionId, SessionCustomization customization) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        customization = (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);
        if (customization == null) {
            customization = getSessionType() == SessionTypeEnum.P2P
                    ? NimUIKitImpl.getCommonP2PSessionCustomization() : NimUIKitImpl.getCommonTeamSessionCustomization();
        }

        findViewById(R.id.nim_message_header).setVisibility(getIntent().getBooleanExtra(EXTRA_HEADER_STATUS, true) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.nim_message_title)).setText(titleText());
        findViewById(R.id.nim_message_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        messageList = findViewById(R.id.nim_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);

        List<BaseAction> given = customization == null ? null : customization.getActions(sessionId);
        if (given != null) {
            actions = new ArrayList<>(given);
        }
        bindActions();
        LinearLayout bar = findViewById(R.id.nim_message_actions);
        for (final BaseAction action : actions) {
            TextView button = new TextView(this);
            button.setText(action.getTitleId());
            button.setGravity(Gravity.CENTER);
            button.setPadding(24, 12, 24, 12);
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindActions();
                    action.onClick();
                }
            });
            bar.addView(button);
        }

        final EditText input = findViewById(R.id.nim_message_input);
        findViewById(R.id.nim_message_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                sendMessage(MessageBuilder.createTextMessage(sessionId, getSessionType(), text));
                input.setText("");
            }
        });

        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, true);
        observe.observeMsgStatus(statusObserver, true);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        bindActions();
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, false);
        observe.observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }

    /** Results of what an action started go back to that action, with its plain request code. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            bindActions();
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends typed text and the actions' messages through the app's message check (tryine.CheckUtils):
     * the chat server verifies the message first (a refusal shows its text and sends nothing) and
     * gets a mirror of it after.
     */
    public void sendMessage(final IMMessage message) {
        CheckUtils.check(this, message, new CheckUtils.CheckHttpListener() {
            @Override
            public void onSuccess() {
                NIMClient.getService(MsgService.class).sendMessage(message, false)
                        .setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                if (code != 200) {
                                    Toast.makeText(BaseMessageActivity.this, getString(R.string.nim_send_failed, code), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                CheckUtils.pullData(BaseMessageActivity.this, message);
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void bindActions() {
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setContainer(this, sessionId, getSessionType(), i);
        }
    }

    private String titleText() {
        if (getSessionType() == SessionTypeEnum.Team) {
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
            if (team != null && team.getName() != null) {
                return team.getName();
            }
        }
        return sessionId;
    }

    /** Reloads the history; while the screen is in front, its messages count as read. */
    private void refresh() {
        MsgService service = NIMClient.getService(MsgService.class);
        // The whole stored history of the session is read in one blocking call on the main thread,
        // whereas the UIKit's message list loads it page by page as the user scrolls back.
        adapter.messages = service.queryMessageListBlock(sessionId, getSessionType());
        adapter.notifyDataSetChanged();
        if (adapter.messages.size() > 0) {
            messageList.scrollToPosition(adapter.messages.size() - 1);
        }
        // Unread messages are cleared on each reload while the screen is resumed; the UIKit
        // instead marks the open chat with MsgService.setChattingAccount in onResume and clears
        // that mark in onPause.
        if (resumed) {
            service.clearUnreadCount(sessionId, getSessionType());
        }
    }

    /** Rows: plain text for text, tip and unregistered messages; registered view holders for the rest. */
    private static class MessageAdapter extends BaseMultiItemFetchLoadAdapter {
        List<IMMessage> messages = new ArrayList<>();
        private final List<Class<? extends MsgViewHolderBase>> kinds = new ArrayList<>();

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            IMMessage message = messages.get(position);
            Class<? extends MsgViewHolderBase> kind = message.getAttachment() == null ? null : NimUIKitImpl.getViewHolder(message.getAttachment());
            if (kind == null) {
                return 0;
            }
            if (!kinds.contains(kind)) {
                kinds.add(kind);
            }
            return kinds.indexOf(kind) + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
            FrameLayout body = row.findViewById(R.id.nim_message_item_body);
            MsgViewHolderBase content = null;
            if (viewType > 0) {
                try {
                    content = kinds.get(viewType - 1).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                body.addView(content.inflate(body));
            } else {
                TextView text = new TextView(parent.getContext());
                text.setPadding(20, 12, 20, 12);
                text.setTextColor(Color.BLACK);
                body.addView(text);
            }
            return new Row(row, content);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = (Row) holder;
            IMMessage message = messages.get(position);
            boolean mine = message.getFromAccount() != null && message.getFromAccount().equals(ImClient.get().getAccount());
            boolean tip = message.getMsgType() == MsgTypeEnum.tip;
            ((LinearLayout) row.itemView).setGravity(tip ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
            row.from.setVisibility(tip ? View.GONE : View.VISIBLE);
            row.from.setText(mine ? row.itemView.getContext().getString(R.string.nim_me) : message.getFromAccount());
            if (row.content != null) {
                row.content.bind(message);
                return;
            }
            TextView text = (TextView) row.body.getChildAt(0);
            text.setText(ImClient.summary(message));
            text.setTextSize(tip ? 12 : 15);
            text.setBackgroundColor(tip ? Color.TRANSPARENT : mine ? 0xFFC8EEEA : Color.WHITE);
        }
    }

    private static class Row extends RecyclerView.ViewHolder {
        final TextView from;
        final FrameLayout body;
        final MsgViewHolderBase content;

        Row(View itemView, MsgViewHolderBase content) {
            super(itemView);
            from = itemView.findViewById(R.id.nim_message_item_from);
            body = itemView.findViewById(R.id.nim_message_item_body);
            this.content = content;
        }
    }
}
