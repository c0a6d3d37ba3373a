/*
 * Checks that PDFYSActivity puts the privacy PDF's file name into the pdf_web view's content
 * description in zh and in en, and that its back button finishes the screen.
 */
package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.PDFYSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy PDF, shown by the PDF stand-in (the licence PDF: LoginTest). */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Builds and sets up the activity, reads the description, then taps back and asserts the
     * activity is finishing. Returns the text, or null if none was set.
     */
    private static String shown(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        CharSequence text = activity.findViewById(R.id.pdf_web).getContentDescription();
        activity.findViewById(R.id.titlebar_back).performClick();
        assertTrue(activity.isFinishing());
        return text == null ? null : text.toString();
    }

    @Test
    public void privacyInEveryLanguage() {
        assertEquals("深国展APP隐私政策.pdf (1)", shown(PDFYSActivity.class));
        // With English selected the same Chinese-named file is still shown.
        MyTool.LANGUAGE = "en";
        assertEquals("深国展APP隐私政策.pdf (1)", shown(PDFYSActivity.class));
    }
}
