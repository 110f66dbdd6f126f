/*
 * Plays the video whose address arrives in the "url" intent extra, without the toolbar, using the
 * IJK engine and a controller that shows a back button. The player is released in onStop, and back
 * presses go to the player manager first, which may consume them.
 */
package com.core.sxtx.zsw.activity;

import android.os.Bundle;
import android.view.View;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class PlayerActivity extends BaseActivity {

    NiceVideoPlayer niceVideoPlayer;
    String url;

    @Override
    public int setContentView2() {
        return R.layout.activity_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goneToolbar();

        niceVideoPlayer = findViewById(R.id.niceVideoPlayer);
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        niceVideoPlayer.setUp(getIntent().getStringExtra("url"), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setHasBack(true);

        controller.setTitle("");

        niceVideoPlayer.setController(controller);
        niceVideoPlayer.start();
        // The back view can be null, so it is made visible only when the controller provides one.
        if(controller.getBackView()!=null){
            controller.getBackView().setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onStop() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

}
