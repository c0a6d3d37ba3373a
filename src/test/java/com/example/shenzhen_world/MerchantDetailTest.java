/*
 * Drives MerchantDetailActivity under Robolectric with an Intent that carries a shop title and
 * merchant id. It then checks what the screen shows once its asynchronous replies have filled the
 * views. The helpers build that Intent, open the screen with the device placed at fixed
 * coordinates, and count a list's adapter items; the tests read views by id. Other tests only
 * create the screen, or destroy it early, to check three cases: location listener registration, a
 * late details reply being dropped, and a reply fed straight to onLoadSuccess without coordinates.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.mvp.model.entity.MerchantDetailEntity;
import com.example.shenzhen_world.mvp.view.activity.MerchantDetailActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A merchant's header, its four service sections with more/less, the distance and the call. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Both tests that load a real shop go through this Intent, so the two extras are passed the
     * same way each time.
     */
    private static Intent shop(String title, String merchantId) {
        return new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                .putExtra("title", title).putExtra("merchantId", merchantId);
    }

    private MerchantDetailActivity open(String title, String merchantId) {
        // Fixed coordinates make the distance text checked later repeatable.
        TestSupport.placeDevice(22.7066, 113.7729); // at the venue
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class, shop(title, merchantId)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for both the shop name and the last section title, since the test that leaves
        // early shows these come from separate replies; waiting for only one could race the other.
        assertTrue(TestSupport.waitFor(() -> text(root, R.id.merdetail_name).length() > 0 && text(root, R.id.merdetail_hp_title).length() > 0));
        return activity;
    }

    /**
     * Counts adapter items rather than laid-out children, so the result reflects folded or
     * expanded data even for rows off screen.
     */
    private static int shown(MerchantDetailActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void showsShopSectionsAndCalls() {
        MerchantDetailActivity activity = open("花语花艺", "m01");
        View root = activity.getWindow().getDecorView();
        assertEquals("花语花艺", text(root, R.id.titlebar_title));
        assertEquals("花语花艺", text(root, R.id.merdetail_name));
        assertEquals("绿植租赁", text(root, R.id.merdetail_tab));
        assertEquals("营业中", text(root, R.id.merdetail_time_title));
        assertEquals("08:30-20:00", text(root, R.id.merdetail_time));
        assertEquals("1号馆南侧服务区", text(root, R.id.merdetail_location));
        assertEquals("距离0.14km", text(root, R.id.merdetail_distance));

        assertEquals("绿植租赁", text(root, R.id.merdetail_lz_title));
        assertEquals("展台花艺", text(root, R.id.merdetail_zh_title));
        assertEquals("花篮", text(root, R.id.merdetail_hl_title));
        assertEquals("花束", text(root, R.id.merdetail_hp_title));
        View first = row(activity.findViewById(R.id.merdetail_lz_list), 0);
        assertEquals("发财树", text(first, R.id.item_detail_flower_title));
        assertEquals("60.00", text(first, R.id.item_detail_price_rent));
        assertEquals("80.00", text(first, R.id.item_detail_price_sale));
        // no original price: the price alone, labelled as rent
        View second = row(activity.findViewById(R.id.merdetail_lz_list), 1);
        assertEquals(View.GONE, second.findViewById(R.id.item_detail_flower_rentview).getVisibility());
        assertEquals("50.00", text(second, R.id.item_detail_price_sale));
        assertEquals("租", text(second, R.id.item_detail_sale));
        // reused for a plant with both prices, the row shows both again
        RecyclerView lz = activity.findViewById(R.id.merdetail_lz_list);
        // Rebinding the holder that showed row 1 to position 0 checks that binding restores the
        // visibility and label it changed, since RecyclerView reuses holders between rows.
        lz.getAdapter().bindViewHolder(lz.getChildViewHolder(second), 0);
        assertEquals(View.VISIBLE, second.findViewById(R.id.item_detail_flower_rentview).getVisibility());
        assertEquals("原价", text(second, R.id.item_detail_sale));

        // 8 plants: six shown, "more" opens all eight, "less" folds back to six
        TextView more = activity.findViewById(R.id.merdetail_lz_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(6, shown(activity, R.id.merdetail_lz_list));
        more.performClick();
        assertEquals(8, shown(activity, R.id.merdetail_lz_list));
        assertEquals("收起", more.getText().toString());
        more.performClick();
        assertEquals(6, shown(activity, R.id.merdetail_lz_list));
        assertEquals("查看更多", more.getText().toString());
        // two booth items: no "more"
        assertEquals(2, shown(activity, R.id.merdetail_zh_list));
        assertEquals(View.GONE, activity.findViewById(R.id.merdetail_zh_more).getVisibility());

        activity.findViewById(R.id.merdetail_call).performClick();
        // The call button opens a PopupWindow instead of dialling at once; Robolectric keeps the
        // latest popup on the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("0755-2300 2001", text(popup.getContentView(), R.id.call_phonenumber));
        popup.getContentView().findViewById(R.id.call_call).performClick();
        // Only the popup's call button starts an activity, and its data is a tel: URI made from
        // the number as shown, space included.
        assertEquals("tel:0755-2300 2001", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void closedShopSaysSo() {
        // m03 loads like m01, but its status reads 休息中, the closed counterpart of the 营业中 shown
        // for m01.
        View root = open("晨曦花坊", "m03").getWindow().getDecorView();
        assertEquals("晨曦花坊", text(root, R.id.merdetail_name));
        assertEquals("休息中", text(root, R.id.merdetail_time_title));
    }

    /** Location off: without permission no updates are asked for; with it, no distance until the network fix comes after the shop, and updates until the screen closes. */
    @Test
    public void networkFixOnlyWhenPermittedAndUntilClosed() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the fix in this test comes from the network provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // create() alone, before any permission is granted, must register no location listener.
        ActivityController<MerchantDetailActivity> screen = Robolectric.buildActivity(MerchantDetailActivity.class, shop("花语花艺", "m01")).create();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        screen.destroy();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen = Robolectric.buildActivity(MerchantDetailActivity.class, shop("花语花艺", "m01")).create();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> text(root, R.id.merdetail_name).length() > 0));
        // The details have arrived but there is no fix yet, so the distance stays empty instead of
        // being computed from a missing location.
        assertEquals("", text(root, R.id.merdetail_distance));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.7066);
        fix.setLongitude(113.7729);
        // Delivers the fix through the first listener the screen registered; only then does the
        // distance appear.
        shadowOf(lm).getLocationUpdateListeners().get(0).onLocationChanged(fix);
        assertEquals("距离0.14km", text(root, R.id.merdetail_distance));
        // Destroying the screen must remove its listener, as the next assertion checks.
        screen.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    /** Leaving before the shop's details answer: the late answer is dropped. */
    @Test
    public void lateAnswerAfterLeavingIsDropped() {
        ActivityController<MerchantDetailActivity> screen = Robolectric.buildActivity(MerchantDetailActivity.class, shop("花语花艺", "m01")).create();
        // Destroyed straight after create, before any reply can arrive.
        screen.destroy();
        View root = screen.get().getWindow().getDecorView();
        // The section reply still reaches its view, which proves replies are coming in; settle
        // then gives the details reply time to arrive as well.
        assertTrue(TestSupport.waitFor(() -> text(root, R.id.merdetail_hp_title).length() > 0)); // the sections have answered
        TestSupport.settle();
        assertEquals("", text(root, R.id.merdetail_name));
    }

    /** A shop sent without coordinates still shows, with no distance. */
    @Test
    public void shopWithoutCoordinatesShowsNoDistance() {
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class, shop("花语花艺", "m01")).create().get();
        // Skips the network and hands a parsed entity to onLoadSuccess; the longitude is an empty
        // string, and the name must still show with no distance.
        activity.onLoadSuccess(new Gson().fromJson("{\"merchant\":{\"merchantName\":\"花语花艺\",\"longitude\":\"\"}}", MerchantDetailEntity.class));
        View root = activity.getWindow().getDecorView();
        assertEquals("花语花艺", text(root, R.id.merdetail_name));
        assertEquals("", text(root, R.id.merdetail_distance));
    }
}
