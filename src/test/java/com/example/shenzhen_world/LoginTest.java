/*
 * Robolectric tests for the login flow: the LoginActivity chooser starts PDFActivity,
 * CodeLoginActivity, EmailLoginActivity or WeChat. The tests catch each start with
 * getNextStartedActivity and build the target themselves from that intent. Codes are read from the
 * test backend's outbox, and server failures are injected with TestSupport.outage. Results are
 * judged by toasts, by the loading dialog and by the values stored in SharedPreferences. WeChat is
 * simulated in two steps: a package with WeChat's certificate is installed, then a reply is sent
 * through the SDK's MMessageActV2 channel into WXEntryActivity.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.CodeLoginActivity;
import com.example.shenzhen_world.mvp.view.activity.EmailLoginActivity;
import com.example.shenzhen_world.mvp.view.activity.LoginActivity;
import com.example.shenzhen_world.mvp.view.activity.PDFActivity;
import com.example.shenzhen_world.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The login chooser, the licence, phone, e-mail and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** WeChat's signing certificate, which the WeChat SDK requires of an installed WeChat. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Before
    public void setUp() {
        // Each test starts from cleared state, and the islogin-false checks depend on that.
        TestSupport.reset();
    }

    /**
     * Pops the next started activity and asserts its class. If nothing was started, the null
     * intent fails with a NullPointerException rather than an assertion message.
     */
    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Polls until the latest toast equals text, so toasts posted after a network reply are seen.
     * It returns waitFor's result, which callers assert.
     */
    static boolean toast(String text) {
        return TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The chooser's button id opens screen, as the app does. */
    private static <T extends Activity> T open(ActivityController<LoginActivity> chooser, int id, Class<T> screen) {
        // The click only records the start request, so the screen is built here from the captured
        // intent to let its extras reach it.
        chooser.get().findViewById(id).performClick();
        return Robolectric.buildActivity(screen, next(chooser.get(), screen)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void everyGatedMineControlOpensTheChooser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mine).performClick();
        // Opening the mine tab posts fragment work, and idling the looper makes its controls exist
        // before they are clicked.
        ShadowLooper.idleMainLooper();
        // Each of these eight controls must start LoginActivity while logged out. next() pops one
        // intent per click, so a control that starts nothing fails at its own id.
        for (int id : new int[]{R.id.mine_tv_login, R.id.mine_userimg, R.id.mine_set, R.id.mine_feedback, R.id.mine_food,
                R.id.mine_car, R.id.mine_msg, R.id.mine_kd}) {
            main.findViewById(id).performClick();
            next(main, LoginActivity.class);
        }
    }

    @Test
    public void licenceFromTheLoginScreenFollowsTheLanguage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_xuke).performClick();
        Intent intent = next(login, PDFActivity.class);
        // The file name follows MyTool.LANGUAGE as read when PDFActivity is built. Rebuilding from
        // the same intent after switching to "en" gives the English file.
        assertTrue(pdfShown(intent).startsWith("《软件许可及服务协议》.pdf"));
        MyTool.LANGUAGE = "en";
        assertTrue(pdfShown(intent).startsWith("xieyi.pdf"));
    }

    /**
     * Draws the pdf_web view onto a shadowed Canvas and returns the first text drawn, whose start
     * names the loaded file.
     */
    private static String pdfShown(Intent intent) {
        Activity pdf = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        Canvas canvas = new Canvas();
        pdf.findViewById(R.id.pdf_web).draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void phoneLoginStoresTheUserAndTheChooserCloses() throws Exception {
        // The controller is kept so the chooser can be paused and resumed at the end, which is
        // when it finishes.
        ActivityController<LoginActivity> chooser = Robolectric.buildActivity(LoginActivity.class).setup();
        CodeLoginActivity a = open(chooser, R.id.login_phone, CodeLoginActivity.class);
        TextView get = a.findViewById(R.id.login_phone_get);
        type(a, R.id.login_phone, "13800138000");
        get.performClick();
        assertTrue(toast("发送成功"));
        // After a send, the button counts down from 60s and ignores clicks. Idling the looper 60
        // seconds brings its label back.
        assertEquals("60s", get.getText().toString());
        assertFalse(get.isClickable());
        // The send stores the server's session cookie both in prefs and in MyTool.LOGIN_SESSIONID,
        // and the two must be equal.
        String cookie = TestSupport.prefs().getString("sessionid", "");
        assertTrue(cookie.startsWith("JSESSIONID="));
        assertEquals(cookie, MyTool.LOGIN_SESSIONID);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", get.getText().toString());

        // The code comes from the backend's outbox for this number, so exactly the issued code is
        // sent.
        type(a, R.id.login_phone_code, TestSupport.backend("outbox?to=13800138000").getString("data"));
        a.findViewById(R.id.phone_login).performClick();
        assertTrue(TestSupport.waitFor(a::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The loading dialog is dismissed again on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SharedPreferences sp = TestSupport.prefs();
        assertTrue(sp.getBoolean("islogin", false));
        assertEquals("13800138000", sp.getString("nickname", ""));
        // For this number, id and userid both hold 1, and the stored img ends with the avatar
        // path.
        assertEquals("1", sp.getString("id", ""));
        assertEquals("1", sp.getString("userid", ""));
        assertEquals("13800138000", sp.getString("phone", ""));
        assertTrue(sp.getString("img", "").endsWith("img/avatar1.png"));
        // Pausing and resuming the chooser makes it finish itself once a login is stored.
        chooser.pause().resume();
        assertTrue(chooser.get().isFinishing());
    }

    @Test
    public void phoneLoginRefusesBadInputAnUnissuedCodeAndAFailedServer() throws Exception {
        CodeLoginActivity a = open(Robolectric.buildActivity(LoginActivity.class).setup(), R.id.login_phone, CodeLoginActivity.class);
        // Ten digits, one short of the eleven used above, is refused locally with a toast and no
        // countdown.
        type(a, R.id.login_phone, "1380013800");
        a.findViewById(R.id.login_phone_get).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.login_phone_get)).getText().toString());
        // An empty code is refused before any request, so no loading dialog has been created yet.
        a.findViewById(R.id.phone_login).performClick();
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // a code that was never issued
        type(a, R.id.login_phone_code, "123456");
        a.findViewById(R.id.phone_login).performClick();
        assertTrue(toast("登录失败"));
        // This dialog is kept so the outage attempt below can check that it is dismissed again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertFalse(a.isFinishing());
        assertFalse(TestSupport.prefs().getBoolean("islogin", false));

        // the server fails: the loading dialog closes
        TestSupport.outage("appCodeLogin", 503);
        a.findViewById(R.id.phone_login).performClick();
        assertTrue(toast("链接失败"));
        assertFalse(loading.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emailLoginChecksTheAddressRefusesAWrongCodeReportsAFailedServerAndStoresTheUser() throws Exception {
        EmailLoginActivity a = open(Robolectric.buildActivity(LoginActivity.class).setup(), R.id.login_email, EmailLoginActivity.class);
        type(a, R.id.login_email, "visitor@example");
        a.findViewById(R.id.login_email_get).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_email, "visitor@example.com");
        a.findViewById(R.id.login_email_get).performClick();
        assertTrue(toast("发送成功"));
        assertTrue(MyTool.LOGIN_SESSIONID.startsWith("JSESSIONID="));
        String code = TestSupport.backend("outbox?to=visitor@example.com").getString("data");

        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(a, R.id.login_email_code, code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.email_login).performClick();
        assertTrue(toast("登录失败"));
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With appMailLogin answering 503, the still-wrong code gives the connection toast, and
        // the dialog closes after both failures.
        TestSupport.outage("appMailLogin", 503);
        a.findViewById(R.id.email_login).performClick();
        assertTrue(toast("链接失败"));
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Only the issued code logs in. The stored user has id 1 and the same nickname as in the
        // phone test.
        type(a, R.id.login_email_code, code);
        a.findViewById(R.id.email_login).performClick();
        assertTrue(TestSupport.waitFor(a::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        SharedPreferences sp = TestSupport.prefs();
        assertTrue(sp.getBoolean("islogin", false));
        assertEquals("1", sp.getString("id", ""));
        assertEquals("1", sp.getString("userid", ""));
        assertEquals("13800138000", sp.getString("nickname", ""));
    }

    @Test
    public void wechatNotInstalledShowsItsToast() {
        // No com.tencent.mm package is installed here, so the click only shows a toast and starts
        // nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wechatReplyWithACodeLogsIn() {
        // The SDK checks the installed package's signature, so a package carrying WECHAT_CERT is
        // registered before the chooser is built.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        // The request is read from the application's shadow, not the chooser's, and must target
        // the WeChat package.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The extras are parsed back into a SendAuth.Req to check the requested scope and to copy
        // its state.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "demo";
        // The reply echoes the request's state, so it matches the request that was sent.
        resp.state = req.state;
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        // WXEntryActivity handles code "demo" asynchronously and then finishes. The backend maps
        // that code to user 2 with openid wx_demo and that phone number.
        assertTrue(TestSupport.waitFor(entry::isFinishing));
        SharedPreferences sp = TestSupport.prefs();
        assertTrue(sp.getBoolean("islogin", false));
        assertEquals("wx_demo", sp.getString("app_wx_openid", ""));
        assertEquals("2", sp.getString("id", ""));
        assertEquals("2", sp.getString("userid", ""));
        assertEquals("13912345678", sp.getString("phone", ""));
    }

    @Test
    public void wechatCancelAndDenialShowTheirToastsAndClose() {
        // For both error codes, the entry activity must show its own toast and be finishing at
        // once, without waiting, and no login may be stored.
        for (int err : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = err;
            Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
            assertEquals(err == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消了微信登录" : "拒绝授权微信登录", ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
        assertFalse(TestSupport.prefs().getBoolean("islogin", false));
    }

    /** WeChat's part: its reply sent through the SDK's message channel to this app's WXEntryActivity. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // A one-element array lets the anonymous context hand back the intent it was asked to
        // start.
        Intent[] sent = new Intent[1];
        // This context reports WeChat's package name and captures startActivity instead of
        // starting anything, so the SDK builds the intent as if WeChat sent it.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        // Addresses this app's package with the sendresp content and the reply bundle. send must
        // report success and must have captured an intent.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.launchMode = 0;
        assertTrue(MMessageActV2.send(weChat, args));
        assertNotEquals(null, sent[0]);
        // Adds the wx_token_key extra to the captured intent before WXEntryActivity is built from
        // it.
        return sent[0].putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
