/*
 * Robolectric test for the car list. After logIn, the screen lists user 1's three cars with the
 * default one marked. Tapping another row's control makes that car the default. The test checks
 * the marks on the screen and the default reported by the backend after each change.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.mvp.view.activity.MyCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My cars: the list with the default marked, and setting another default. */
@RunWith(RobolectricTestRunner.class)
public class CarListTest {

    private RecyclerView mList;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
    }

    /** User 1's default car on the stand-in. */
    private static String defaultCar() {
        return TestSupport.backend("api/v1/isup/app/querDefaultCar?userToken=1").optString("carCode");
    }

    private void assertDefault(int pos) {
        // On every one of the three rows, the default badge shows only at pos and the set-default
        // control only on the other rows.
        for (int i = 0; i < 3; i++) {
            View row = row(mList, i);
            assertEquals(i == pos ? View.VISIBLE : View.GONE, row.findViewById(R.id.item_mycar_default).getVisibility());
            assertEquals(i == pos ? View.GONE : View.VISIBLE, row.findViewById(R.id.item_mycar_default_n).getVisibility());
        }
    }

    private void setDefault(int pos) {
        RecyclerView.Adapter<?> before = mList.getAdapter();
        row(mList, pos).findViewById(R.id.item_mycar_default_n).performClick();
        // A new adapter instance is expected once the list reloads after the change, and its
        // arrival is what the test waits for.
        TestSupport.waitFor(() -> mList.getAdapter() != before);
    }

    @Test
    public void listThenSetDefault() {
        MyCarActivity activity = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        assertEquals("我的车辆", text(activity.findViewById(R.id.mycar_bar), R.id.titlebar_title));
        mList = activity.findViewById(R.id.mycar_list);
        TestSupport.waitFor(() -> mList.getAdapter() != null);
        assertEquals(3, mList.getAdapter().getItemCount());
        assertEquals("粤BD86420", text(row(mList, 1), R.id.item_mycar_number));
        assertDefault(0);

        setDefault(1);
        assertDefault(1);
        // The change must reach the backend too, and the same holds when the default is set back
        // to row 0.
        assertEquals("粤BD86420", defaultCar());
        setDefault(0);
        assertDefault(0);
        assertEquals("粤B12345", defaultCar());
    }
}
