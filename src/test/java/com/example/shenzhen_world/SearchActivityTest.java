/*
 * Exercises SearchActivity against indexQueryInfo replies. It runs on the searchTitle it is opened
 * with and again on each search key, filling four sections of at most three rows. The open helper
 * waits until the news section shows, and search waits until the progress dialog closes. Tests
 * then read adapter counts, row visibilities and the Intents that rows and more buttons start.
 * outage makes the next call of one backend path fail, so error toasts and hidden sections can be
 * checked.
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
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.view.activity.DataDetailsActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchActivity;
import com.example.shenzhen_world.mvp.view.activity.SearchDataActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search: runs on the text it is opened with and on each search key; four sections of up to three rows; rows and "more" open their pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Container ids of the four sections, checked together when a search finds nothing.
     */
    private static final int[] SECTIONS = {R.id.search_announcement, R.id.search_news, R.id.search_data, R.id.search_jl};
    private Activity mActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Starts the screen with the text as searchTitle, then waits for the first reply to make the
     * news section visible.
     */
    private void open(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchTitle", text);
        mActivity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> mActivity.findViewById(R.id.search_news).isShown()));
    }

    /**
     * Types into search_edit and presses the search key, then waits for the progress dialog to
     * close so the sections reflect the new reply.
     */
    private void search(String text) {
        TestSupport.typeAndSearch(mActivity, mActivity.findViewById(R.id.search_edit), text);
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    private RecyclerView list(int id) {
        return mActivity.findViewById(id);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private boolean shownHere(int id) {
        return mActivity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensWithTheHomeSearchTextAndEachRowOpensItsPage() {
        open("展");
        assertEquals("展", ((EditText) mActivity.findViewById(R.id.search_edit)).getText().toString());
        // For 展 the announcement, news and data sections each stop at three rows.
        for (int id : new int[]{R.id.search_list_announcement, R.id.search_list_news, R.id.search_list_data}) {
            assertEquals(3, list(id).getAdapter().getItemCount());
        }
        // With one jl row, that section's more button is hidden, while data, with three rows,
        // shows its own.
        assertEquals(1, list(R.id.search_list_jl).getAdapter().getItemCount());
        assertTrue(shownHere(R.id.search_more_data));
        assertFalse(shownHere(R.id.search_more_jl));
        // The index mark shows on the first announcement row but not on the third.
        assertTrue(shown(row(list(R.id.search_list_announcement), 0), R.id.item_news_isIndex));
        assertFalse(shown(row(list(R.id.search_list_announcement), 2), R.id.item_news_isIndex));

        // An announcement row opens WebActivity with its HTML body inline, not as a URL.
        row(list(R.id.search_list_announcement), 0).performClick();
        Intent article = started();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("关于12月展期交通管制的公告", article.getStringExtra("title"));
        assertEquals("<p>12月展期期间展馆周边道路实行交通管制。</p>", article.getStringExtra("html"));

        // articleDetail answers once with status 200 and a non-success body. Two clicks on the
        // same news row must start exactly one page, whose html begins with an h3 of the row's
        // title, and settle must show that no second page follows.
        TestSupport.outage("articleDetail", 200);
        row(list(R.id.search_list_news), 1).performClick();
        row(list(R.id.search_list_news), 1).performClick();
        Intent news = started();
        assertEquals("冬季展会期间停车指引", news.getStringExtra("title"));
        assertTrue(news.getStringExtra("html").startsWith("<h3>冬季展会期间停车指引</h3>"));
        TestSupport.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A 503 reply starts no page, and exactly one toast appears.
        TestSupport.outage("articleDetail", 503);
        row(list(R.id.search_list_news), 1).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1));

        // The first data row is ongoing: pass_n reads 进行中 and the pass mark is hidden. Clicking it
        // hands its DataCase to DataDetailsActivity inside the bundle extra.
        View first = row(list(R.id.search_list_data), 0);
        assertEquals("进行中", text(first, R.id.item_datalist_pass_n));
        assertFalse(shown(first, R.id.item_datalist_pass));
        first.performClick();
        Intent details = started();
        assertEquals(DataDetailsActivity.class.getName(), details.getComponent().getClassName());
        DataEntity.DataCase dataCase = (DataEntity.DataCase) details.getBundleExtra("bundle").getSerializable("dataCase");
        assertEquals("会展建筑常设展", dataCase.getTitle());
        assertEquals("会展中心运营管理公司", dataCase.getSponsor());

        // The jl row opens its hotel page as a URL with language=zh.
        row(list(R.id.search_list_jl), 0).performClick();
        Intent hotel = started();
        assertEquals("https://wchat.hotel-portal.example/m/hoteldetail.htm?infoId=m04&activityId=790&language=zh", hotel.getStringExtra("html"));
        assertTrue(hotel.getBooleanExtra("isUrl", false));

        // Data's more button opens SearchDataActivity.
        mActivity.findViewById(R.id.search_more_data).performClick();
        assertEquals(SearchDataActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void eachSearchKeyShowsOnlyTheSectionsWithResults() {
        open("展");
        // 花 matches only jl rows, so the other three sections hide and jl fills three rows. Its
        // more button opens the hotel list page.
        search("花");
        assertFalse(shownHere(R.id.search_announcement) || shownHere(R.id.search_news) || shownHere(R.id.search_data));
        assertTrue(shownHere(R.id.search_jl));
        assertEquals(3, list(R.id.search_list_jl).getAdapter().getItemCount());
        mActivity.findViewById(R.id.search_more_jl).performClick();
        assertEquals("https://wchat.hotel-portal.example/m/jumpHotelList.htm?activityId=790&language=zh", started().getStringExtra("html"));

        // 家具 returns an expired exhibition: the pass mark shows and pass_n hides, the reverse of
        // the ongoing row.
        search("家具");
        View expired = row(list(R.id.search_list_data), 0);
        assertEquals("国际家具展", text(expired, R.id.item_datalist_title));
        assertTrue(shown(expired, R.id.item_datalist_pass));
        assertFalse(shown(expired, R.id.item_datalist_pass_n));

        // A query with no matches hides every section.
        search("没有这个");
        for (int id : SECTIONS) {
            assertFalse(shownHere(id));
        }
        // When indexQueryInfo fails, news stays hidden from the previous empty search and the
        // timeout toast shows.
        TestSupport.outage("indexQueryInfo", 503);
        search("展");
        assertFalse(shownHere(R.id.search_news));
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
    }
}
