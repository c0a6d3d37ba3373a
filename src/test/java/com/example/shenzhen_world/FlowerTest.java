/*
 * Robolectric tests of the flower-rental list screen. startLoaded builds FlowerActivity and
 * returns only once its list has an adapter, and the tests then read rows through TestSupport.row
 * and text, where position 0 is the header holding the banner and the search box. The search
 * helper types into that header box, presses the keyboard's search key and takes the Intent that
 * key press starts. results launches FlowerDetailActivity with that Intent, so its filtered list
 * can be checked. Every test first runs TestSupport.reset, so it starts from that state rather
 * than from whatever an earlier test left behind.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.FlowerActivity;
import com.example.shenzhen_world.mvp.view.activity.FlowerDetailActivity;
import com.example.shenzhen_world.mvp.view.activity.MerchantDetailActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The flower shops with banner, a row's three taps, and the search over the loaded list. */
@RunWith(RobolectricTestRunner.class)
public class FlowerTest {

    /**
     * Runs before each test. MyTool.LANGUAGE is a static field that englishListComesInEnglish
     * changes, so a shared reset is needed before every test.
     */
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * setup() takes the activity through create, start and resume. A set adapter is used as the
     * sign that the shop data has arrived.
     */
    private FlowerActivity startLoaded() {
        FlowerActivity activity = Robolectric.buildActivity(FlowerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.flower_list);
        // The result of waitFor is asserted, so a load that never finishes fails here rather than
        // as a null adapter in a later row lookup.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null));
        return activity;
    }

    /** Types the keyword into the header's box and presses the keyboard's search key; returns the screen it opens. */
    private Intent search(FlowerActivity activity, String keyword) {
        // The search box belongs to row 0, the list's header row, and not to the activity layout,
        // so it is found through that row's view.
        EditText box = row(activity.findViewById(R.id.flower_list), 0).findViewById(R.id.header_search_edit);
        assertTrue(box.requestFocus());
        TestSupport.typeAndSearch(activity, box, keyword);
        // getNextStartedActivity removes the Intent from the shadow's queue. That lets one
        // activity be searched twice, as searchWithoutMatchOrKeyword does, with each call getting
        // only its own Intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The search Intent is the launch intent, so the result screen gets whatever the search key
     * put into it.
     */
    private RecyclerView results(Intent intent) {
        return Robolectric.buildActivity(FlowerDetailActivity.class, intent).setup().get().findViewById(R.id.search_flower_list);
    }

    @Test
    public void listsShopsUnderBanner() {
        FlowerActivity activity = startLoaded();
        assertEquals("花卉租赁", text(activity.getWindow().getDecorView(), R.id.titlebar_title));
        RecyclerView list = activity.findViewById(R.id.flower_list);
        assertEquals(5, list.getAdapter().getItemCount()); // banner header + 4 shops
        Banner banner = activity.findViewById(R.id.header_banner);
        // The banner's first child is its ViewPager, and the ViewPager adapter's page count is
        // what gets checked.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Position 1 is the first shop because position 0 is the banner header.
        View shop = row(list, 1);
        assertEquals("花语花艺", text(shop, R.id.item_flower_name));
        assertEquals("绿植租赁", text(shop, R.id.item_flower_tab));
        assertEquals("营业中", text(shop, R.id.item_flower_status));
        assertEquals("08:30-20:00", text(shop, R.id.item_flower_time));
        assertEquals("1号馆南侧服务区", text(shop, R.id.item_flower_location));
        assertEquals("休息中", text(row(list, 3), R.id.item_flower_status)); // status "0"
    }

    @Test
    public void englishListComesInEnglish() {
        // The field is set before the activity is built, so the very first load already uses
        // English.
        MyTool.LANGUAGE = "en";
        RecyclerView list = startLoaded().findViewById(R.id.flower_list);
        assertEquals("Huayu Florist", text(row(list, 1), R.id.item_flower_name));
    }

    @Test
    public void rowCallsMapsAndOpensShop() {
        FlowerActivity activity = startLoaded();
        // Row 2 is the second shop, and its phone number and merchant id m02 are checked below.
        View shop = row(activity.findViewById(R.id.flower_list), 2);
        shop.findViewById(R.id.item_flower_call).performClick();
        // The call button does not dial straight away. It opens a popup, and the dial Intent only
        // appears after the popup's own call button is clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.call_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the space inside the number exactly as the shop data gives it.
        assertEquals("tel:0755-2300 2002", dial.getData().toString());

        // The location text also works as a link. It opens the venue map in WebActivity, and isUrl
        // true marks the html extra as an address rather than markup.
        shop.findViewById(R.id.item_flower_location).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("https://map.example/custom/venue/index.html#/map", map.getStringExtra("html"));
        assertEquals("场馆地图", map.getStringExtra("title"));
        assertTrue(map.getBooleanExtra("isUrl", false));

        // A click on the row itself, outside its two buttons, opens the merchant detail with the
        // shop's title and merchant id.
        shop.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("绿野花卉", detail.getStringExtra("title"));
        assertEquals("m02", detail.getStringExtra("merchantId"));
    }

    @Test
    public void searchFiltersByName() {
        // The keyword has a space on each side, yet it still matches "花语花艺", which ends without a
        // space. So the surrounding spaces do not stop the match, and the results keep the list's
        // order.
        Intent intent = search(startLoaded(), " 花艺 ");
        assertEquals(FlowerDetailActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView found = results(intent);
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("花语花艺", text(row(found, 0), R.id.item_flower_name));
        assertEquals("展会花艺中心", text(row(found, 1), R.id.item_flower_name));
        row(found, 1).performClick();
        // This click comes from the result screen, not from FlowerActivity, so the started Intent
        // is read through TestSupport.started instead of the flower activity's shadow.
        Intent detail = TestSupport.started();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("展会花艺中心", detail.getStringExtra("title"));
    }

    @Test
    public void searchWithoutMatchOrKeyword() {
        FlowerActivity activity = startLoaded();
        // A keyword that matches no shop shows the empty-result view and hides the list.
        FlowerDetailActivity none = Robolectric.buildActivity(FlowerDetailActivity.class, search(activity, "玫瑰")).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.search_n).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.search_flower_list).getVisibility());

        // An empty keyword gives all four shops, which is the loaded list without its header.
        assertEquals(4, results(search(activity, "")).getAdapter().getItemCount());
    }
}
