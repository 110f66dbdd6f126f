/*
 * Settings screen with two switches, pushSetSwitch and msgSetSwitch, whose states are sent through
 * MessageSetPresenter. On each start the presenter is attached and the current state is requested,
 * and getSetSuccess sets both switches from the reply. Toggling a switch records the requested
 * value and sends it; the success callbacks re-apply that value when the reply is "0". The message
 * switch also stores a RONG_IM preference, which a RongIM receive listener reads for each incoming
 * message. loginRong separately connects RongIM with a user's token.
 */
package com.core.sxtx.zsw.setting.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.setting.bean.StateBean;
import com.core.sxtx.zsw.setting.presenter.MessageSetPresenter;
import com.core.sxtx.zsw.setting.view.MessageSetView;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.ToggleView;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

@ActivityView(presenter = MessageSetPresenter.class)
public class MessageSetActivity extends BaseActivity implements MessageSetView {

    @Presenter
    MessageSetPresenter presenter;
    @BindView(R.id.push_set_switch)
    ToggleView pushSetSwitch;
    @BindView(R.id.msg_set_switch)
    ToggleView msgSetSwitch;

    /**
     * Last value sent from the push switch, "1" or "0", read back in pushSetSuccess.
     */
    private String puststate;
    /**
     * Last value sent from the message switch, 1 or 0, read back in messageSetSuccess.
     */
    private int messagestate;

    public void loginRong(UserInfo uif) {

        // Installs a connection status listener that ignores every change.
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
            }
        });
        // Connects with the token from the given UserInfo; failures and a rejected token are only
        // logged.
        RongIM.connect(uif.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(getClass().getSimpleName(), " success--rong " + s);
                // Builds RongIM's own UserInfo from the id returned by connect, the nickname, and
                // the avatar parsed as a Uri, or null when there is no head image.
                io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(s,
                        uif.getNickName(), uif.getHeadImage() == null ? null :
                        Uri.parse(uif.getHeadImage()));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // A successful connect sets RONG_IM to false.
                RxSPTool.putBoolean(MessageSetActivity.this, "RONG_IM", false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(getClass().getSimpleName(), " errorCode--rong " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e(getClass().getSimpleName(), " onTokenIncorrect a ");
            }
        });
    }


    MessageSetActivity_ViewDelegate $$viewDelegate = new MessageSetActivity_ViewDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before onStart, which calls the presenter that this loader delivers.
    $$viewDelegate.initialize(this);
    ButterKnife.bind(this);
    setTopTitle("消息设置");
    initView();
  }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Requests the stored state on every start, so the switches refresh after returning to
        // this screen; the reply arrives in getSetSuccess. The call relies on the loader having
        // already filled the presenter field.
        presenter.getState();


    }

    private void initView() {
        pushSetSwitch.setOnStateChangedListener(new ToggleView.OnStateChangedListener() {

            @Override
            public void toggleToOn(View view) {
                // Set before the request so pushSetSuccess knows which state was asked for.
                puststate="1";
                presenter.setPuushState(1);
            }

            @Override
            public void toggleToOff(View view) {
                puststate="0";
                presenter.setPuushState(0);
            }
        });
        msgSetSwitch.setOnStateChangedListener(new ToggleView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                messagestate=1;
                presenter.setMsgPuushState(1);
                // The preference is written before the listener is installed, so the next received
                // message already sees the new value.
                RxSPTool.putBoolean(mActivity, "RONG_IM", true);
                setMessagestate();
            }

            @Override
            public void toggleToOff(View view) {
                messagestate=0;
                presenter.setMsgPuushState(0);
                RxSPTool.putBoolean(mActivity, "RONG_IM", false);
                setMessagestate();
            }
        });
    }

    /**
     * Static: the listener captures no activity and reads the flag through the application context
     * for each message, so it keeps working after this screen is gone.
     */
    private static void setMessagestate(){
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // Example: with RONG_IM true onReceived returns false, and with it false
                // onReceived returns true.
                if (RxSPTool.getBoolean(MyApplication.getAppContext(),"RONG_IM")) {
                    return false;
                }else{
                    return true;
                }

            }
        });

    }



  @Override
  public int setContentView2() {
    return R.layout.activity_message_set;
  }


    @Override
    public void pushSetSuccess(String s) {
        // Only a reply of "0" re-applies the requested state; any other reply leaves the switch as
        // the user left it.
        if(s.equals("0")){
            if(puststate.equals("1")){
                pushSetSwitch.setOpened(true);
            }else{
                pushSetSwitch.setOpened(false);
            }
        }
    }

    @Override
    public void messageSetSuccess(String s) {
        if(s.equals("0")){
            if(messagestate==1){
                msgSetSwitch.setOpened(true);
            }else{
                msgSetSwitch.setOpened(false);
            }
        }
    }

    @Override
    public void getSetSuccess(String s) {
       // Example: sx 0 and gz 2 turn the message switch off and the push switch on, since any
       // nonzero value counts as on.
       StateBean st= MyApplication.getGson().fromJson(s,StateBean.class);
        if(st!=null) {
            if (st.getSx() == 0) {
                msgSetSwitch.setOpened(false);
            } else {
                msgSetSwitch.setOpened(true);
            }
            if (st.getGz() == 0) {
                pushSetSwitch.setOpened(false);
            } else {
                pushSetSwitch.setOpened(true);
            }
        }else{
            // A null parse result turns both switches on.
            msgSetSwitch.setOpened(true);
            pushSetSwitch.setOpened(true);
        }
    }

    @Override
  protected void onStop() {
    // Detached before super.onStop; onStart attaches it again.
    $$viewDelegate.detachView();
    super.onStop();
  }
}
