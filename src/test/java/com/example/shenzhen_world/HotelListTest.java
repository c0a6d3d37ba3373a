package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.started;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.HotelActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;
import com.example.shenzhen_world.weight.CallDialog;
import com.example.shenzhen_world.weight.MyDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hotel list: first page near the device, sort tabs, load more, failed and empty pages, no data, location updates; opening a hotel by its click type, the click report, and calling a hotel. */
@RunWith(RobolectricTestRunner.class)
public class HotelListTest {

    private HotelActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
    }

    /** Opens the list and waits for the first page. */
    private void open() {
        mActivity = Robolectric.buildActivity(HotelActivity.class).setup().get();
        mList = mActivity.findViewById(R.id.hotel_list);
        TestSupport.waitFor(() -> mList.getVisibility() == View.VISIBLE || mActivity.findViewById(R.id.hotel_no_data).getVisibility() == View.VISIBLE);
    }

    /** Pulls the list up from its bottom edge: past the end of the list this loads the next page. */
    private void pullUp() {
        View pull = mActivity.findViewById(R.id.hotel_pull);
        TestSupport.drag(pull, pull.getHeight() - 5, pull.getHeight() - 405);
    }

    /** Sorts by the tab and waits until the list shows again. */
    private void sortBy(int tab) {
        mActivity.findViewById(tab).performClick();
        TestSupport.waitFor(() -> mList.getVisibility() == View.VISIBLE);
    }

    @Test
    public void firstPageNearDeviceThenTenMorePerPullUp() {
        TestSupport.placeDevice(22.5553, 113.8836); // at the five-star hotel h10
        open();
        assertEquals("酒店", text(mActivity.findViewById(R.id.hotel_bar), R.id.titlebar_title));
        assertEquals(10, mList.getAdapter().getItemCount());
        View first = row(mList, 0);
        assertTrue(text(first, R.id.hotel_item_name).startsWith("宝安中心大酒店"));
        assertEquals("距您0.0km", text(first, R.id.hotel_item_distance));
        assertEquals("¥762", text(first, R.id.hotel_item_price));
        assertEquals(View.VISIBLE, first.findViewById(R.id.hotel_item_zh).getVisibility());

        row(mList, 9); // at the end of the list, where a pull-up loads more
        pullUp();
        TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 14);
        assertEquals(14, mList.getAdapter().getItemCount()); // 13 hotels and the footer
        assertEquals("没有更多了", ((TextView) ((ViewGroup) row(mList, 13)).getChildAt(0)).getText().toString());
        int before = mList.getAdapter().getItemCount();
        pullUp();
        TestSupport.settle();
        assertEquals(before, mList.getAdapter().getItemCount());
    }

    /** A non-success reply for a later page ends paging: no rows added, the footer shown, load-more off. */
    @Test
    public void failedLaterPageEndsPaging() {
        TestSupport.placeDevice(22.5553, 113.8836);
        open();
        row(mList, 9);
        TestSupport.outage("findTHotel", 200);
        pullUp();
        assertTrue(TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 11)); // 10 hotels and the footer
        assertEquals("没有更多了", ((TextView) ((ViewGroup) row(mList, 10)).getChildAt(0)).getText().toString());
        pullUp();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no page asked for
    }

    /** Exactly ten hotels in reach: the empty second page ends paging and keeps the list. */
    @Test
    public void emptyLaterPageEndsPaging() {
        TestSupport.placeDevice(23.0, 113.5);
        open();
        row(mList, 9);
        pullUp();
        assertTrue(TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 11)); // 10 hotels and the footer
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.hotel_pull).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A server error on a later page: the spinner goes, a message shows, and the next pull-up asks for that page again. */
    @Test
    public void failedLoadMoreAsksAgain() {
        TestSupport.placeDevice(22.5553, 113.8836);
        open();
        row(mList, 9);
        TestSupport.outage("findTHotel", 503);
        pullUp();
        assertTrue(TestSupport.waitFor(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pullUp();
        assertTrue(TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 14));
    }

    /** The first page fails: the spinner goes and a message shows; a sort tab then loads the list. */
    @Test
    public void failedFirstPageThenSort() {
        TestSupport.placeDevice(22.5553, 113.8836);
        TestSupport.outage("findTHotel", 503);
        mActivity = Robolectric.buildActivity(HotelActivity.class).setup().get();
        mList = mActivity.findViewById(R.id.hotel_list);
        assertTrue(TestSupport.waitFor(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        sortBy(R.id.hotel_level);
        assertEquals(10, mList.getAdapter().getItemCount());
    }

    /** The screen stops its location updates when it is closed. */
    @Test
    public void closingStopsLocationUpdates() {
        TestSupport.placeDevice(22.5553, 113.8836);
        ActivityController<HotelActivity> screen = Robolectric.buildActivity(HotelActivity.class).setup();
        LocationManager lm = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        screen.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void sortTabs() {
        TestSupport.placeDevice(22.5362, 113.8979); // at h09
        open();
        mActivity.findViewById(R.id.hotel_price).performClick();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.hotel_price_view).getVisibility());
        sortBy(R.id.hotel_price_low_high);
        assertTrue(text(row(mList, 0), R.id.hotel_item_name).startsWith("桥头快捷酒店"));
        assertEquals(View.GONE, mActivity.findViewById(R.id.hotel_price_view).getVisibility());
        assertEquals(mActivity.getColor(R.color.color_check_low_high), ((TextView) mActivity.findViewById(R.id.hotel_price_low_high)).getCurrentTextColor());
        mActivity.findViewById(R.id.hotel_price).performClick();
        sortBy(R.id.hotel_price_high_low);
        assertTrue(text(row(mList, 0), R.id.hotel_item_name).startsWith("会展湾希尔酒店"));
        sortBy(R.id.hotel_distance);
        assertTrue(text(row(mList, 0), R.id.hotel_item_name).startsWith("前海国际公寓"));
        sortBy(R.id.hotel_level);
        assertTrue(text(row(mList, 0), R.id.hotel_item_name).startsWith("宝安中心大酒店"));
    }

    @Test
    public void englishRows() {
        MyTool.LANGUAGE = "en";
        TestSupport.placeDevice(22.7066, 113.7729);
        open();
        View first = row(mList, 0);
        assertTrue(text(first, R.id.hotel_item_name).startsWith("Expo City International Hotel"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.hotel_item_en).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.hotel_item_zh).getVisibility());
    }

    @Test
    public void noHotelsNearTheDevice() {
        TestSupport.placeDevice(39.9042, 116.4074);
        open();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.hotel_no_data).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.hotel_pull).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private Intent tap(int pos) {
        row(mList, pos).performClick();
        return started();
    }

    /** The clicks on the hotel the stand-in has stored. */
    private static JSONArray clicks(String hotelId) {
        return TestSupport.backend("api/hotelClicks?hotelId=" + hotelId).optJSONArray("data");
    }

    @Test
    public void openByClickTypeAndReportTheClick() throws Exception {
        TestSupport.placeDevice(22.7066, 113.7729); // at the venue: h01, h02, h10, h04 … h07 by stars
        open();
        int before = clicks("h01").length();
        Intent web = tap(0); // native: the detail HTML
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<h3>展城国际酒店</h3><p>5星级，698元起。</p>", web.getStringExtra("html"));
        assertFalse(web.getBooleanExtra("isUrl", true));
        assertTrue(TestSupport.waitFor(() -> clicks("h01").length() == before + 1));
        JSONObject click = clicks("h01").getJSONObject(before);
        assertEquals("1", click.getString("user_id"));
        assertEquals("1", click.getString("plat_from"));

        web = tap(3); // a URL
        assertEquals(MyTool.BASEURL + "web/hotel/h04", web.getStringExtra("html"));
        assertTrue(web.getBooleanExtra("isUrl", false));

        row(mList, 9).performClick(); // "#": nothing
        TestSupport.settle();
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        row(mList, 1).performClick(); // external: asks, then WeChat opens the mini program
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("即将打开“会展湾希尔酒店”小程序", text(dialog.getWindow().getDecorView(), R.id.applets_title));
        dialog.findViewById(R.id.applets_open).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        TestSupport.outage("findTHotelXq", 503); // the details fail: a message shows
        row(mList, 0).performClick();
        assertTrue(TestSupport.waitFor(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void callAHotel() {
        TestSupport.placeDevice(22.7066, 113.7729);
        open();
        row(mList, 0).findViewById(R.id.hotel_item_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallDialog && dialog.isShowing());
        assertEquals("0755-2788 3100", text(dialog.getWindow().getDecorView(), R.id.call_phonenumber));
        dialog.findViewById(R.id.call_call).performClick();
        Intent call = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-2788 3100", call.getDataString());
    }
}
