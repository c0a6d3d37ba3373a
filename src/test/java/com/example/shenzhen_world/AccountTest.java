/*
 * Robolectric tests for the settings, profile, feedback and hot-issue screens. Each test drives
 * the real activities by clicks and text input. It then checks both what the screen shows and,
 * where data is saved, what TestSupport.backend reports afterwards. Tests that need a user call
 * TestSupport.logIn first. The profile test writes user 1 back in a finally block, so later tests
 * still find the original name and gender.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.shenzhen_world.mvp.view.activity.FeedBackActivity;
import com.example.shenzhen_world.mvp.view.activity.HotPmActivity;
import com.example.shenzhen_world.mvp.view.activity.MineMsgActivity;
import com.example.shenzhen_world.mvp.view.activity.PDFActivity;
import com.example.shenzhen_world.mvp.view.activity.SetActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings, profile, feedback and hot issues. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void settingsShowAndClearTheCacheShowTheVersionAndOpenAgreementAndPrivacy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), "page.tmp");
        // 3000 zero bytes give the cache a known size. The expected label comes from
        // Formatter.formatFileSize instead of a literal, so it matches whatever unit format
        // Android picks for the locale.
        Files.write(cached.toPath(), new byte[3000]);
        // The version shown on the screen is read from this preference, which gives the label
        // 当前版本：2.1.0.
        TestSupport.prefs().edit().putString("version", "2.1.0").commit();
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals(Formatter.formatFileSize(context, 3000), text(root, R.id.set_hc));
        assertEquals("当前版本：2.1.0", text(root, R.id.set_version));
        // Clearing must delete the file and reset the size label to the formatted size of 0 bytes.
        a.findViewById(R.id.set_hc_clean).performClick();
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(context, 0), text(root, R.id.set_hc));

        a.findViewById(R.id.set_fw).performClick();
        // The agreement opens PDFActivity and privacy opens WebActivity. The privacy Intent is
        // then replayed to confirm which URL the web page loads.
        LoginTest.next(a, PDFActivity.class);
        a.findViewById(R.id.set_ys).performClick();
        Intent privacy = LoginTest.next(a, WebActivity.class);
        Activity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals(a.getString(R.string.string_url_ys), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void profileLoadsTheUserPicksAGenderChecksThePhoneAndSaves() throws Exception {
        TestSupport.logIn();
        MineMsgActivity a = Robolectric.buildActivity(MineMsgActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        EditText name = a.findViewById(R.id.mine_msg_username), phone = a.findViewById(R.id.mine_msg_contacts);
        // The profile arrives asynchronously, so the test waits for the name before reading the
        // other fields.
        assertTrue(TestSupport.waitFor(() -> "展客小深".equals(name.getText().toString())));
        assertEquals("男", text(root, R.id.mine_msg_gender));
        assertEquals("13800138000", phone.getText().toString());

        a.findViewById(R.id.mine_msg_gender).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View wheel = popup.getContentView().findViewById(R.id.gender_wheel);
        // The drag moves the wheel up by 40dp, converted to pixels with the screen density. After
        // confirming, the gender text changes from 男 to 女.
        TestSupport.drag(wheel, 100, 100 - 40 * a.getResources().getDisplayMetrics().density);
        popup.getContentView().findViewById(R.id.gender_confirm).performClick();
        assertEquals("女", text(root, R.id.mine_msg_gender));
        assertFalse(popup.isShowing());

        // Ten digits is one short of a mobile number. Save must refuse it with a toast and keep
        // the screen open.
        phone.setText("1380013800");
        a.findViewById(R.id.mine_msg_save).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        phone.setText("13800138000");
        name.setText("小深");
        // Saving changes user 1 on the backend. The finally block restores 展客小深 with gender 1 even
        // when an assertion fails, so other tests that read the profile are not affected.
        try {
            a.findViewById(R.id.mine_msg_save).performClick();
            assertTrue(a.isFinishing());
            // Picking 女 is stored locally as sex 2.
            assertEquals("2", TestSupport.prefs().getString("sex", ""));
            assertEquals("小深", TestSupport.prefs().getString("nickname", ""));
            String user = "api/v1/isup/app/queryUserInfoByApp?id=1";
            // The backend update can land after the activity finishes, so the test waits for the
            // new nickname there.
            assertTrue(TestSupport.waitFor(() -> "小深".equals(TestSupport.backend(user).optJSONObject("user").optString("nickname"))));
            assertEquals("2", TestSupport.backend(user).getJSONObject("user").getString("sex"));
        } finally {
            MineTest.updateUser1("展客小深", 1);
        }
    }

    @Test
    public void feedbackRefusesEmptyFieldsAndABadContactReportsAFailedServerAndStoresAValidOne() throws Exception {
        TestSupport.logIn();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = a.findViewById(R.id.feedback_edit), contact = a.findViewById(R.id.feedback_phone);
        // Both fields are still empty, which gives the first refusal.
        a.findViewById(R.id.feedback_sub).performClick();
        assertEquals("反馈信息/联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the content unique, so the last stored record can be matched to this run.
        String words = "展馆指示牌不够清楚 " + System.nanoTime();
        content.setText(words);
        // An address without a dot in its domain is refused as an invalid contact.
        contact.setText("visitor@example");
        a.findViewById(R.id.feedback_sub).performClick();
        assertEquals("请输入合法的联系方式", ShadowToast.getTextOfLatestToast());

        contact.setText("visitor@example.com");
        // The first submit after this call must show the failure toast. The test expects the very
        // next click to succeed and be stored.
        TestSupport.outage("addFeedback", 503);
        a.findViewById(R.id.feedback_sub).performClick();
        assertTrue(LoginTest.toast("提交失败"));
        a.findViewById(R.id.feedback_sub).performClick();
        assertTrue(LoginTest.toast("提交成功"));
        JSONArray stored = TestSupport.backend("feedback").getJSONArray("data");
        JSONObject last = stored.getJSONObject(stored.length() - 1);
        assertEquals(words, last.getString("content"));
        assertEquals("visitor@example.com", last.getString("contract"));
        // The record carries the logged-in user's id, which is 1 after logIn.
        assertEquals("1", last.getString("userId"));
    }

    @Test
    public void hotIssueRowsOpenAndCloseTheirAnswersAndTheLinkOpensFeedback() {
        HotPmActivity a = Robolectric.buildActivity(HotPmActivity.class).setup().get();
        // Each row lists its clickable container, its check box and the view whose visibility that
        // row toggles.
        int[][] rows = {{R.id.hot_issues_one, R.id.hot_issues_one_check, R.id.hot_issues_one_title},
                {R.id.hot_issues_two, R.id.hot_issues_two_check, R.id.hot_issues_two_title},
                {R.id.hot_issues_three, R.id.hot_issues_three_check, R.id.hot_issues_three_title},
                {R.id.hot_issues_four, R.id.hot_issues_four_check, R.id.hot_issues_four_title},
                {R.id.hot_issues_five, R.id.hot_issues_five_check, R.id.hot_issues_five_title}};
        for (int[] row : rows) {
            // Each row is clicked twice, first to open and then to close it.
            for (boolean open : new boolean[]{true, false}) {
                a.findViewById(row[0]).performClick();
                for (int[] other : rows) {
                    // After every click, all rows are checked, so a click may change only its own
                    // row. other == row compares array identity, which picks out the clicked row.
                    assertEquals(open && other == row, ((CheckBox) a.findViewById(other[1])).isChecked());
                    assertEquals(open && other == row ? View.VISIBLE : View.GONE, a.findViewById(other[2]).getVisibility());
                }
            }
        }
        // The link below the questions opens the feedback screen.
        a.findViewById(R.id.hot_wback).performClick();
        LoginTest.next(a, FeedBackActivity.class);
    }
}
