package com.example.shenzhen_world;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.app.utils.MyTool;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helpers: the main looper while the backend stand-in answers on other threads, the stored login, views, gestures, the stand-in. */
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

    /** The row at adapter position of the list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Drags a finger down the middle of the view from fromY to toY in ten steps, then lifts it. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Focuses the box (Robolectric's activity does not track focus itself), types the text and presses the keyboard's search key. */
    public static void typeAndSearch(Activity activity, EditText box, String text) {
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits for the next screen the app starts; its Intent. */
    public static Intent started() {
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Puts the device at latitude/longitude with location on and permitted, as HomePageFragment leaves it. */
    public static void placeDevice(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** A GET of pathAndQuery from the backend stand-in; its JSON reply. */
    public static JSONObject backend(String pathAndQuery) {
        try (InputStream in = new URL(MyTool.BASEURL + pathAndQuery).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the stand-in answer the next call of path with the HTTP status and a non-success reply. */
    public static void outage(String path, int status) {
        backend("outage?path=" + path + "&status=" + status);
    }
}
