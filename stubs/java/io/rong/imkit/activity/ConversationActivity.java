package io.rong.imkit.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's conversation screen (plain stand-in for the IM service): a title
 * and the conversation fragment, started by RongIM with data rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=..
 * The fragment is the class named by the activity's manifest meta-data "rc.conversation.fragment"
 * (a ConversationFragment subclass), else ConversationFragment itself.
 */
public class ConversationActivity extends FragmentActivity {
    public static final String META_FRAGMENT = "rc.conversation.fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_activity_conversation);
        Uri data = getIntent().getData();
        String title = data == null ? null : data.getQueryParameter("title");
        if (TextUtils.isEmpty(title) && data != null) {
            String targetId = data.getQueryParameter("targetId");
            UserInfo info = RongIM.getInstance().getUserInfo(targetId);
            title = info != null ? info.getName() : targetId;
        }
        ((TextView) findViewById(R.id.rc_title)).setText(title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rc_container, Fragment.instantiate(this, fragmentClass())).commit();
        }
    }

    private String fragmentClass() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && !TextUtils.isEmpty(info.metaData.getString(META_FRAGMENT))) {
                return info.metaData.getString(META_FRAGMENT);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return ConversationFragment.class.getName();
    }
}
