/*
 * Checks the Mine tab of MainActivity: the login prompt when logged out; the name, masked phone,
 * avatar and push id upload after login; each menu entry's target screen; and logging out from
 * MineMsgActivity. mineTab opens the tab and idles the main looper. updateUser1 changes user 1's
 * profile so a pull-to-refresh can show a new nickname, and a finally block puts the original back
 * for the other tests.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.shenzhen_world.mvp.view.activity.HotPmActivity;
import com.example.shenzhen_world.mvp.view.activity.KdActivity;
import com.example.shenzhen_world.mvp.view.activity.MineMsgActivity;
import com.example.shenzhen_world.mvp.view.activity.MyCarActivity;
import com.example.shenzhen_world.mvp.view.activity.OrderActivity;
import com.example.shenzhen_world.mvp.view.activity.SetActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The Mine tab, its menu and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Package visible so other tests can reuse it; idling the main looper lets the tab switch
     * finish before any assertion.
     */
    static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_mine).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Stores user 1's profile on the stand-in, as the profile screen does. */
    static void updateUser1(String nickname, int sex) {
        // The Chinese nickname is URL-encoded as UTF-8; phone and id are fixed to user 1.
        TestSupport.backend("api/v1/isup/app/updateUser?nickname=" + URLEncoder.encode(nickname, StandardCharsets.UTF_8)
                + "&sex=" + sex + "&phone=13800138000&id=1");
    }

    @Test
    public void mineTabShowsThePromptThenTheUserRefreshesAndUploadsThePushId() {
        ActivityController<MainActivity> main = mineTab();
        MainActivity a = main.get();
        TextView name = a.findViewById(R.id.mine_username);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mine_tv_login).getVisibility());
        assertEquals(View.GONE, name.getVisibility());

        TestSupport.logIn();
        // Pausing and resuming makes the tab pick up the login that was just stored.
        main.pause().resume();
        assertTrue(TestSupport.waitFor(() -> "展客小深".equals(name.getText().toString())));
        assertEquals(View.GONE, a.findViewById(R.id.mine_tv_login).getVisibility());
        // 13800138000 is masked to keep its first three and last four digits: 138****8000.
        assertEquals("手机号：138****8000", ((TextView) a.findViewById(R.id.mine_phonenumber)).getText().toString());
        ImageView avatar = a.findViewById(R.id.mine_userimg);
        // The avatar must be a bitmap not created from the default drawable, that is, one loaded
        // for the user.
        assertTrue(TestSupport.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_mine_def));
        String pushId = JPushInterface.getRegistrationID(a.getApplicationContext());
        // Waits until the registration stored for user token 1 equals this device's JPush
        // registration ID.
        assertTrue(TestSupport.waitFor(() -> pushId.equals(TestSupport.backend("registrations?user_token=1").optString("data"))));

        updateUser1("深圳来客", 1);
        try {
            // Dragging the pull view down from y 10 to 610 starts a refresh with a loading dialog,
            // which closes once the changed name shows.
            TestSupport.drag(a.findViewById(R.id.mine_pull), 10, 610);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertTrue(TestSupport.waitFor(() -> "深圳来客".equals(name.getText().toString())));
            assertFalse(loading.isShowing());
        } finally {
            // Puts 展客小深 back even when an assertion above fails, since other tests expect that
            // name.
            updateUser1("展客小深", 1);
        }
    }

    @Test
    public void mineMenuOpensEachScreenWhenLoggedIn() {
        TestSupport.logIn();
        MainActivity a = mineTab().get();
        // Pairs each menu view id with the activity class its click must start.
        Object[][] menu = {{R.id.mine_set, SetActivity.class}, {R.id.mine_feedback, HotPmActivity.class}, {R.id.mine_food, OrderActivity.class},
                {R.id.mine_car, MyCarActivity.class}, {R.id.mine_msg, MineMsgActivity.class}, {R.id.mine_kd, KdActivity.class}};
        for (Object[] row : menu) {
            a.findViewById((Integer) row[0]).performClick();
            LoginTest.next(a, (Class<?>) row[1]);
        }
    }

    @Test
    public void logOutClearsTheUserAndMineShowsThePromptThenOnlyTheNextAccount() throws Exception {
        TestSupport.logIn();
        ActivityController<MainActivity> main = mineTab();
        MainActivity a = main.get();
        TextView name = a.findViewById(R.id.mine_username);
        assertTrue(TestSupport.waitFor(() -> "展客小深".equals(name.getText().toString())));
        a.findViewById(R.id.mine_msg).performClick();
        main.pause();
        // The Intent started by the menu click is used to build the real MineMsgActivity.
        MineMsgActivity msg = Robolectric.buildActivity(MineMsgActivity.class, LoginTest.next(a, MineMsgActivity.class)).setup().get();
        msg.findViewById(R.id.mine_msg_loginout).performClick();
        assertTrue(msg.isFinishing());
        SharedPreferences sp = TestSupport.prefs();
        assertFalse(sp.getBoolean("islogin", true));
        // Logging out must remove each of these identity keys, not only set islogin to false.
        for (String key : new String[]{"id", "userid", "nickname", "app_wx_openid"}) {
            assertNull(sp.getString(key, null));
        }
        main.resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mine_tv_login).getVisibility());
        assertEquals(View.GONE, name.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mine_phonenumber).getVisibility());

        // a new WeChat account: no phone, no avatar
        String id = TestSupport.backend("appCodeAccessToken?code=newcomer").getJSONObject("user").getString("id");
        sp.edit().putBoolean("islogin", true).putString("id", id).commit();
        main.pause().resume();
        assertTrue(TestSupport.waitFor(() -> "wx_newcomer".equals(name.getText().toString())));
        assertEquals(View.GONE, a.findViewById(R.id.mine_phonenumber).getVisibility());
        // An account with no avatar keeps the default drawable, and with no phone the phone row
        // stays hidden.
        assertEquals(R.drawable.ic_mine_def, shadowOf(((ImageView) a.findViewById(R.id.mine_userimg)).getDrawable()).getCreatedFromResId());
    }
}
