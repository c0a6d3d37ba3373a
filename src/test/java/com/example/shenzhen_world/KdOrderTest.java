/*
 * Robolectric tests that build KdActivity against the test backend reached through TestSupport and
 * read its header count and list rows. Each test clears shared state and logs a user in first, and
 * only the first one stores a WeChat openid before the activity is built.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.mvp.view.activity.KdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Express: the user's orders from the courier's list, only those in state "OK", and copying a waybill number. */
@RunWith(RobolectricTestRunner.class)
public class KdOrderTest {

    /**
     * Built inside each test and read by sent(), so sent() is only valid after the activity has
     * been set up.
     */
    private KdActivity mActivity;

    @Before
    public void setUp() {
        // Cleared state comes first and the login second, so both tests start from the same
        // logged-in user.
        TestSupport.reset();
        TestSupport.logIn();
    }

    private TextView sent() {
        return mActivity.findViewById(R.id.kd_send);
    }

    @Test
    public void ordersInStateOkAndCopyTheWaybill() {
        // This is stored before the activity is built. noOrdersWithoutWeChat leaves it unset and
        // gets no list at all.
        TestSupport.prefs().edit().putString("app_wx_openid", "wx_demo").commit(); // as the WeChat login stores it
        mActivity = Robolectric.buildActivity(KdActivity.class).setup().get();
        RecyclerView list = mActivity.findViewById(R.id.kd_list);
        // The orders arrive asynchronously, so the adapter is set only after the reply is handled,
        // and waitFor polls until then.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals("寄件（3）", sent().getText().toString()); // the cancelled one is left out
        // The header count and the adapter size must agree: both are 3.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("SF140002387654", text(first, R.id.item_kd_number));
        assertEquals("深圳", text(first, R.id.item_kd_send_city));
        assertEquals("赵女士", text(first, R.id.item_kd_get_name));
        assertEquals("已揽件", text(first, R.id.item_kd_status_tv));

        // Index 2 is the third order. Its copy button puts that row's waybill number on the system
        // clipboard, which is read back through ClipboardManager.
        row(list, 2).findViewById(R.id.item_kd_copy).performClick();
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF140002390987", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noOrdersWithoutWeChat() {
        mActivity = Robolectric.buildActivity(KdActivity.class).setup().get();
        // settle lets pending work finish, so the zero count and the null adapter are final
        // results rather than a list that has not loaded yet.
        TestSupport.settle();
        assertEquals("寄件（0）", sent().getText().toString());
        assertNull(((RecyclerView) mActivity.findViewById(R.id.kd_list)).getAdapter());
    }
}
