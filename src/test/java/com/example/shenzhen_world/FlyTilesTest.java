/*
 * Robolectric test of the airport-services screen. After logging in, it clicks each of the seven
 * tiles in order. Every tile except the fifth must start WebActivity with BASEURL plus
 * "web/airport/" plus its page, titled by the tile's own text. The fifth must only show the
 * coming-soon toast and start nothing.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.FlyActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Airport: the seven tiles open their links; tile five is coming. */
@RunWith(RobolectricTestRunner.class)
public class FlyTilesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // Logging in comes before the screen opens because the expected VIP page carries userId=1.
        TestSupport.logIn();
    }

    @Test
    public void tilesOpenTheirLinks() {
        FlyActivity activity = Robolectric.buildActivity(FlyActivity.class).setup().get();
        assertEquals("机场服务", text(activity.findViewById(R.id.fly_bar), R.id.titlebar_title));
        RecyclerView list = activity.findViewById(R.id.fly_list);
        // The array is indexed by tile position, and null marks index 4, the fifth tile, which
        // opens no page.
        String[] pages = {"checkin", "luggage", "boarding", "cart", null, "vip?userId=1", "flights"};
        for (int i = 0; i < pages.length; i++) {
            row(list, i).performClick();
            if (pages[i] == null) {
                assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
                // settle lets pending work run, so a start that comes late would still be caught
                // by the assertNull that follows.
                TestSupport.settle();
                assertNull(shadowOf(activity).getNextStartedActivity());
                continue;
            }
            Intent web = TestSupport.started();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(MyTool.BASEURL + "web/airport/" + pages[i], web.getStringExtra("html"));
            // The expected title is read from the tile's own text, so the check does not depend on
            // fixed wording.
            assertEquals(text(row(list, i), R.id.item_fly_title), web.getStringExtra("title"));
        }
    }
}
