/*
 * Lists one conversation's messages in a single row layout, the user's own aligned to the end and
 * unsent ones marked as failed; RongCloud's IMKit instead draws each kind of message through its
 * registered message templates (RongIM.registerMessageTemplate).
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/** Stand-in for RongCloud IMKit's MessageListAdapter (plain stand-in for the IM service): the messages of one conversation, the user's own at the right. */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Message> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.rc_item_message, parent, false);
        Message m = getItem(position);
        String sender = m.getSenderUserId();
        boolean mine = sender != null && sender.equals(RongIMClient.getInstance().getCurrentUserId());
        int gravity = mine ? Gravity.END : Gravity.START;
        TextView senderView = (TextView) v.findViewById(R.id.rc_sender);
        TextView contentView = (TextView) v.findViewById(R.id.rc_content);
        senderView.setGravity(gravity);
        contentView.setGravity(gravity);
        senderView.setText(displayName(sender));
        String text = summary(context, m);
        if (m.getSentStatus() == Message.SentStatus.FAILED) text += context.getString(R.string.rc_message_failed);
        contentView.setText(text);
        return v;
    }

    /** The user's name where known, else the id. */
    static String displayName(String userId) {
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        return info != null && info.getName() != null ? info.getName() : userId;
    }

    /** A one-line text for a message. */
    static String summary(Context context, Message m) {
        if (m.getContent() instanceof TextMessage) return ((TextMessage) m.getContent()).getContent();
        if (m.getContent() instanceof ImageMessage) return context.getString(R.string.rc_message_image);
        if (m.getContent() instanceof VoiceMessage) return context.getString(R.string.rc_message_voice);
        return "";
    }
}
