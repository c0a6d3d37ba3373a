/*
 * Reads the active language and switches between Chinese and English. currentLanguage reduces the
 * resource locale to "zh" or "en". shiftLanguage flips it, writes the new locale to the JVM
 * default and to both the application and the given context resources, then restarts MainActivity
 * on a cleared task.
 */
package com.example.shenzhen_world.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.example.shenzhen_world.MainActivity;

import java.util.Locale;

/**
 * 当前语言（"zh" / "en"）与中英文切换。
 */
public class LanguageUtil {

    public static String currentLanguage(Context context) {
        // Any language that is not "zh" maps to "en"; for example "fr" gives "en".
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage()) ? "zh" : "en";
    }

    /** 切换到另一种语言，并重新打开主界面 */
    public static void shiftLanguage(String currentLanguage, Context context) {
        // There are only two outcomes: "zh" switches to English, and any other value switches to
        // Simplified Chinese.
        Locale locale = "zh".equals(currentLanguage) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Locale.setDefault(locale);
        // Both the application and the context resources are updated, so strings loaded through
        // either one use the new locale.
        setLocale(context.getApplicationContext().getResources(), locale);
        setLocale(context.getResources(), locale);
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK finishes the existing activities, so no screen keeps text in the old
        // language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void setLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
