/*
 * Robolectric tests of the home page inside MainActivity, run on a zh-CN screen tall enough for
 * the RecyclerView to lay out all six news rows. start builds MainActivity, waits for the header,
 * six news rows and the footer, and then empties the queue of activities started during startup,
 * so later getNextStartedActivity calls see only what a test's own clicks start. The helpers find
 * news rows by their title view, keep tapping a tile until it starts something, and find a showing
 * dialog by its type. The tests cover the banner and news, the article click, search, the tiles
 * with and without login, the coming-soon labels, pull-to-refresh, switching language, the update
 * offer and location.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.FlyActivity;
import com.example.shenzhen_world.mvp.view.activity.HotelActivity;
import com.example.shenzhen_world.mvp.view.activity.LoginActivity;
import com.example.shenzhen_world.mvp.view.activity.NewsActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchActivity;
import com.example.shenzhen_world.mvp.view.activity.StopCarActivity;
import com.example.shenzhen_world.mvp.view.activity.WIFIActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;
import com.example.shenzhen_world.mvp.view.activity.ZuCheActivity;
import com.example.shenzhen_world.mvp.view.fragment.HomePageFragment;
import com.example.shenzhen_world.weight.CustomDialog;
import com.example.shenzhen_world.weight.LocationDialog;
import com.example.shenzhen_world.weight.RefreshDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The home page, started from MainActivity. A tall screen lays out all six news rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h2000dp")
public class HomePageTest {

    private static final String BASE = MyTool.BASEURL;
    /**
     * Set by start, and directly by tests that build the activity themselves. The rows, text,
     * click, tap and shownDialog helpers all read it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Starts the app and waits for the home data: the header layout (banner, tiles), six news rows, the footer. */
    private MainActivity start(Intent intent) {
        // start() passes null here, while the language test passes the restart Intent that the
        // language button started.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.home_list);
        // Eight items means the header, six news rows and the footer. Requiring six laid-out rows
        // as well means every row has a view to read, which the tall-screen qualifier makes
        // possible.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8 && rows().size() == 6));
        // Empties the queue of activities started during startup. Without this, a test's first
        // getNextStartedActivity could return a startup launch instead of the one its click
        // caused.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what the test's own clicks start is looked at
        }
        return main;
    }

    private MainActivity start() {
        return start(null);
    }

    /**
     * Only laid-out children that contain a news title count as rows, so the header and footer are
     * skipped. The result follows on-screen child order.
     */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.home_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.item_news_title) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Looks the id up from the decor view, so views anywhere in the window, the fragment's header
     * included, can be read.
     */
    private String text(int id) {
        return TestSupport.text(main.getWindow().getDecorView(), id);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /** Taps the tile until it opens something (a tap before its link has come is ignored by the page). */
    private Intent tap(int id) {
        // The click sits inside the polled condition, so it repeats until an Intent is queued.
        // peek leaves that Intent in the queue for the getNextStartedActivity below to return.
        assertTrue(TestSupport.waitFor(() -> {
            click(id);
            return shadowOf(main).peekNextStartedActivity() != null;
        }));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * getShownDialogs also holds dialogs that were shown and later closed, so isShowing filters
     * those out. It returns null when no showing dialog of the type exists.
     */
    private <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    private static void assertWeb(Intent web, String url, String title) {
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("html"));
        assertEquals(title, web.getStringExtra("title"));
        assertTrue(web.getBooleanExtra("isUrl", false));
    }

    @Test
    public void homeShowsBannerWithDotsAndSixNewsRows() {
        start();
        Banner banner = main.findViewById(R.id.header_banner);
        // The Chinese home data gives three banner pages. The English test expects the same count.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        List<View> rows = rows();
        assertEquals("2026国际礼品家居展12月开幕", TestSupport.text(rows.get(0), R.id.item_news_title));
        assertEquals("2026-12-16", TestSupport.text(rows.get(0), R.id.item_news_time));
        // The isIndex marker shows on the first row and is gone on the fourth, following each
        // item's data.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.item_news_isIndex).getVisibility());
        assertEquals("展馆新增母婴室与无障碍设施", TestSupport.text(rows.get(3), R.id.item_news_title));
        assertEquals(View.GONE, rows.get(3).findViewById(R.id.item_news_isIndex).getVisibility());
        assertEquals("馆内餐厅开放线上预订", TestSupport.text(rows.get(5), R.id.item_news_title));
        // The news image loads after the row is bound, so the test polls for a drawable instead of
        // checking it right away.
        assertTrue(TestSupport.waitFor(() -> ((ImageView) rows.get(0).findViewById(R.id.item_news_img)).getDrawable() != null));
    }

    @Test
    @Config(qualifiers = "en-w360dp-h2000dp")
    public void englishHomeDataComesThroughEnBase() {
        start();
        // The en qualifier alone makes the app switch MyTool.LANGUAGE to en. The language button
        // then offers the other language, labelled "中文".
        assertEquals("en", MyTool.LANGUAGE);
        assertEquals("中文", text(R.id.header_language));
        assertEquals("International Gifts & Home Fair opens in December", TestSupport.text(rows().get(0), R.id.item_news_title));
        assertEquals(3, ((ViewPager) ((Banner) main.findViewById(R.id.header_banner)).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "en-w360dp-h2000dp")
    public void failedEnglishHomeDataKeepsTheLoadingDialog() {
        // With the index data failing, the adapter is never set and the loading CustomDialog is
        // left showing.
        TestSupport.outage("index", 503);
        // The activity is built directly because start would wait for data that never comes.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        assertNull(((RecyclerView) main.findViewById(R.id.home_list)).getAdapter());
        assertNotNull(shownDialog(CustomDialog.class));
    }

    @Test
    public void newsRowOpensItsArticle() {
        start();
        rows().get(1).performClick();
        Intent web = TestSupport.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("地铁接驳专线加开夜间班次", web.getStringExtra("title"));
        // A news row sends the article's markup, built from its title and date, with isUrl false.
        assertEquals("<h3>地铁接驳专线加开夜间班次</h3><p>2026-12-15</p>", web.getStringExtra("html"));
        assertFalse(web.getBooleanExtra("isUrl", true));
    }

    @Test
    public void missingArticleOpensNothing() {
        start();
        // No row carries id 999, so newsItemClick is called directly on the fragment that
        // MainActivity hosts.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomePageFragment)
                .forEach(f -> ((HomePageFragment) f).newsItemClick(999));
        assertTrue(TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("no such article"))));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The lookup ends with neither a started screen nor a loading dialog left showing.
        assertNull(shownDialog(CustomDialog.class));
    }

    @Test
    public void searchKeyOpensSearch() {
        start();
        EditText search = main.findViewById(R.id.header_search_edit);
        search.requestFocus();
        TestSupport.typeAndSearch(main, search, "展会");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The typed keyword reaches SearchActivity in the searchTitle extra.
        assertEquals("展会", intent.getStringExtra("searchTitle"));
    }

    @Test
    public void moreNewsOpensNewsAndMoreShowsHiddenTiles() {
        start();
        click(R.id.header_news_more);
        assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Before More is clicked, the third tile row is hidden. After the click, the More button
        // hides itself and the hidden rows and the flower tile show.
        assertEquals(View.GONE, main.findViewById(R.id.header_tab_list3).getVisibility());
        click(R.id.header_tab_more);
        assertEquals(View.GONE, main.findViewById(R.id.header_tab_more).getVisibility());
        for (int id : new int[]{R.id.header_tab_list3, R.id.header_tab_list4, R.id.header_tab_flower}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void linkTilesOpenTheirLinks() {
        TestSupport.logIn();
        start();
        // More is clicked first because the flower tile is only visible after it.
        click(R.id.header_tab_more);
        // The shared path tail for the logged-in user 1 in zh. With no location placed, the
        // coordinates are 0.0/0.0, and locationFixGoesIntoTheLinks puts real coordinates in the
        // same slots.
        String place = "/1/zh/0.0/0.0/null/0";
        // tap is used here because these tiles ignore clicks until their link has loaded.
        assertWeb(tap(R.id.header_tab_daohang), BASE + "web/navigation?language=zh&location_user_id=1", "导航");
        assertWeb(tap(R.id.header_tab_jiankang), BASE + "web/service/6/1/zh", "健康码");
        assertWeb(tap(R.id.header_tab_food), BASE + "web/service/1" + place, "餐饮");
        assertWeb(tap(R.id.header_tab_flower), BASE + "web/service/4" + place, "花卉租赁");
        assertWeb(tap(R.id.header_tab_shopcenter), BASE + "web/service/5" + place, "商务中心");
        assertWeb(tap(R.id.header_tab_kd), BASE + "web/express?userId=1&language=zh", "快递");
    }

    @Test
    public void screenTilesOpenTheirScreens() {
        TestSupport.logIn();
        start();
        // Parallel arrays pair each tile with the screen it starts. These start at once, so a
        // plain click is enough.
        int[] tiles = {R.id.header_tab_zuche, R.id.header_tab_jiudian, R.id.header_tab_wifi, R.id.header_tab_stopcar, R.id.header_tab_fly};
        Class<?>[] screens = {ZuCheActivity.class, HotelActivity.class, WIFIActivity.class, StopCarActivity.class, FlyActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(R.id.header_tab_zuche);
        // The rental screen is built from the captured Intent so that its own title bar can be
        // checked.
        ZuCheActivity rental = Robolectric.buildActivity(ZuCheActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("租车", TestSupport.text(rental.findViewById(R.id.coming_soon_bar), R.id.titlebar_title));
    }

    @Test
    public void tilesAskLoggedOutUserToLogIn() {
        start();
        // settle lets startup work finish first, so each login redirect is checked against a page
        // that has fully loaded.
        TestSupport.settle();
        for (int id : new int[]{R.id.header_tab_daohang, R.id.header_tab_jiankang, R.id.header_tab_food, R.id.header_tab_flower,
                R.id.header_tab_shopcenter, R.id.header_tab_kd, R.id.header_tab_zuche, R.id.header_tab_jiudian, R.id.header_tab_wifi,
                R.id.header_tab_stopcar, R.id.header_tab_fly, R.id.header_tab_chaoshi, R.id.header_tab_huiyishi, R.id.header_tab_vip}) {
            click(id);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // A logged-out click redirects to login instead of showing the coming-soon label.
        assertEquals(View.GONE, main.findViewById(R.id.jqqd_chaoshi).getVisibility());
    }

    @Test
    public void comingSoonLabelsShowForAboutTwoSeconds() {
        TestSupport.logIn();
        start();
        int[] labels = {R.id.jqqd_chaoshi, R.id.jqqd_huiyishi, R.id.jqqd_vip};
        // The time is taken before the clicks. The 1900 ms bound below allows slack under two
        // seconds for how the labels are timed.
        long clicked = System.currentTimeMillis();
        for (int id : new int[]{R.id.header_tab_chaoshi, R.id.header_tab_huiyishi, R.id.header_tab_vip}) {
            click(id);
        }
        for (int id : labels) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
            assertEquals("敬请期待", text(id));
        }
        // waitFor has to return true, so all three labels must hide within its wait.
        assertTrue(TestSupport.waitFor(() -> main.findViewById(labels[0]).getVisibility() == View.GONE
                && main.findViewById(labels[1]).getVisibility() == View.GONE && main.findViewById(labels[2]).getVisibility() == View.GONE));
        assertTrue(System.currentTimeMillis() - clicked >= 1900);
        // The coming-soon tiles start no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReloadsHomeData() {
        start();
        RecyclerView list = main.findViewById(R.id.home_list);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Dragging down from y 100 to 500 pulls to refresh. The list is hidden while the reload
        // runs.
        TestSupport.drag(main.findViewById(R.id.home_pull), 100, 500);
        assertEquals(View.GONE, list.getVisibility());
        // A new adapter instance shows that the reload replaced the list's contents rather than
        // keeping the old ones.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != before && list.getVisibility() == View.VISIBLE && rows().size() == 6));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("2026国际礼品家居展12月开幕", TestSupport.text(rows().get(0), R.id.item_news_title));
    }

    @Test
    public void languageSwitchRestartsTheAppInTheOtherLanguage() {
        TestSupport.logIn();
        start();
        assertEquals("English", text(R.id.header_language));
        click(R.id.header_language);
        // The language button restarts MainActivity. Passing that Intent to start builds a fresh
        // activity and points main at it.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        start(restart);
        assertEquals("Home", text(R.id.main_title));
        assertEquals("中文", text(R.id.header_language));
        assertEquals("Search", ((EditText) main.findViewById(R.id.header_search_edit)).getHint().toString());
        assertEquals("Car Rental", text(R.id.header_tab_zuche));
        assertEquals("International Gifts & Home Fair opens in December", TestSupport.text(rows().get(0), R.id.item_news_title));
        // After the switch, the health-code link carries en instead of zh.
        assertWeb(tap(R.id.header_tab_jiankang), BASE + "web/service/6/1/en", "Health Code");
        // Switching back restarts the app once more and brings back the Chinese title and news.
        click(R.id.header_language);
        start(shadowOf(main).getNextStartedActivity());
        assertEquals("首页", text(R.id.main_title));
        assertEquals("2026国际礼品家居展12月开幕", TestSupport.text(rows().get(0), R.id.item_news_title));
    }

    @Test
    public void newerVersionOffersTheDownload() {
        start();
        // The update offer appears only when the installed version is older than the server's 1.1,
        // which latestVersionOffersNothing changes to suppress it.
        assertTrue(TestSupport.waitFor(() -> shownDialog(RefreshDialog.class) != null));
        RefreshDialog offer = shownDialog(RefreshDialog.class);
        offer.findViewById(R.id.refresh_determine).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(BASE + "web/download/app-1.1.apk", download.getDataString());
        // The download Intent is aimed at one browser package, not left to the system to resolve.
        assertEquals("com.tencent.mtt", download.getComponent().getPackageName());
        // Confirming the download also closes the offer.
        assertFalse(offer.isShowing());
    }

    @Test
    public void latestVersionOffersNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed versionName to 1.1 makes it match the server, so only the
        // up-to-date log line appears and no dialog does.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
        start();
        assertTrue(TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("已是最新版本"))));
        TestSupport.settle();
        assertNull(shownDialog(RefreshDialog.class));
    }

    @Test
    public void locationFixGoesIntoTheLinks() {
        // With a location fix, its latitude and longitude replace the 0.0/0.0 in the service
        // links, and no location dialog is shown.
        TestSupport.placeDevice(22.7066, 113.7729);
        TestSupport.logIn();
        start();
        assertWeb(tap(R.id.header_tab_food), BASE + "web/service/1/1/zh/22.7066/113.7729/null/0", "餐饮");
        assertNull(shownDialog(LocationDialog.class));
    }

    @Test
    public void downloadNoticeIsHarmlessAndClosingStopsLocationUpdates() {
        TestSupport.placeDevice(22.7066, 113.7729);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // The download-complete broadcast is sent and the main looper idled to deliver it. The
        // rest of the test then shows the activity still runs its normal teardown.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Setup registers a location listener, and taking the activity through pause, stop and
        // destroy must remove it.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        app.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationOffOffersTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted but location is switched off. That pairing is what makes the
        // home page offer the location dialog, whose open button leads to the system location
        // settings and closes the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        start();
        LocationDialog dialog = shownDialog(LocationDialog.class);
        assertNotNull(dialog);
        dialog.findViewById(R.id.applets_open).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
