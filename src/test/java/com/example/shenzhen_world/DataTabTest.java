/*
 * Robolectric tests for the data tab. They run it inside SearchDataActivity, or inside
 * MainActivity for the English test. They check the current and expired lists under the banner,
 * the page switch, a row opening its case, and search by title with and without results. They also
 * check that the lists fill again after the tab's view is rebuilt. open() waits until the current
 * list has rows, so each test starts from loaded data.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.shown;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.view.activity.DataDetailsActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Data tab, run in SearchDataActivity: the two lists, the banner, the search, a row opening its case. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private Activity open() {
        Activity activity = Robolectric.buildActivity(SearchDataActivity.class).setup().get();
        RecyclerView current = activity.findViewById(R.id.datalist_f);
        assertTrue(TestSupport.waitFor(() -> current.getAdapter() != null && current.getAdapter().getItemCount() > 0));
        return activity;
    }

    @Test
    public void listsCasesAndExpiredUnderBannerAndOpensACase() {
        Activity activity = open();
        assertEquals(activity.getString(R.string.string_data_title), text(activity.findViewById(R.id.search_data_bar), R.id.titlebar_title));
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.header_banner)).getChildAt(0);
        // The banner's ViewPager is the first child of header_banner and has two pages.
        assertEquals(2, banner.getAdapter().getCount());
        View first = row(activity.findViewById(R.id.datalist_f), 0);
        assertEquals("会展建筑常设展", text(first, R.id.item_datalist_title));
        assertEquals("进行中", text(first, R.id.item_datalist_pass_n));
        // A current row shows only the ongoing badge.
        assertTrue(shown(first, R.id.item_datalist_pass_n) && !shown(first, R.id.item_datalist_pass));

        // The expired button moves the pager to page 1, where the expired list's rows show the
        // expired badge.
        activity.findViewById(R.id.data_check_b).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.data_vp)).getCurrentItem());
        View expired = row(activity.findViewById(R.id.datalist_b), 0);
        assertEquals("国际家具展", text(expired, R.id.item_datalist_title));
        assertTrue(shown(expired, R.id.item_datalist_pass));

        // The row from page 0 is still bound, so clicking it after the page switch still opens its
        // case.
        first.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The case travels as a Serializable under dataCase inside the bundle extra.
        DataEntity.DataCase dataCase = (DataEntity.DataCase) started.getBundleExtra("bundle").getSerializable("dataCase");
        assertEquals("会展建筑常设展", dataCase.getTitle());
    }

    @Test
    @Config(qualifiers = "en")
    public void englishDataTabListsAndSearchesThroughTheEnglishApi() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_data).performClick();
        // The tab's list exists only once its view has been added, so the test waits for it to be
        // present and shown.
        assertTrue(TestSupport.waitFor(() -> main.findViewById(R.id.datalist_f) != null && main.findViewById(R.id.datalist_f).isShown()));
        RecyclerView current = main.findViewById(R.id.datalist_f);
        assertTrue(TestSupport.waitFor(() -> current.getAdapter() != null));
        assertEquals("Venue architecture exhibition", text(row(current, 0), R.id.item_datalist_title));
        assertEquals("Ongoing", text(row(current, 0), R.id.item_datalist_pass_n));
        EditText search = main.findViewById(R.id.data_header).findViewById(R.id.header_search_edit);
        TestSupport.typeAndSearch(main, search, "planning");
        // Searching for planning must narrow the list to one case.
        assertTrue(TestSupport.waitFor(() -> current.getAdapter().getItemCount() == 1));
        assertEquals("City planning models", text(row(current, 0), R.id.item_datalist_title));
        // With the case service failing, a search must still dismiss its loading dialog.
        TestSupport.outage("casesIndex", 503);
        TestSupport.typeAndSearch(main, search, "planning");
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void aRebuiltViewShowsTheCasesAgain() {
        FragmentManager manager = ((FragmentActivity) open()).getSupportFragmentManager();
        Fragment tab = manager.findFragmentById(R.id.search_data_activity);
        // Detaching and attaching destroys and recreates the fragment's view. The new list must
        // receive an adapter and rows again.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        assertTrue(TestSupport.waitFor(() -> tab.getView().findViewById(R.id.datalist_f) != null));
        RecyclerView rebuilt = tab.getView().findViewById(R.id.datalist_f);
        assertTrue(TestSupport.waitFor(() -> rebuilt.getAdapter() != null));
        assertEquals("会展建筑常设展", text(row(rebuilt, 0), R.id.item_datalist_title));
    }

    @Test
    public void searchByTitleShowsNoDataForAnEmptyResultAndHidesItAgain() {
        Activity activity = open();
        EditText search = activity.findViewById(R.id.header_search_edit);
        View noData = activity.findViewById(R.id.data_no), pager = activity.findViewById(R.id.data_vp);
        // A title with no match shows the no-data view in place of the pager.
        TestSupport.typeAndSearch(activity, search, "没有这个展");
        assertTrue(TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, pager.getVisibility());

        // A matching search brings the pager back, hides no-data and shows just the one matching
        // case.
        TestSupport.typeAndSearch(activity, search, "规划");
        assertTrue(TestSupport.waitFor(() -> pager.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, noData.getVisibility());
        RecyclerView current = activity.findViewById(R.id.datalist_f);
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals("城市规划模型展", text(row(current, 0), R.id.item_datalist_title));
    }
}
