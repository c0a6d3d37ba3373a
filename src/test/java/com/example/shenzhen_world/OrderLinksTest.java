/*
 * Logs in before each test and opens OrderActivity. Each order row must start WebActivity with
 * isUrl true and a URL built from MyTool.BASEURL, the row's code, user id 1, language zh, and the
 * device latitude and longitude. tap clicks a row, checks the started Intent's target and flag,
 * and returns it. The other tests cover location services off, where a dialog leads to the
 * settings and zeros are sent, and a failed link lookup, which shows a toast and closes the
 * loading dialog; they also check that the location listener is removed on destroy.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.OrderActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders: each row resolves its link and opens it with user id, language and coordinates; a failed link; GPS off on leaving. */
@RunWith(RobolectricTestRunner.class)
public class OrderLinksTest {

    private OrderActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
    }

    private Intent tap(int id) {
        mActivity.findViewById(id).performClick();
        Intent web = TestSupport.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getBooleanExtra("isUrl", false));
        return web;
    }

    @Test
    public void sixRowsOpenTheirOrders() {
        TestSupport.placeDevice(22.7066, 113.7729);
        mActivity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The three arrays run in parallel: row i must open codes[i] with the title titles[i].
        int[] rows = {R.id.order_food, R.id.order_health, R.id.order_flower, R.id.order_shopcenter, R.id.order_huiketing, R.id.order_talk};
        String[] codes = {"catering_order", "health_declare", "hczp_order", "swzx_order", "hkt_order", "qts_order"};
        String[] titles = {"餐饮订单", "健康申报记录", "花草租摆订单", "商务中心订单", "会客厅订单", "洽谈室订单"};
        for (int i = 0; i < rows.length; i++) {
            Intent web = tap(rows[i]);
            // For example, order_food yields BASEURL +
            // web/order/catering_order/1/zh/22.7066/113.7729.
            assertEquals(MyTool.BASEURL + "web/order/" + codes[i] + "/1/zh/22.7066/113.7729", web.getStringExtra("html"));
            assertEquals(titles[i], web.getStringExtra("title"));
        }
    }

    @Test
    public void locationOffAsksAndSendsZeros() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers off, the screen has no source for a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        mActivity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("需要手动开启定位服务", TestSupport.text(dialog.getWindow().getDecorView(), R.id.applets_title));
        dialog.findViewById(R.id.applets_open).performClick();
        // The dialog's open button leads to the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(mActivity).getNextStartedActivity().getAction());
        // With no fix, the coordinates sent are 0.0/0.0.
        assertEquals(MyTool.BASEURL + "web/order/qts_order/1/zh/0.0/0.0", tap(R.id.order_talk).getStringExtra("html"));
    }

    @Test
    public void failedLinkSaysSoAndLeavingStopsTheGps() {
        TestSupport.placeDevice(22.7066, 113.7729);
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        mActivity = controller.get();
        // The outage is set after setup, so only the link lookup for the tapped row fails.
        TestSupport.outage("serviceLinkInfo", 500);
        mActivity.findViewById(R.id.order_food).performClick();
        assertTrue(TestSupport.waitFor(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The screen holds exactly one location listener while alive, and destroy must remove it.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        controller.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
