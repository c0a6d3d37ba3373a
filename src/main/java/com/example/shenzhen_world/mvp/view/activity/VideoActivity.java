/*
 * Full-screen-capable player for one fixed remote video. onCreate wires a MediaController to the
 * VideoView and starts playback right away. On a rotation to landscape, the container is stretched
 * to fill its parent and the window is made fullscreen.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;

public class VideoActivity extends Activity{
    private VideoView videoView;
    private LinearLayout video_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        video_layout = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.video);
        // The MediaController supplies the on-screen play, pause and seek controls for the
        // VideoView.
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        videoView.setVideoPath("http://media.example/video/intro.mp4");

        videoView.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Display display = getWindowManager().getDefaultDisplay();
        int rot = display.getRotation();
        LogUtils.d("onConfigurationChanged : "
                + newConfig + ", rot : " + rot);
        // Only 90 and 270 degree rotations take this branch. Going back to portrait changes
        // nothing here, so the params and the fullscreen flag set below stay in place.
        if (rot == Surface.ROTATION_90 || rot == Surface.ROTATION_270) {
            video_layout.getLayoutParams();
            // These RelativeLayout rules only take effect if video_layout's parent is a
            // RelativeLayout; aligning to all four edges with MATCH_PARENT makes it cover the
            // whole parent.
            RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            video_layout.setLayoutParams(relativeLayoutParam);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
