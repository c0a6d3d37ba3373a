/*
 * Opens NewsActivity and checks its list: a banner header row, then one page of ten articles, with
 * later pages added by dragging up at the end. Tapping an article starts WebActivity with content
 * fetched through articleDetail. Failed replies close the loading dialog or show a toast. open
 * waits until the list holds more than the header row.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.shown;
import static com.example.shenzhen_world.TestSupport.started;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.NewsActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** News: the first page under its banner, more pages by pulling up, an article opened through articleDetail; failures close the loading state. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private RecyclerView open() {
        Activity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_list);
        // More than 1, because item 0 is always the banner header.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        return list;
    }

    @Test
    public void firstPageUnderBannerThenMorePagesByPullingUp() {
        RecyclerView list = open();
        // One header plus the first page of ten articles.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.header_banner)).getChildAt(0)).getAdapter().getCount());
        View first = row(list, 1);
        assertEquals("2026国际礼品家居展12月开幕", text(first, R.id.item_news_title));
        assertEquals("2026-12-16", text(first, R.id.item_news_time));
        // The first article shows the index marker; the last article checked below does not.
        assertTrue(shown(first, R.id.item_news_isIndex));

        list.scrollToPosition(10);
        // Waits until the list cannot scroll further down, so the drag starts from the bottom.
        assertTrue(TestSupport.waitFor(() -> !list.canScrollVertically(1)));
        assertFalse(shown(list.getChildAt(list.getChildCount() - 1), R.id.item_news_isIndex));
        // The first load-more fails with 503: the list springs back and the dialog closes with no
        // new rows.
        TestSupport.outage("queryNews", 503);
        TestSupport.drag((View) list.getParent(), 400, 0);
        assertTrue(TestSupport.waitFor(() -> list.getTranslationY() == 0 && !ShadowDialog.getLatestDialog().isShowing()));
        // The second drag succeeds and adds the remaining three articles, giving 1 + 13 items.
        TestSupport.drag((View) list.getParent(), 400, 0);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 + 13 && list.getTranslationY() == 0));
    }

    @Test
    public void articleOpensThroughArticleDetailAndNotOnAFailedReply() {
        RecyclerView list = open();
        // Two taps, one under an outage answered with status 200: only one WebActivity is started,
        // and settle confirms no second one follows.
        TestSupport.outage("articleDetail", 200);
        row(list, 2).performClick();
        row(list, 2).performClick();
        Intent page = started();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("地铁接驳专线加开夜间班次", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("html").startsWith("<h3>地铁接驳专线加开夜间班次</h3>"));
        assertFalse(page.getBooleanExtra("isUrl", true));
        TestSupport.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A 503 reply shows exactly one toast instead of opening anything.
        TestSupport.outage("articleDetail", 503);
        row(list, 2).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1));
    }

    @Test
    public void aFailedFirstPageClosesTheDialogInEitherLanguage() {
        for (String language : new String[]{"zh", "en"}) {
            // The language is a static field set on each pass, so the first-page request fails
            // under the outage in both zh and en.
            MyTool.LANGUAGE = language;
            TestSupport.outage("queryNews", 503);
            Robolectric.buildActivity(NewsActivity.class).setup();
            assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        }
    }

    @Test
    @Config(qualifiers = "en")
    public void englishFirstPageComesThroughTheEnglishApi() {
        MyTool.LANGUAGE = "en";
        RecyclerView list = open();
        assertEquals("International Gifts & Home Fair opens in December", text(row(list, 1), R.id.item_news_title));
    }
}
