// Plain stand-in for AndroidPdfViewer's PDFView: no PDF renderer here; load() only finds the asset, counts its pages and shows that.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders no page, unlike the library's PDFView. load() reads the whole asset, counts page objects
 * with a text match and draws only the asset name with that count. Every Configurator setting is
 * ignored.
 */
public class PDFView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(mText, getPaddingLeft(), getPaddingTop() - mPaint.ascent(), mPaint);
    }

    public class Configurator {
        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                // each page object is "/Type /Page" (the page tree is "/Type /Pages")
                Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(out.toString("ISO-8859-1"));
                int pages = 0;
                while (m.find()) pages++;
                mText = assetName + " (" + pages + ")";
            } catch (IOException e) {
                Log.e("PDFView", "load: " + assetName, e);
                mText = assetName;
            }
            setContentDescription(mText);
            invalidate();
        }
    }
}
