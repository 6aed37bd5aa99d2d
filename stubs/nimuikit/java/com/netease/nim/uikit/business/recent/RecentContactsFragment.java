// Stand-in for the NetEase UIKit: list of the logged-in account's recent chats (account, last message, unread
// count), kept up to date by the IM observers; a tap opens the chat.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {

    /** Told the number of chats shown after each change. */
    public interface OnCountChangeListener {
        void onChanged(int count);
    }

    private final List<RecentContact> items = new ArrayList<>();
    private OnCountChangeListener onCountChangeListener;
    private BaseAdapter adapter;
    private TextView empty;

    private final Observer<List<RecentContact>> changedObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            refresh();
        }
    };
    private final Observer<RecentContact> deletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact contact) {
            refresh();
        }
    };

    public void setOnCountChangeLestener(OnCountChangeListener listener) {
        onCountChangeListener = listener;
    }

    /** The chats to show, newest first; subclasses narrow the list (all are shown by default). */
    protected List<RecentContact> filterContacts(List<RecentContact> contacts) {
        return contacts;
    }

    /** Called with the number of chats shown after each change; tells the listener. */
    protected void onCountChanged(int count) {
        if (onCountChangeListener != null) {
            onCountChangeListener.onChanged(count);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_recent_contacts, container, false);
        empty = view.findViewById(R.id.nim_recent_empty);
        ListView list = view.findViewById(R.id.nim_recent_list);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public RecentContact getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_recent_item, parent, false);
                }
                // Each row shows the raw contact id as its title, the last message text and the
                // unread count. This differs from the UIKit's recent list, which shows the
                // account's or team's display name instead of the id and also shows an avatar and
                // the message time.
                RecentContact contact = getItem(position);
                ((TextView) row.findViewById(R.id.nim_recent_name)).setText(contact.getContactId());
                ((TextView) row.findViewById(R.id.nim_recent_content)).setText(contact.getContent());
                TextView unread = row.findViewById(R.id.nim_recent_unread);
                unread.setText(String.valueOf(contact.getUnreadCount()));
                unread.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                RecentContact contact = items.get(position);
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), contact.getContactId());
                } else {
                    NimUIKit.startP2PSession(getActivity(), contact.getContactId());
                }
            }
        });
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeRecentContact(changedObserver, true);
        observe.observeRecentContactDeleted(deletedObserver, true);
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeRecentContact(changedObserver, false);
        observe.observeRecentContactDeleted(deletedObserver, false);
        adapter = null;
        super.onDestroyView();
    }

    private void refresh() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                if (adapter == null || contacts == null) {
                    return;
                }
                items.clear();
                items.addAll(filterContacts(contacts));
                adapter.notifyDataSetChanged();
                empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                onCountChanged(items.size());
            }
        });
    }
}
