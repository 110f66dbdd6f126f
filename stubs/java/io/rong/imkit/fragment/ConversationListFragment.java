package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's ConversationListFragment (plain stand-in for the IM service): the
 * stored conversations of the types named in the activity's data (rong://&lt;package&gt;/conversationlist?private=false;
 * all types when none are named), the latest first; a tap opens the conversation.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private ConversationListAdapter adapter;
    private final RongIMClient.StoreWatcher watcher = message -> refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        Uri data = getActivity().getIntent().getData();
        if (data != null && data.isHierarchical()) {
            // Only the parameter names are used here, so a type's Boolean value is ignored and its
            // conversations are never shown aggregated, unlike in IMKit's conversation list.
            for (String name : data.getQueryParameterNames()) {
                Conversation.ConversationType t = Conversation.ConversationType.setValue(name);
                if (t != null) types.add(t);
            }
        }
        ListView list = (ListView) v.findViewById(R.id.rc_list);
        list.setEmptyView(v.findViewById(R.id.rc_empty));
        adapter = new ConversationListAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = adapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), adapter.title(c));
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

    private void refresh() {
        if (adapter == null) return;
        adapter.setConversations(RongIMClient.getInstance().getConversationList(
                types.toArray(new Conversation.ConversationType[0])));
    }
}
