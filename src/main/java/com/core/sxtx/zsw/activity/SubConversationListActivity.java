/*
 * Shows the screen titled "系统消息" (system messages), supplying its layout through setContentView2
 * and setting the title in onCreate.
 */
package com.core.sxtx.zsw.activity;

import android.os.Bundle;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class SubConversationListActivity extends BaseActivity {

    boolean isDebug = true;
    ConversationListAdapter conversationListAdapter;
    ConversationListFragment mConversationListFragment;
    Conversation.ConversationType[] mConversationsTypes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("系统消息");
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_sub_conversation_list;
    }
}
