/*
 * Robolectric tests of MainActivity: its start-up work, switching among the four bottom tabs, the
 * location button, and push-id registration. start() builds the activity and discards every
 * activity it started by itself. shown() idles the main looper and returns the single unhidden
 * fragment in main_fragment. Together these let each test judge only the effects of its own clicks
 * against state reset before every test.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.LoginActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;
import com.example.shenzhen_world.mvp.view.fragment.DataFragment;
import com.example.shenzhen_world.mvp.view.fragment.HomePageFragment;
import com.example.shenzhen_world.mvp.view.fragment.MessageFragment;
import com.example.shenzhen_world.mvp.view.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** The app shell. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps calling getNextStartedActivity, discarding each intent, until it returns null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what the test's own clicks start is looked at
        }
        return main;
    }

    private Fragment shown() {
        // Pending fragment transactions run before the fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Switched-away fragments stay attached but hidden, so only an unhidden one in
            // main_fragment counts, and a second unhidden one fails.
            if (f.getId() == R.id.main_fragment && !f.isHidden()) {
                assertNull("one tab only", shown);
                shown = f;
            }
        }
        return shown;
    }

    private String text(int id) {
        return TestSupport.text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void appStartStoresVersionResumesPushAsksPermissionsAndShowsHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Push is marked stopped before start, so the later check shows that start-up resumed it.
        app.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).commit();
        TestSupport.logIn();
        // The flag is cleared after logIn, so the true seen later must come from MainActivity
        // reading the stored login.
        MyTool.ISLOGIN = false;
        start();
        assertEquals("1.0", TestSupport.prefs().getString("version", null));
        assertTrue(MyTool.ISLOGIN);
        assertFalse(JPushInterface.isPushStopped(app));
        // Both location and phone permissions must appear in the last request, though more may be
        // asked for.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE)));
        assertEquals("首页", text(R.id.main_title));
        assertTrue(shown() instanceof HomePageFragment);
    }

    @Test
    public void mainActivitySwitchesItsFourTabs() {
        start();
        HomePageFragment home = (HomePageFragment) shown();
        ((EditText) main.findViewById(R.id.header_search_edit)).setText("展会");
        // The arrays follow click order: entry i of each belongs to the i-th click, and the last
        // one returns to home.
        int[] tabs = {R.id.main_msg, R.id.main_data, R.id.main_mine, R.id.main_home};
        int[] labels = {R.id.main_msg_tv, R.id.main_data_tv, R.id.main_mine_tv, R.id.main_home_tv};
        int[] icons = {R.id.main_msg_img, R.id.main_data_img, R.id.main_mine_img, R.id.main_home_img};
        int[] selected = {R.mipmap.ic_main_message_y, R.mipmap.ic_main_data_y, R.mipmap.ic_main_mine_y, R.mipmap.ic_main_home_y};
        int[] plain = {R.mipmap.ic_main_message, R.mipmap.ic_main_data, R.mipmap.ic_main_mine, R.mipmap.ic_main_home};
        String[] titles = {"指南", "展会", "我的", "首页"};
        Class<?>[] fragments = {MessageFragment.class, DataFragment.class, MineFragment.class, HomePageFragment.class};
        int on = main.getResources().getColor(R.color.colorThemeColor), off = main.getResources().getColor(R.color.colorMainSelectN);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], text(R.id.main_title));
            assertTrue(fragments[i].isInstance(shown()));
            // On every click, all four labels and icons are checked, and only the active tab has
            // the theme colour and the _y icon.
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j ? on : off, ((TextView) main.findViewById(labels[j])).getCurrentTextColor());
                assertEquals(i == j ? selected[j] : plain[j],
                        shadowOf(((ImageView) main.findViewById(icons[j])).getDrawable()).getCreatedFromResId());
            }
            // The location label stays in the unselected colour whichever tab is active.
            assertEquals(off, ((TextView) main.findViewById(R.id.main_location_tv)).getCurrentTextColor());
        }
        // assertSame proves the same home fragment instance survived all four switches.
        assertSame(home, shown());
        assertEquals("展会", ((EditText) main.findViewById(R.id.header_search_edit)).getText().toString());
    }

    @Test
    public void locationButtonOpensVenueNavigation() {
        TestSupport.logIn();
        start();
        main.findViewById(R.id.main_data).performClick();
        main.findViewById(R.id.main_location).performClick();
        // The location click leaves the tab as it was: the title and fragment still belong to the
        // data tab.
        assertEquals("展会", text(R.id.main_title));
        assertTrue(shown() instanceof DataFragment);
        Intent web = TestSupport.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The started intent loads BASEURL plus web/navigation as a URL, because isUrl is true.
        assertEquals(MyTool.BASEURL + "web/navigation", web.getStringExtra("html"));
        assertEquals("深圳国际会展中心", web.getStringExtra("title"));
        assertTrue(web.getBooleanExtra("isUrl", false));
    }

    @Test
    public void locationButtonAsksLoggedOutUserToLogIn() {
        start();
        main.findViewById(R.id.main_location).performClick();
        // Logged out, the click starts LoginActivity, and the home tab stays shown.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown() instanceof HomePageFragment);
    }

    @Test
    public void loggedInStartRegistersPushId() {
        ShadowLog.clear();
        TestSupport.logIn();
        start();
        // Registration runs asynchronously, so success is detected by the log line MainActivity
        // writes on the reply.
        assertTrue(TestSupport.waitFor(() -> ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(l -> l.msg.equals("onResponse: jiguangsuccess"))));
        // For user token 1, the backend must hold the same registration id that the push library
        // reports.
        assertEquals(JPushInterface.getRegistrationID(main), TestSupport.backend("registrations?user_token=1").optString("data"));
    }

    @Test
    public void loggedOutStartRegistersNothing() {
        ShadowLog.clear();
        start();
        // settle lets pending work run, so the missing jiguang and registration logs are not just
        // a timing accident.
        TestSupport.settle();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().noneMatch(l -> l.msg.contains("jiguang") || l.msg.contains("registration_id")));
    }
}
