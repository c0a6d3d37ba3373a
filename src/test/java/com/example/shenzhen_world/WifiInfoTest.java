/*
 * Opens WIFIActivity as a logged-in user and checks what it fills from the backend in zh and in
 * en: the title, description, network list and image. A separate test destroys the screen before
 * the reply arrives. The open helper waits for the language's wifi_tv2 title, checks three rows
 * with EXPO-Free-5G second, and waits until the image has a drawable.
 */
package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.activity.WIFIActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Wi-Fi: image, description, title and the network names, on the zh (presenter) and en (EnBase) paths; leaving before the reply. */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.logIn();
    }

    /**
     * Waits until wifi_tv2 holds the expected title, so the later checks read the loaded reply.
     */
    private WIFIActivity open(String title) {
        WIFIActivity activity = Robolectric.buildActivity(WIFIActivity.class).setup().get();
        TextView tv2 = activity.findViewById(R.id.wifi_tv2);
        TestSupport.waitFor(() -> title.contentEquals(tv2.getText()));
        RecyclerView list = activity.findViewById(R.id.wifi_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("EXPO-Free-5G", text(row(list, 1), R.id.item_wifi_name));
        // The image loads on its own, so this separately waits until the ImageView has a drawable.
        assertTrue(TestSupport.waitFor(() -> ((ImageView) activity.findViewById(R.id.wifi_img)).getDrawable() != null));
        return activity;
    }

    @Test
    public void wifiInChinese() {
        WIFIActivity activity = open("展馆免费WiFi");
        // In zh the title bar reads WiFi.
        assertEquals("WiFi", text(activity.findViewById(R.id.wifi_bar), R.id.titlebar_title));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.wifi_tv1).startsWith("连接下列任一网络"));
    }

    @Test
    public void wifiInEnglish() {
        MyTool.LANGUAGE = "en";
        WIFIActivity activity = open("Free Wi-Fi in the halls");
        assertTrue(text(activity.getWindow().getDecorView(), R.id.wifi_tv1).startsWith("Join one of the networks"));
    }

    /**
     * Passes if the late reply raises no exception on the destroyed screen.
     */
    @Test
    public void leavingBeforeTheReply() {
        MyTool.LANGUAGE = "en";
        Robolectric.buildActivity(WIFIActivity.class).create().destroy(); // create idles no looper: the reply waits
        TestSupport.settle(); // the reply reaches the destroyed screen
    }
}
