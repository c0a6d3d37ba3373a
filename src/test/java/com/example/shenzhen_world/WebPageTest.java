/*
 * Tests the in-app web screens through ShadowWebView. Covered are WebActivity loading a URL or
 * wrapping an HTML string, and its WebViewClient rules for tel: and other links. Also covered are
 * the imagelistner bridge that collects the img sources and opens ImgShowActivity, the viewer's
 * pager and counter, and LoadUrlActivity. The open helper builds the Intent each screen reads.
 * Tests then call the client's callbacks directly and read the last loaded URL or data and the
 * next started Intent.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.ImgShowActivity;
import com.example.shenzhen_world.mvp.view.activity.LoadUrlActivity;
import com.example.shenzhen_world.mvp.view.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A web page or an HTML text, its tel: links and image taps, the image viewer, LoadUrlActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Three image URLs on the test backend: the viewer uses all three, and the HTML test embeds A
     * and B.
     */
    private static final String A = MyTool.BASEURL + "img/hall1.png", B = MyTool.BASEURL + "img/hall2.png", C = MyTool.BASEURL + "img/hall3.png";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Title and isUrl are always set. A String[] goes into imgs, with the title as the selected
     * img for the viewer; anything else is cast to String and put in html.
     */
    private static <T extends Activity> T open(Class<T> cls, Object html, String title, boolean isUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("title", title).putExtra("isUrl", isUrl);
        if (html instanceof String[]) {
            intent.putExtra("imgs", (String[]) html).putExtra("img", title);
        } else {
            intent.putExtra("html", (String) html);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * shouldOverrideUrlLoading returning true means the WebView does not load the tel: link
     * itself. The test then expects an ACTION_DIAL Intent carrying the number unchanged, space
     * included.
     */
    private static void assertDials(Activity activity, WebView web) {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0755-2300 3000"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-2300 3000", dial.getData().toString());
    }

    @Test
    public void loadsUrlAndDialsTelLinks() {
        String url = MyTool.BASEURL + "web/guide.html";
        WebActivity activity = open(WebActivity.class, url, "参展指南", true);
        WebView web = activity.findViewById(R.id.web);
        assertEquals("参展指南", text(activity.getWindow().getDecorView(), R.id.titlebar_title));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // In URL mode mixed content is never allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // URL mode registers no image bridge.
        assertEquals(null, shadowOf(web).getJavascriptInterface("imagelistner"));
        assertDials(activity, web);
        // any other link stays in the page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MyTool.BASEURL + "web/map.html");
        assertEquals(MyTool.BASEURL + "web/map.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsHtmlTextAndOpensTappedImage() {
        // One img uses double quotes and one single quotes, and the viewer later receives both
        // sources, A then B.
        String body = "<p>展馆介绍</p><img src=\"" + A + "\"><img src='" + B + "'>";
        WebActivity activity = open(WebActivity.class, body, "展馆介绍", false);
        WebView web = activity.findViewById(R.id.web);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        // The text is wrapped into a full HTML document that ends with the given body.
        assertTrue(page.data.startsWith("<html><head>") && page.data.endsWith("<body>" + body + "</body></html>"));
        assertEquals("text/html", page.mimeType);
        // when the page is done the app wires every <img> to its bridge
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        // The wiring script is run through loadUrl, so it shows up as the last loaded URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));

        ((WebActivity) shadowOf(web).getJavascriptInterface("imagelistner")).openImage(B);
        // openImage(B) starts the viewer with the collected sources in page order and B as the one
        // to show.
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgShowActivity.class.getName(), show.getComponent().getClassName());
        assertArrayEquals(new String[]{A, B}, show.getStringArrayExtra("imgs"));
        assertEquals(B, show.getStringExtra("img"));
        // a link in the text opens a web page of its own, which has no bridge
        String wired = shadowOf(web).getLastLoadedUrl();
        // In HTML mode a link returns true and opens a new WebActivity in URL mode.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MyTool.BASEURL + "web/map.html"));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(MyTool.BASEURL + "web/map.html", link.getStringExtra("html"));
        assertTrue(link.getBooleanExtra("isUrl", false));
        // The last loaded URL is unchanged, so the link was not loaded in this page.
        assertEquals(wired, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void imageViewerPagesWithCounter() {
        // B is the selected image, so the pager starts at index 1 and the counter shows position
        // plus one over the count: 2/3.
        ImgShowActivity activity = open(ImgShowActivity.class, new String[]{A, B, C}, B, false);
        ViewPager pager = activity.findViewById(R.id.imgshow_vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(activity.getWindow().getDecorView(), R.id.imgshow_tv));
        // Moving to index 2 updates the counter to 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(activity.getWindow().getDecorView(), R.id.imgshow_tv));
        WebView page = null;
        // Each page is a WebView, and the third page is found among the children by its last
        // loaded URL, C.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (C.equals(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl())) page = (WebView) pager.getChildAt(i);
        }
        // the third page shows the third image, network images included; tapping it closes the viewer
        assertFalse(page.getSettings().getBlockNetworkImage());
        ((ImgShowActivity) shadowOf(page).getJavascriptInterface("imagelistner")).finishActivity();
        // finishActivity through the page's bridge closes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadUrlActivityLoadsItsUrl() {
        // LoadUrlActivity loads html as a URL even though isUrl is false here.
        String url = MyTool.BASEURL + "web/notice.html";
        LoadUrlActivity activity = open(LoadUrlActivity.class, url, "通知", false);
        WebView web = activity.findViewById(R.id.web);
        assertEquals("通知", text(activity.getWindow().getDecorView(), R.id.titlebar_title));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertDials(activity, web);
    }
}
