package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.example.shenzhen_world.mvp.view.activity.DataDetailsActivity;
import com.example.shenzhen_world.mvp.view.activity.FeedBackActivity;
import com.example.shenzhen_world.mvp.view.activity.FlowerDetailActivity;
import com.example.shenzhen_world.mvp.view.activity.FlyActivity;
import com.example.shenzhen_world.mvp.view.activity.HotPmActivity;
import com.example.shenzhen_world.mvp.view.activity.KdActivity;
import com.example.shenzhen_world.mvp.view.activity.LoginActivity;
import com.example.shenzhen_world.mvp.view.activity.MerchantDetailActivity;
import com.example.shenzhen_world.mvp.view.activity.NewsActivity;
import com.example.shenzhen_world.mvp.view.activity.OrderActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchDataActivity;
import com.example.shenzhen_world.mvp.view.activity.SetActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** Issue 3: the rules of the own helpers that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OwnLogicTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void phoneAndMailChecksAcceptOnlyWellFormedValues() {
        for (String ok : new String[]{"13800138000", "19912345678"}) assertTrue(ok, MyTool.isMobile(ok));
        for (String bad : new String[]{"12800138000", "1380013800", "138001380000", "+8613800138000", "1380013800a", "", null}) {
            assertFalse(bad, MyTool.isMobile(bad));
        }
        for (String ok : new String[]{"a.b@example.com", "user_1+x@mail.example.com.cn"}) assertTrue(ok, MyTool.isEmail(ok));
        for (String bad : new String[]{"a@b", "@example.com", "a b@example.com", "a@example..com", "a@.com", "13800138000", null}) {
            assertFalse(bad, MyTool.isEmail(bad));
        }
    }

    @Test
    public void distanceIsInKilometresLongitudeFirst() {
        // 一度纬度约 111.32 km；北纬 60° 上一度经度约 55.66 km
        assertEquals(111.32, MyTool.getDistance(114, 22, 114, 23), 0.05);
        assertEquals(55.66, MyTool.getDistance(10, 60, 11, 60), 0.05);
        assertEquals(0, MyTool.getDistance(113.8, 22.7, 113.8, 22.7), 0);
    }

    @Test
    public void subZeroAndDotStripsTrailingZerosOfDecimalsOnly() {
        assertEquals("12.5", MyTool.subZeroAndDot("12.50"));
        assertEquals("100", MyTool.subZeroAndDot("100.00"));
        assertEquals("100", MyTool.subZeroAndDot("100"));
        assertEquals("0.05", MyTool.subZeroAndDot("0.05"));
        assertEquals("小时", MyTool.subZeroAndDot("小时"));
    }

    private Intent run(Runnable jump) {
        jump.run();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The Intent opens cls with exactly the extras the target reads. */
    private static Bundle check(Intent intent, Class<?> cls, String... keys) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        assertEquals(cls.getSimpleName(), new HashSet<>(Arrays.asList(keys)), extras.keySet());
        return extras;
    }

    @Test
    public void eachJumpStartsItsTargetWithTheExtrasItReads() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle web = check(run(() -> JumpActivityRequest.jumpWebActivity(activity, "https://x.example/", "标题", true)),
                WebActivity.class, "html", "title", "isUrl");
        assertEquals("https://x.example/", web.getString("html"));
        assertEquals("标题", web.getString("title"));
        assertTrue(web.getBoolean("isUrl"));
        Bundle text = check(run(() -> JumpActivityRequest.jumpWebTextActivity(activity, "<p>正文</p>", "公告", false)),
                WebActivity.class, "html", "title", "isUrl");
        assertEquals("<p>正文</p>", text.getString("html"));
        assertFalse(text.getBoolean("isUrl", true));

        FlowerEntity flower = new FlowerEntity();
        Bundle fd = check(run(() -> JumpActivityRequest.jumpFlowerDetail(activity, "花卉", flower)),
                FlowerDetailActivity.class, "bundle", "title");
        assertEquals("花卉", fd.getString("title"));
        assertTrue(fd.getBundle("bundle").getSerializable("entity") instanceof FlowerEntity);
        Bundle md = check(run(() -> JumpActivityRequest.jumpMerchantDetail(activity, "商户", "7")),
                MerchantDetailActivity.class, "title", "merchantId");
        assertEquals("7", md.getString("merchantId"));
        Bundle data = new Bundle();
        data.putSerializable("dataCase", new DataEntity.DataCase());
        Bundle dd = check(run(() -> JumpActivityRequest.jumpDataDetailsActivity(activity, data)), DataDetailsActivity.class, "bundle");
        assertTrue(dd.getBundle("bundle").getSerializable("dataCase") instanceof DataEntity.DataCase);
        assertEquals("展会", check(run(() -> JumpActivityRequest.jumpSearchActivity(activity, "展会")),
                SearchActivity.class, "searchTitle").getString("searchTitle"));

        check(run(() -> JumpActivityRequest.jumpLoginActivity(activity)), LoginActivity.class);
        check(run(() -> JumpActivityRequest.jumpSearchData(activity)), SearchDataActivity.class);
        check(run(() -> JumpActivityRequest.jumpFeedBackActivity(activity)), FeedBackActivity.class);
        check(run(() -> JumpActivityRequest.jumpNewsActivity(activity)), NewsActivity.class);
        check(run(() -> JumpActivityRequest.jumpFlyActivity(activity)), FlyActivity.class);
        check(run(() -> JumpActivityRequest.jumpSetActivity(activity)), SetActivity.class);
        check(run(() -> JumpActivityRequest.jumpHotIssuesActivity(activity)), HotPmActivity.class);
        check(run(() -> JumpActivityRequest.jumpOrderActivity(activity)), OrderActivity.class);
        check(run(() -> JumpActivityRequest.jumpKdActivity(activity)), KdActivity.class);

        Intent call = run(() -> JumpActivityRequest.call(activity, "0755-12345678"));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0755-12345678", call.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
