package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imlib.model.Conversation;

/** Stand-in for RongCloud IMKit's ConversationListAdapter (plain stand-in for the IM service): each conversation's partner, last message and unread count. */
public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Conversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<Conversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row shows only the title, summary and unread count, with no portrait, unlike
        // IMKit's conversation list rows.
        View v = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, parent, false);
        Conversation c = getItem(position);
        ((TextView) v.findViewById(R.id.rc_title)).setText(title(c));
        ((TextView) v.findViewById(R.id.rc_content)).setText(
                c.getLatestMessage() == null ? "" : MessageListAdapter.summary(context, c.getLatestMessage()));
        int unread = c.getUnreadMessageCount();
        ((TextView) v.findViewById(R.id.rc_unread)).setText(unread > 0 ? String.valueOf(unread) : "");
        return v;
    }

    public String title(Conversation c) {
        return MessageListAdapter.displayName(c.getTargetId());
    }
}
