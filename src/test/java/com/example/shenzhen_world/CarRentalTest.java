package com.example.shenzhen_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.shenzhen_world.mvp.view.activity.ZuCheActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Car rental: the home tile opens its screen, which says the service is coming. */
@RunWith(RobolectricTestRunner.class)
public class CarRentalTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
    }

    @Test
    public void homeTileOpensCarRental() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opens is not looked at
        }
        main.findViewById(R.id.header_tab_zuche).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZuCheActivity.class.getName(), intent.getComponent().getClassName());
        Activity rental = Robolectric.buildActivity(ZuCheActivity.class, intent).setup().get();
        assertTrue(texts(rental.getWindow().getDecorView()).contains("敬请期待"));
        rental.findViewById(R.id.titlebar_back).performClick();
        assertTrue(rental.isFinishing());
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }
}
