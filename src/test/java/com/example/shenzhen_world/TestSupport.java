package com.example.shenzhen_world;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.shenzhen_world.app.utils.MyTool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Test helpers: the main looper while the backend stand-in answers on other threads, and the stored login. */
public final class TestSupport {

    private TestSupport() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets pending requests answer: runs the main looper for about a second. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Stores user 1 of stubs/server/data.json as logged in, as the login screens do. */
    public static void logIn() {
        prefs().edit().putBoolean("islogin", true).putString("id", "1").putString("userid", "1")
                .putString("phone", "13800138000").putString("nickname", "展客小深").commit();
        MyTool.ISLOGIN = true;
    }

    /** MyTool's statics outlive a test within one sandbox: put them back to the app's start values. */
    public static void reset() {
        MyTool.ISLOGIN = false;
        MyTool.LANGUAGE = "zh";
        MyTool.LOGIN_SESSIONID = null;
    }
}
