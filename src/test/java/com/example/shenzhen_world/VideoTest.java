/*
 * Builds VideoActivity and checks through ShadowVideoView that the intro video path is set and
 * playback has started. It then turns the device to landscape with a configuration change. The
 * same activity instance must remain, with video_layout's height at MATCH_PARENT and
 * FLAG_FULLSCREEN set on the window.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.example.shenzhen_world.mvp.view.activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The intro video plays, and fills the screen when the device turns sideways. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void playsIntroAndGoesFullScreenInLandscape() {
        // The controller is kept so a configuration change can be sent to the same activity later.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        VideoActivity activity = controller.get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video));
        assertEquals("http://media.example/video/intro.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Both the display rotation and the configuration orientation are set, so code reading
        // either one sees landscape.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // The same instance means the activity handled the change itself instead of being
        // recreated.
        assertTrue(activity == controller.get());
        ViewGroup.LayoutParams params = activity.findViewById(R.id.video_layout).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
