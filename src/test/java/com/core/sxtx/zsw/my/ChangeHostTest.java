/*
 * Checks that a host added and chosen on the host screen replaces the stored host and is the one
 * later calls use. Before the main screen is built, the stored host is set to a local port that is
 * not the stub server. The closing sign-in is therefore only expected to succeed once the app has
 * switched to the stub's URL, chosen through the screen's list and its confirm dialog.
 */
package com.core.sxtx.zsw.my;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginTest;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.host.HostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab opens the server-host screen, and the host chosen there is the one the app calls. */
@RunWith(RobolectricTestRunner.class)
public class ChangeHostTest {
    @Rule public final StubEnv.Settle settle = new StubEnv.Settle();


    @Test
    public void theChosenHostIsTheOneTheAppCalls() {
        Application app = RuntimeEnvironment.getApplication();
        // stub holds the stub server's base URL; it is typed in as the new host and later compared
        // with the stored value.
        String stub = StubEnv.server(app).baseUrl();
        // A starting host other than the stub server, so the sign-in at the end shows which host
        // is actually used.
        RxSPTool.putString(app, HostActivity.HOST_FINAL, "http://127.0.0.1:9/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_change_host).performClick();
        HostActivity host = StubEnv.follow(main, HostActivity.class);

        ((EditText) host.findViewById(com.vondear.rxtools.R.id.name_et)).setText("本机");
        ((EditText) host.findViewById(com.vondear.rxtools.R.id.address_et)).setText(stub);
        host.findViewById(com.vondear.rxtools.R.id.add_btn).performClick();
        RecyclerView list = (RecyclerView) host.findViewById(com.vondear.rxtools.R.id.host_rv);
        // The list is measured and laid out by hand at a 1080 by 1920 size, so its first row has a
        // view holder that can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping row 0 opens a confirm dialog, and the sure button in that dialog is what stores
        // the host.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.vondear.rxtools.R.id.rxtools_tv_sure).performClick();
        assertEquals(stub, RxSPTool.getString(app, HostActivity.HOST_FINAL));

        // Sign-in goes to whichever host is stored, so success here shows the chosen host is in
        // use.
        StubEnv.signIn("13800000001", "abc12345");
        assertTrue(MyApplication.isLogin());
    }
}
