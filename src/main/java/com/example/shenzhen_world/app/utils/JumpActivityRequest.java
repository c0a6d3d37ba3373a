/*
 * Navigation helpers, each of which builds an Intent for one activity and calls
 * context.startActivity. The extra keys ("html", "title", "isUrl", "bundle", "entity",
 * "merchantId", "searchTitle") form a contract with the target screens, which must read them under
 * the same names and types. jump covers the screens that take no extras. No method adds
 * FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
 */
package com.example.shenzhen_world.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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

/**
 * Starts the screens with the extras each of them reads. Only builds and starts the Intent, so it
 * may be called from a worker thread.
 */
public class JumpActivityRequest {

    /**
     * Opens the screen with no extras at all.
     */
    private static void jump(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** isUrl 为 true 时 html 是网址，否则是网页正文 */
    public static void jumpWebActivity(Context context, String html, String title, boolean isUrl) {
        // WebActivity reads "html" and decides by "isUrl" whether to treat it as an address or as
        // page content; "title" goes along with them.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("title", title);
        intent.putExtra("isUrl", isUrl);
        context.startActivity(intent);
    }

    /** 文本内容也由 WebActivity 显示（isUrl 为 false 时按正文加载） */
    public static void jumpWebTextActivity(Context context, String html, String title, boolean isUrl) {
        // Forwards every argument unchanged, so the extras are the same as in jumpWebActivity.
        jumpWebActivity(context, html, title, isUrl);
    }

    public static void jumpLoginActivity(Context context) {
        jump(context, LoginActivity.class);
    }

    public static void jumpFlowerDetail(Context context, String title, FlowerEntity entity) {
        // putSerializable accepts only a Serializable, so FlowerEntity must stay Serializable for
        // this to compile.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        Intent intent = new Intent(context, FlowerDetailActivity.class);
        // The entity is nested inside a Bundle under "bundle", so the target reads
        // getBundleExtra("bundle") and then "entity" from it.
        intent.putExtra("bundle", bundle);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void jumpMerchantDetail(Context context, String title, String merchantId) {
        Intent intent = new Intent(context, MerchantDetailActivity.class);
        // The merchant id travels as a String extra next to the title.
        intent.putExtra("title", title);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    /** 打开拨号界面 */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and places no call. A null phone yields the URI
        // "tel:null".
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void jumpDataDetailsActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DataDetailsActivity.class);
        // The caller's Bundle is passed whole under "bundle", so its keys are whatever the caller
        // put in.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void jumpSearchData(Context context) {
        jump(context, SearchDataActivity.class);
    }

    public static void jumpFeedBackActivity(Context context) {
        jump(context, FeedBackActivity.class);
    }

    public static void jumpSearchActivity(Context context, String searchTitle) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Passed under "searchTitle".
        intent.putExtra("searchTitle", searchTitle);
        context.startActivity(intent);
    }

    public static void jumpNewsActivity(Context context) {
        jump(context, NewsActivity.class);
    }

    public static void jumpFlyActivity(Context context) {
        jump(context, FlyActivity.class);
    }

    public static void jumpSetActivity(Context context) {
        jump(context, SetActivity.class);
    }

    public static void jumpHotIssuesActivity(Context context) {
        jump(context, HotPmActivity.class);
    }

    public static void jumpOrderActivity(Context context) {
        jump(context, OrderActivity.class);
    }

    public static void jumpKdActivity(Context context) {
        jump(context, KdActivity.class);
    }
}
