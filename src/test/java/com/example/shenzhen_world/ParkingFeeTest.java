/*
 * Checks FindCarActivity's plate entry for a logged-in user: seven plate cells filled from the
 * default car, a Chinese province keyboard followed by a letters-and-digits keyboard, and the fee
 * lookup toast. plate joins the cells' text in order, and key taps a given position in one
 * keyboard row list.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.shenzhen_world.mvp.view.activity.FindCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The parking fee: the default car's plate, the two keyboards, the fee query. */
@RunWith(RobolectricTestRunner.class)
public class ParkingFeeTest {

    /**
     * The plate cells in display order; plate reads them left to right.
     */
    private static final int[] CELLS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7};
    private FindCarActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
    }

    private String plate() {
        StringBuilder b = new StringBuilder();
        for (int id : CELLS) {
            b.append(((TextView) mActivity.findViewById(id)).getText());
        }
        return b.toString();
    }

    private void key(int list, int pos) {
        row(mActivity.findViewById(list), pos).performClick();
    }

    @Test
    public void defaultCarFillsTheCells() {
        mActivity = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> "粤B12345".equals(plate())));
    }

    @Test
    public void typeAPlateAndFindItsFee() {
        // a user without a default car: the cells start empty
        TestSupport.prefs().edit().putString("id", "3").commit();
        mActivity = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("", plate());
        mActivity.findViewById(R.id.findcar_find).performClick();
        // An empty plate is rejected on the spot with a toast.
        assertEquals("车牌号输入错误", ShadowToast.getTextOfLatestToast());

        mActivity.findViewById(R.id.tv1).performClick();
        // Tapping the first cell opens the province keyboard; picking a province hides it and
        // shows the letters-and-digits keyboard for the following cells.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.findcar_keyboard_ch).getVisibility());
        key(R.id.kyeboard_ch_list_1, 2); // 粤
        assertEquals(View.GONE, mActivity.findViewById(R.id.findcar_keyboard_ch).getVisibility());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.findcar_keyboard_en).getVisibility());
        key(R.id.kyeboard_en_list_2, 1); // B
        key(R.id.kyeboard_en_list_1, 7); // 8
        key(R.id.kyeboard_en_list_1, 7);
        key(R.id.kyeboard_en_list_2, 9); // K
        key(R.id.kyeboard_en_list_1, 5); // 6
        key(R.id.kyeboard_en_list_1, 5);
        assertEquals("粤B88K66", plate());
        mActivity.findViewById(R.id.findcar_find).performClick();
        // This wait's result is not asserted; the next line checks the full toast text.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("粤B88K66"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("粤B88K66 已停车 5 小时"));

        // Clearing toasts first lets the null check below show that this lookup produced no toast
        // at all.
        ShadowToast.reset();
        key(R.id.kyeboard_en_list_1, 4); // 5: a car that is not parked, status 1
        mActivity.findViewById(R.id.findcar_find).performClick();
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // The cancel key hides the letters-and-digits keyboard.
        mActivity.findViewById(R.id.keyboard_en_cancel).performClick();
        assertEquals(View.GONE, mActivity.findViewById(R.id.findcar_keyboard_en).getVisibility());
    }
}
