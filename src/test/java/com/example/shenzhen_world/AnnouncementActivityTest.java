/*
 * Robolectric tests for the announcement list. open() starts the screen, checks its title and
 * waits for the list adapter. Then the tests check the banner header, the rows' texts and the
 * Intent each kind of row starts. The English test sets MyTool.LANGUAGE before opening, so the
 * list request goes through the English API.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.started;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.AnnouncementActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Announcements: the list under its banner; a row opens its content, or the fixed image page when isIndex is 0. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private RecyclerView open() {
        Activity activity = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        assertEquals(activity.getString(R.string.string_home_announcement), text(activity.findViewById(R.id.anc_bar), R.id.titlebar_title));
        RecyclerView list = activity.findViewById(R.id.anc_list);
        // The adapter is set only after the list loads, so a null adapter means no data has
        // arrived yet.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null));
        return list;
    }

    @Test
    public void listsAnnouncementsAndOpensBothRowKinds() {
        RecyclerView list = open();
        // One banner header row plus five announcements.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        // The banner's ViewPager is the first child of header_banner and holds two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.header_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("关于12月展期交通管制的公告", text(row(list, 1), R.id.item_anc_title));
        assertEquals("2026-12-15 10:00:00", text(row(list, 1), R.id.item_anc_addtime));

        row(list, 1).performClick();
        Intent content = started();
        assertEquals(WebActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("关于12月展期交通管制的公告", content.getStringExtra("title"));
        assertEquals("<p>12月展期期间展馆周边道路实行交通管制。</p>", content.getStringExtra("html"));
        // isUrl is false, so WebActivity treats the html extra as content and not as an address.
        assertFalse(content.getBooleanExtra("isUrl", true));

        // Row 3 is the isIndex 0 kind. Its flag is hidden, and its click sends a page built around
        // a fixed image.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.item_news_isIndex).getVisibility());
        row(list, 3).performClick();
        Intent image = started();
        assertEquals("展期安检须知", image.getStringExtra("title"));
        assertTrue(image.getStringExtra("html").contains("<img src=\"http://www.venue.example/uploads/"));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishListComesThroughTheEnglishApi() {
        // The language is set before open(), so the list request is already made in English.
        MyTool.LANGUAGE = "en";
        assertEquals("Traffic control during the December shows", text(row(open(), 1), R.id.item_anc_title));
    }
}
