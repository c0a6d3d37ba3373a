package com.example.shenzhen_world;

import static com.example.shenzhen_world.TestSupport.row;
import static com.example.shenzhen_world.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.mvp.view.activity.MerchantDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 10 job 5: a merchant's header, its four service sections with more/less, the distance and the call. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private MerchantDetailActivity open(String title, String merchantId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                .putExtra("title", title).putExtra("merchantId", merchantId);
        TestSupport.placeDevice(22.7066, 113.7729); // at the venue
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> text(root, R.id.merdetail_name).length() > 0 && text(root, R.id.merdetail_hp_title).length() > 0));
        return activity;
    }

    private static int shown(MerchantDetailActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void showsShopSectionsAndCalls() {
        MerchantDetailActivity activity = open("花语花艺", "m01");
        View root = activity.getWindow().getDecorView();
        assertEquals("花语花艺", text(root, R.id.titlebar_title));
        assertEquals("花语花艺", text(root, R.id.merdetail_name));
        assertEquals("绿植租赁", text(root, R.id.merdetail_tab));
        assertEquals("营业中", text(root, R.id.merdetail_time_title));
        assertEquals("08:30-20:00", text(root, R.id.merdetail_time));
        assertEquals("1号馆南侧服务区", text(root, R.id.merdetail_location));
        assertEquals("距离0.14km", text(root, R.id.merdetail_distance));

        assertEquals("绿植租赁", text(root, R.id.merdetail_lz_title));
        assertEquals("展台花艺", text(root, R.id.merdetail_zh_title));
        assertEquals("花篮", text(root, R.id.merdetail_hl_title));
        assertEquals("花束", text(root, R.id.merdetail_hp_title));
        View first = row(activity.findViewById(R.id.merdetail_lz_list), 0);
        assertEquals("发财树", text(first, R.id.item_detail_flower_title));
        assertEquals("60.00", text(first, R.id.item_detail_price_rent));
        assertEquals("80.00", text(first, R.id.item_detail_price_sale));
        // no original price: the price alone, labelled as rent
        View second = row(activity.findViewById(R.id.merdetail_lz_list), 1);
        assertEquals(View.GONE, second.findViewById(R.id.item_detail_flower_rentview).getVisibility());
        assertEquals("50.00", text(second, R.id.item_detail_price_sale));
        assertEquals("租", text(second, R.id.item_detail_sale));
        // reused for a plant with both prices, the row shows both again
        RecyclerView lz = activity.findViewById(R.id.merdetail_lz_list);
        lz.getAdapter().bindViewHolder(lz.getChildViewHolder(second), 0);
        assertEquals(View.VISIBLE, second.findViewById(R.id.item_detail_flower_rentview).getVisibility());
        assertEquals("原价", text(second, R.id.item_detail_sale));

        // 8 plants: six shown, "more" opens all eight, "less" folds back to six
        TextView more = activity.findViewById(R.id.merdetail_lz_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(6, shown(activity, R.id.merdetail_lz_list));
        more.performClick();
        assertEquals(8, shown(activity, R.id.merdetail_lz_list));
        assertEquals("收起", more.getText().toString());
        more.performClick();
        assertEquals(6, shown(activity, R.id.merdetail_lz_list));
        assertEquals("查看更多", more.getText().toString());
        // two booth items: no "more"
        assertEquals(2, shown(activity, R.id.merdetail_zh_list));
        assertEquals(View.GONE, activity.findViewById(R.id.merdetail_zh_more).getVisibility());

        activity.findViewById(R.id.merdetail_call).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("0755-2300 2001", text(popup.getContentView(), R.id.call_phonenumber));
        popup.getContentView().findViewById(R.id.call_call).performClick();
        assertEquals("tel:0755-2300 2001", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void closedShopSaysSo() {
        View root = open("晨曦花坊", "m03").getWindow().getDecorView();
        assertEquals("晨曦花坊", text(root, R.id.merdetail_name));
        assertEquals("休息中", text(root, R.id.merdetail_time_title));
    }
}
