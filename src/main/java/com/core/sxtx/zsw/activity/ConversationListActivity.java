package com.core.sxtx.zsw.activity;

import android.os.Bundle;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The private-message list. RongIM.startConversationList opens it with the data
 * rong://&lt;package&gt;/conversationlist?private=false, which the list fragment reads to pick the
 * conversation types; opened without data it lists every type.
 */
public class ConversationListActivity extends BaseActivity {

    @Override
    public int setContentView2() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("我的私信");
        // After a recreation the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_list, new ConversationListFragment())
                    .commit();
        }
    }
}
