/*
 * Robolectric tests for the business centre screen. startLoaded places the device next to the
 * centre and waits for the name to appear, so distance and services are already bound. The
 * location test instead drives LocationManager by hand: it disables GPS, feeds one network fix and
 * checks that destroying the screen removes its listener. The call test goes through the popup to
 * the dial Intent.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.BusinessCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The business centre card, its services grid and its call popup. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCenterTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** The device stands at the venue with location granted, then the screen starts and loads. */
    private BusinessCenterActivity startLoaded() {
        // These coordinates lie close enough to the centre that the distance label reads 0.1km.
        TestSupport.placeDevice(22.7066, 113.7729);
        BusinessCenterActivity activity = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        // The name is filled from the server response, so a non-empty name means the card is
        // bound.
        assertTrue(TestSupport.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.business_name).length() > 0));
        return activity;
    }

    @Test
    public void showsCentreDistanceAndServices() {
        BusinessCenterActivity activity = startLoaded();
        View root = activity.getWindow().getDecorView();
        assertEquals("商务中心", text(root, R.id.titlebar_title));
        assertEquals("商务中心", text(root, R.id.business_name));
        assertEquals("营业中", text(root, R.id.business_time_title));
        assertEquals("08:00-20:00", text(root, R.id.business_time));
        assertEquals("登录大厅二层", text(root, R.id.business_location));
        assertEquals("距离0.1km", text(root, R.id.business_distance));
        ImageView image = activity.findViewById(R.id.business_img);
        // The image is loaded after the text, so the test waits for a drawable.
        assertTrue(TestSupport.waitFor(() -> image.getDrawable() != null));

        RecyclerView list = activity.findViewById(R.id.business_list);
        // Four services are listed. Row 0 has a price per page, and row 3 has price 0.00.
        assertEquals(4, list.getAdapter().getItemCount());
        View print = row(list, 0);
        assertEquals("黑白打印", text(print, R.id.item_business_name));
        assertEquals("1", text(print, R.id.item_business_price));
        assertEquals("元/页", text(print, R.id.item_business_unit));
        assertEquals(View.VISIBLE, print.findViewById(R.id.item_business_price_view).getVisibility());
        // price 0.00: the unit alone ("面议") stands for the price
        View interpreting = row(list, 3);
        assertEquals("同声传译", text(interpreting, R.id.item_business_name));
        assertEquals("面议", text(interpreting, R.id.item_business_price_n));
        assertEquals(View.VISIBLE, interpreting.findViewById(R.id.item_business_price_n).getVisibility());
        assertEquals(View.GONE, interpreting.findViewById(R.id.item_business_price_view).getVisibility());
        // reused rows show only the kind of price of their new service
        list.getAdapter().bindViewHolder(list.getChildViewHolder(interpreting), 0);
        assertEquals(View.GONE, interpreting.findViewById(R.id.item_business_price_n).getVisibility());
        list.getAdapter().bindViewHolder(list.getChildViewHolder(print), 3);
        assertEquals(View.GONE, print.findViewById(R.id.item_business_price_view).getVisibility());
    }

    /** Location off but permitted, no fix yet when the centre answers: no distance until the network fix comes; leaving stops the updates. */
    @Test
    public void networkFixGivesDistanceUntilLeaving() {
        // Permission is granted but GPS is off, so the screen has to rely on network updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Only create() runs. The test needs the screen's location request and its load, not a
        // full start.
        ActivityController<BusinessCenterActivity> screen = Robolectric.buildActivity(BusinessCenterActivity.class).create();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> text(root, R.id.business_name).length() > 0));
        // The centre has answered but no fix has come yet, so the distance stays empty.
        assertEquals("", text(root, R.id.business_distance));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.7066);
        fix.setLongitude(113.7729);
        // The fix is fed straight to the first registered listener, as a network update would
        // arrive.
        shadowOf(lm).getLocationUpdateListeners().get(0).onLocationChanged(fix);
        assertEquals("距离0.1km", text(root, R.id.business_distance));
        // After destroy the screen must have unregistered, leaving no listeners on the manager.
        screen.destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void englishComesThroughEnApi() {
        // Set before the screen starts, so its request uses the English API.
        MyTool.LANGUAGE = "en";
        View root = startLoaded().getWindow().getDecorView();
        assertEquals("Business Centre", text(root, R.id.business_name));
        assertEquals("Entrance hall, level 2", text(root, R.id.business_location));
    }

    @Test
    public void callsCentreFromPopup() {
        BusinessCenterActivity activity = startLoaded();
        activity.findViewById(R.id.business_call).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("0755-2300 3000", text(popup.getContentView(), R.id.call_phonenumber));
        popup.getContentView().findViewById(R.id.call_cancel).performClick();
        assertFalse(popup.isShowing());
        // Cancelling only closes the popup and starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The second click is expected to show the same popup instance again, which the test keeps
        // using.
        activity.findViewById(R.id.business_call).performClick();
        popup.getContentView().findViewById(R.id.call_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call
        // itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-2300 3000", dial.getData().toString());
        assertFalse(popup.isShowing());
    }
}
