// Plain stand-in for AndroidPdfViewer's FitPolicy (no PDF renderer here).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
