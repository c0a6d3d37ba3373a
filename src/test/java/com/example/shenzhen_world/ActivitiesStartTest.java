package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Issue 4: every activity of the manifest starts, with the extras its callers give. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** The least its callers put in (JumpActivityRequest, WebActivity's image tap; FlowerActivity's loaded list). */
    private static Intent intent(Context context, String name) {
        Intent intent = new Intent().setClassName(context, name);
        Bundle bundle = new Bundle();
        String img = MyTool.BASEURL + "img/m01.png";
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "WebActivity":
                return intent.putExtra("html", "<p>正文</p>").putExtra("title", "标题").putExtra("isUrl", false);
            case "ImgShowActivity":
                return intent.putExtra("imgs", new String[]{img}).putExtra("img", img);
            case "FlowerDetailActivity":
                bundle.putSerializable("entity", new Gson().fromJson("{\"list\":[{\"marchantNmae\":\"花语花艺\"}]}", FlowerEntity.class));
                return intent.putExtra("bundle", bundle).putExtra("title", "");
            case "MerchantDetailActivity":
                return intent.putExtra("title", "花语花艺").putExtra("merchantId", "m01");
            case "DataDetailsActivity":
                bundle.putSerializable("dataCase", new DataEntity.DataCase());
                return intent.putExtra("bundle", bundle);
            case "SearchActivity":
                return intent.putExtra("searchTitle", "");
            default:
                return intent;
        }
    }

    @Test
    public void everyManifestActivityStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(activities.length > 30);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        intent(context, info.name)).setup().get();
                TestSupport.settle();
                if (!activity.isResumed() && !activity.isFinishing()) failed.add(info.name + ": not resumed");
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
