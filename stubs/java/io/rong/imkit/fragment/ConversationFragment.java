package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's ConversationFragment (plain stand-in for the IM service): the
 * messages stored for the conversation named by the activity's data
 * (rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..), and a text input that sends. Each
 * message of this conversation that is stored or changes status reaches onEventMainThread.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView list;
    private final RongIMClient.StoreWatcher watcher = message -> {
        if (message == null) refresh();
        else if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
            onEventMainThread(message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        Uri data = getActivity().getIntent().getData();
        if (data != null) {
            type = Conversation.ConversationType.setValue(data.getLastPathSegment());
            targetId = data.getQueryParameter("targetId");
        }
        list = (ListView) v.findViewById(R.id.rc_list);
        adapter = onResolveAdapter(getActivity());
        list.setAdapter(adapter);
        final EditText edit = (EditText) v.findViewById(R.id.rc_edit_text);
        // Only text can be sent from this input, whereas the IMKit conversation fragment's input
        // also offers voice, emoji and extension plugins.
        v.findViewById(R.id.rc_send).setOnClickListener(b -> {
            String text = edit.getText().toString().trim();
            if (text.isEmpty() || type == null || targetId == null) return;
            edit.setText("");
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        });
        RongIMClient.getInstance().addStoreWatcher(watcher);
        refresh();
        return v;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreWatcher(watcher);
        super.onDestroyView();
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    /** A message of this conversation was stored or changed. */
    public void onEventMainThread(Message message) {
        refresh();
    }

    private void refresh() {
        if (type == null || targetId == null || adapter == null) return;
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        adapter.setMessages(RongIMClient.getInstance().getHistoryMessages(type, targetId));
        list.setSelection(adapter.getCount() - 1);
    }
}
