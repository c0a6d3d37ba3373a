/*
 * Robolectric tests for the data details screen. details() opens the data tab, picks a pager page,
 * clicks that page's first row and starts DataDetailsActivity with exactly the Intent the row
 * sent. The tests then check the dates, the status badge and the labelled fields for one current
 * case and one expired case.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.shown;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.mvp.view.activity.DataDetailsActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Data details: a row of the data tab opens DataDetailsActivity, which shows its case. */
@RunWith(RobolectricTestRunner.class)
public class DataDetailsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Clicks row 0 of the list on the given pager page and starts the details screen with the Intent the row sent. */
    private Activity details(int page, int listId) {
        Activity tab = Robolectric.buildActivity(SearchDataActivity.class).setup().get();
        // Page 0 uses the data_check_f button and any other page uses data_check_b. The list id
        // passed in must belong to the chosen page.
        tab.findViewById(page == 0 ? R.id.data_check_f : R.id.data_check_b).performClick();
        RecyclerView list = tab.findViewById(listId);
        // The rows must be laid out, not just adapted, before row 0 can be clicked.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        row(list, 0).performClick();
        // Replaying the captured Intent gives the details screen the same extras it gets in the
        // app.
        Intent intent = Shadows.shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(DataDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsACurrentCase() {
        Activity activity = details(0, R.id.datalist_f);
        View root = activity.getWindow().getDecorView();
        assertEquals("会展建筑常设展", text(activity.findViewById(R.id.details_data_bar), R.id.titlebar_title));
        assertEquals("会展建筑常设展", text(root, R.id.details_title));
        assertEquals("2026-01-01", text(root, R.id.details_time_begin));
        assertEquals("2030-12-31", text(root, R.id.details_time_end));
        // A current case shows the ongoing badge and hides the expired one. The expired case below
        // shows the reverse.
        assertEquals("进行中", text(root, R.id.details_pass_n));
        assertFalse(shown(root, R.id.details_pass));
        // The expected texts are built from the same format resources, so the test does not depend
        // on the label wording.
        assertEquals(activity.getString(R.string.string_data_details_address, "登录大厅"), text(root, R.id.details_address));
        assertEquals(activity.getString(R.string.string_data_details_contacts, "李先生 0755-2300 1001"), text(root, R.id.details_contacts));
        assertEquals(activity.getString(R.string.string_data_details_sponsor, "会展中心运营管理公司"), text(root, R.id.details_sponsor));
        ImageView image = activity.findViewById(R.id.details_img);
        // The image loads asynchronously, so the test waits for a drawable.
        assertTrue(TestSupport.waitFor(() -> image.getDrawable() != null));
    }

    @Test
    public void showsTheExpiredBadgeForAnExpiredCase() {
        Activity activity = details(1, R.id.datalist_b);
        View root = activity.getWindow().getDecorView();
        assertEquals("国际家具展", text(root, R.id.details_title));
        assertEquals("2025-03-17", text(root, R.id.details_time_begin));
        assertTrue(shown(root, R.id.details_pass));
        assertFalse(shown(root, R.id.details_pass_n));
        assertEquals(activity.getString(R.string.string_data_details_name, "国际家具展"), text(root, R.id.details_name));
    }
}
