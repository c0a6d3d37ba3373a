/*
 * Checks that the coming-soon page shows the title extra it was started with, or an empty title
 * when none is passed, and that the back button finishes it.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.shenzhen_world.mvp.view.activity.ComSoonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coming-soon page with the caller's title, or none. */
@RunWith(RobolectricTestRunner.class)
public class ComingSoonTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void showsTitleIfGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComSoonActivity.class).putExtra("title", "餐饮服务");
        ComSoonActivity activity = Robolectric.buildActivity(ComSoonActivity.class, intent).setup().get();
        assertEquals("餐饮服务", text(activity.getWindow().getDecorView(), R.id.titlebar_title));
        activity.findViewById(R.id.titlebar_back).performClick();
        assertTrue(activity.isFinishing());

        ComSoonActivity untitled = Robolectric.buildActivity(ComSoonActivity.class).setup().get();
        // Without a title extra, the title bar text is empty.
        assertEquals("", text(untitled.getWindow().getDecorView(), R.id.titlebar_title));
    }
}
