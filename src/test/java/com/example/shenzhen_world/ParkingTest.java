/*
 * Drives the parking screen, StopCarActivity, as a logged-in user. Each link button must start
 * WebActivity in URL mode with the expected html and title extras. The two other buttons must only
 * toast, and a failed serviceLinkInfo call must toast and leave the progress dialog closed. The
 * tap helper gives every link check the same click-then-inspect path.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.StopCarActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The parking hub: links from serviceLinkInfo, a failed link, the payment page, the two unbuilt buttons. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    /**
     * Built fresh in setUp for each test, after the login has been stored.
     */
    private StopCarActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
        // Built only after logIn, because the reserve link reads the stored phone.
        mActivity = Robolectric.buildActivity(StopCarActivity.class).setup().get();
    }

    /**
     * Clicks the view, waits through TestSupport.started for the next Intent, and asserts it
     * targets WebActivity with isUrl true. Callers then check the html and title extras.
     */
    private Intent tap(int id) {
        mActivity.findViewById(id).performClick();
        Intent web = TestSupport.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(true, web.getBooleanExtra("isUrl", false));
        return web;
    }

    @Test
    public void linksOpenInWebPages() {
        Intent web = tap(R.id.stopcar_daohang);
        assertEquals(MyTool.BASEURL + "web/parking/space", web.getStringExtra("html"));
        assertEquals("空车位导航", web.getStringExtra("title"));
        assertEquals(MyTool.BASEURL + "web/parking/findcar", tap(R.id.stopcar_findcar).getStringExtra("html"));
        assertEquals(MyTool.BASEURL + "web/parking/reserve?phone=13800138000", tap(R.id.stopcar_chewei).getStringExtra("html"));
        // Clearing the stored phone shows that the reserve link is built from preferences on each
        // click: the query keeps phone= with nothing after it.
        TestSupport.prefs().edit().putString("phone", "").commit();
        assertEquals(MyTool.BASEURL + "web/parking/reserve?phone=", tap(R.id.stopcar_chewei).getStringExtra("html"));
        web = tap(R.id.stopcar_jiaofei);
        assertEquals("https://wxydt.yidianting.xin/p5528", web.getStringExtra("html"));
        assertEquals("停车缴费", web.getStringExtra("title"));
    }

    @Test
    public void unbuiltButtonsSaySo() {
        mActivity.findViewById(R.id.stopcar_guanli).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Clearing the toast first means the second check cannot pass on the first button's text.
        ShadowToast.reset();
        mActivity.findViewById(R.id.stopcar_zhangdan).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Neither button starts a screen.
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void failedLinkClosesTheDialog() {
        // The next serviceLinkInfo reply fails with status 500, so this click takes the error
        // path.
        TestSupport.outage("serviceLinkInfo", 500);
        mActivity.findViewById(R.id.stopcar_daohang).performClick();
        // The reply comes on another thread, so waitFor runs the main looper until the timeout
        // toast appears.
        assertTrue(TestSupport.waitFor(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast())));
        // The progress dialog opened by the click must be dismissed on failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
