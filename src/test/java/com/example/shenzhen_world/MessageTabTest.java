/*
 * Opens MainActivity, switches to the message tab, and checks the banner, the three expandable
 * guide grids, what tapping a guide item starts, and pull to refresh. openTab waits for the banner
 * pager to get an adapter, then drains every activity started during startup, so later checks see
 * only Intents caused by a tap. open taps a grid row and returns the next started Intent. One test
 * holds guide requests in a custom ProxySelector until the main screen is destroyed and collects
 * uncaught exceptions, to show that a late reply neither crashes nor starts anything.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.started;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** Message tab: banner, the three guide grids, a guide item opening its content, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * Kept so a test can drive the main screen's lifecycle, for instance destroying it while
     * requests are in flight.
     */
    private ActivityController<MainActivity> mMain;
    /**
     * The tab's pull-to-refresh root; the banner, grids and their controls are looked up under it.
     */
    private View mTab;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void openTab() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = mMain.get();
        main.findViewById(R.id.main_msg).performClick();
        mTab = main.findViewById(R.id.msg_pull);
        ViewGroup banner = mTab.findViewById(R.id.header_banner);
        // The banner's first child is a ViewPager, whose adapter is set once the banner data has
        // loaded.
        assertTrue(TestSupport.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null));
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private Intent open(int grid, int i) {
        row(mTab.findViewById(grid), i).performClick();
        return started();
    }

    @Test
    public void showsBannerAndGridsOpenFromFourToSix() {
        openTab();
        assertEquals(3, ((ViewPager) ((ViewGroup) mTab.findViewById(R.id.header_banner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView zgzn = mTab.findViewById(R.id.msg_grid_zgzn), hyss = mTab.findViewById(R.id.msg_grid_hyss);
        assertEquals(4, zgzn.getAdapter().getItemCount());
        // This checkbox toggles the zgzn grid between 4 and 6 items; row 5 exists only while the
        // grid is expanded.
        CheckBox more = mTab.findViewById(R.id.zgzn_control);
        more.performClick();
        assertEquals(mTab.getContext().getString(R.string.string_msg_zgzn_title_6), text(row(zgzn, 5), R.id.item_zgzn_bigtitle));
        more.performClick();
        assertEquals(4, zgzn.getAdapter().getItemCount());
        ((CheckBox) mTab.findViewById(R.id.hyss_control)).performClick();
        // The hyss and gywm checkboxes each expand their grid to 6 items in the same way.
        assertEquals(6, hyss.getAdapter().getItemCount());
        assertEquals(mTab.getContext().getString(R.string.string_msg_hyss_title_5), text(row(hyss, 4), R.id.item_zgzn_bigtitle));
        ((CheckBox) mTab.findViewById(R.id.gywm_control)).performClick();
        assertEquals(6, ((RecyclerView) mTab.findViewById(R.id.msg_grid_gywm)).getAdapter().getItemCount());
    }

    @Test
    public void guideItemOpensItsContentAsPageOrText() {
        openTab();
        Intent page = open(R.id.msg_grid_zgzn, 0);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("交通指南", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("html").startsWith("<h3>交通指南</h3>"));
        // isUrl false means the html extra carries markup for WebActivity to render, not an
        // address.
        assertFalse(page.getBooleanExtra("isUrl", true));
        Intent text = open(R.id.msg_grid_zgzn, 1);
        assertEquals("参展须知", text.getStringExtra("title"));
        assertTrue(text.getStringExtra("html").startsWith("<h3>参展须知</h3>"));
        Intent site = open(R.id.msg_grid_gywm, 0);
        // The about-us grid passes a URL built on MyTool.BASEURL, with isUrl true.
        assertEquals(MyTool.BASEURL + "web/guide/13", site.getStringExtra("html"));
        assertTrue(site.getBooleanExtra("isUrl", false));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "en")
    public void guideItemFetchesEnglishContentAndOpensNothingOnAFailedReply() {
        openTab();
        // Under the en qualifier the guide content comes back in English.
        assertTrue(open(R.id.msg_grid_hyss, 0).getStringExtra("html").startsWith("<h3>Meeting Rooms</h3>"));
        // The zgInfo reply here carries status 200 but counts as a failed reply, so the tap must
        // start nothing.
        TestSupport.outage("zgInfo", 200);
        row(mTab.findViewById(R.id.msg_grid_hyss), 1).performClick();
        TestSupport.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void guideReplyAfterTheScreenIsGoneOpensNothing() {
        openTab();
        CountDownLatch gone = new CountDownLatch(1);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        ProxySelector direct = ProxySelector.getDefault();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // holds each guide request at its route until the screen is gone
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                try {
                    // Blocks the request thread until the screen is destroyed, so every reply
                    // necessarily arrives after the screen is gone.
                    gone.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Exceptions on background threads would not otherwise fail the test; collecting them lets
        // it assert that none occurred.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            row(mTab.findViewById(R.id.msg_grid_zgzn), 0).performClick();
            row(mTab.findViewById(R.id.msg_grid_zgzn), 1).performClick();
            // Full teardown happens before the held requests are released.
            mMain.pause().stop().destroy();
            gone.countDown();
            TestSupport.settle();
        } finally {
            // Restores both JVM-wide defaults even if the test fails, so later tests connect
            // directly and keep the normal handler.
            ProxySelector.setDefault(direct);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReloadsTheBanner() {
        openTab();
        View content = ((ViewGroup) mTab).getChildAt(0);
        // Dragging down from y 50 to 600 moves the content by translationY and shows a loading
        // dialog; both settle back once the banner has reloaded.
        TestSupport.drag(mTab, 50, 600);
        assertTrue(content.getTranslationY() > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.waitFor(() -> content.getTranslationY() == 0 && !ShadowDialog.getLatestDialog().isShowing()));
    }
}
