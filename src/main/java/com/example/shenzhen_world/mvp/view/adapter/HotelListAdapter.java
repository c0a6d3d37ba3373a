/*
 * Renders hotel rows with an image, a name followed by star icons, a phone number, an address, a
 * distance and a price. It also shows a Chinese or English section depending on MyTool.LANGUAGE,
 * and a flow of label tags. Star icons are added by writing text placeholders after the name,
 * which addXing then turns into ImageSpans on the shared hotelName view. hotelName must therefore
 * be assigned in convert before addXing runs. HotelInterface receives the phone tap and the row
 * tap and must be set before rows are tapped.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelListAdapter extends BaseQuickAdapter<HotelEntity.HotelData, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private HotelInterface hotelInterface;

    public void setHotelInterface(HotelInterface hotelInterface) {
        this.hotelInterface = hotelInterface;
    }

    /**
     * The list is handed to the base adapter first, and then a full refresh is sent.
     */
    @Override
    public void setNewData(List<HotelEntity.HotelData> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }

    /**
     * These hold views of the row most recently bound, not of any one row. addXing draws on
     * hotelName.
     */
    private TextView hotelName;
    private TextView phone;

    private final String TAG = "HotelListAdapter";

    public HotelListAdapter(int layoutResId, List<HotelEntity.HotelData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotelEntity.HotelData data) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        imageLoader.loadImage(helper.itemView.getContext(), ImageConfigImpl.builder()
                .url(data.getListPicUrl())
                .isCenterCrop(true)
                .imageView(helper.getView(R.id.hotel_item_img))
                .build());

        // hotelName must point at this row's view before the star switch below, because addXing
        // writes its result there.
        hotelName = helper.itemView.findViewById(R.id.hotel_item_name);
        phone = helper.itemView.findViewById(R.id.hotel_item_phone_title);
        phone.setText(data.getTel());
        hotelName.setText(data.getName());
        LinearLayout call = helper.itemView.findViewById(R.id.hotel_item_phone);
        // the phone field is reused by every row, so keep this row's own view for the click
        TextView rowPhone = phone;
        // The number is read from the view's text when the tap happens and trimmed, not taken from
        // the entity.
        call.setOnClickListener(v -> hotelInterface.onCall(rowPhone.getText().toString().trim()));
        // Level n appends n placeholders to the trimmed name. For example, level 3 gives "Name
        // [image1] [image2] [image3]", and addXing turns each placeholder into a star. A level
        // outside 1 to 5 shows the plain name.
        switch (data.getStarLevel()) {
            case 1:
                String one = hotelName.getText().toString().trim() + " [image1]";
                addXing(helper.itemView.getContext(), one);
                break;
            case 2:
                String two = hotelName.getText().toString().trim() + " [image1] [image2]";
                addXing(helper.itemView.getContext(), two);
                break;
            case 3:
                String three = hotelName.getText().toString().trim() + " [image1] [image2] [image3]";
                addXing(helper.itemView.getContext(), three);
                break;
            case 4:
                String four = hotelName.getText().toString().trim() + " [image1] [image2] [image3] [image4]";
                addXing(helper.itemView.getContext(), four);
                break;
            case 5:
                String five = hotelName.getText().toString().trim() + " [image1] [image2] [image3] [image4] [image5]";
                addXing(helper.itemView.getContext(), five);
                break;
            default:
                hotelName.setText(data.getName());
                break;
        }
        helper.setText(R.id.hotel_item_address_title, data.getAddress());
        // The distance and the price are each inserted into their own format string resource,
        // using the default locale's formatting.
        helper.setText(R.id.hotel_item_distance, String.format(helper.itemView.getContext().getResources().getString(R.string.string_hotel_distance), data.getDistance()));
        helper.setText(R.id.hotel_item_price, String.format(helper.itemView.getContext().getResources().getString(R.string.string_hotel_price), data.getPrice()));

        // Exactly one of the two sections is visible. The hidden one stays INVISIBLE, so it still
        // takes up layout space.
        if ("zh".equals(MyTool.LANGUAGE)) {
            helper.setVisible(R.id.hotel_item_zh, true);
            helper.setVisible(R.id.hotel_item_en, false);
        } else {
            helper.setVisible(R.id.hotel_item_zh, false);
            helper.setVisible(R.id.hotel_item_en, true);
        }

        // Labels come from a comma-separated string. An empty string still splits into one empty
        // element, so such a row shows one blank tag.
        List<String> labelList = new ArrayList<>();
        String labels = data.getHotelLabel();
        String[] label = labels.split(",");
        for (int i = 0; i < label.length; i++) {
            if (label[i] != null) {
                labelList.add(label[i]);
            }
        }
        TagFlowLayout tagFlowLayout = helper.getView(R.id.hotel_item_label);
        // A new TagAdapter is set on every bind, so a recycled row rebuilds its tags from the
        // current hotel.
        tagFlowLayout.setAdapter(new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView labelView = new TextView(helper.itemView.getContext());
                labelView.setText(labelList.get(position));
                labelView.setBackground(helper.itemView.getContext().getResources().getDrawable(R.drawable.bg_hotel_label));
                labelView.setTextSize(8.0f);
                // Padding and the star bounds below are raw pixel values, not dp, so they look
                // different on screens of different density.
                labelView.setPadding(25, 9, 25, 9);
                labelView.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_hotel_label));
                return labelView;
            }
        });
        helper.itemView.setOnClickListener(v -> hotelInterface.onHotelClick(data.getHotelId(), data.getClickType()));
    }

    private int getImageNum(String text) {
        // Counts the occurrences of "image" by splitting on it. For example, "Name [image1]
        // [image2]" gives three parts, so the count is 2. Any "image" inside the hotel name itself
        // raises the count too.
        String[] parts = text.split("image");
        return parts.length - 1;
    }

    /**
     * Each placeholder "[imageN]" is replaced, by span, with a 30-pixel star drawable that sits on
     * the text baseline. The rebuilt spannable text is then written to hotelName.
     */
    private void addXing(Context context, String xing) {
        int num = getImageNum(xing);
        SpannableString ss = new SpannableString(xing);
        for (int i = 1; i <= num; i++) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.xing);
            drawable.setBounds(0, 0, 30, 30);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

            String placeholder = "[image" + i + "]";
            // indexOf finds the first place the placeholder occurs. The span covers exactly its
            // characters, so the star replaces the placeholder text when drawn.
            int start = xing.indexOf(placeholder);
            int end = start + placeholder.length();
            ss.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The text is written again on every pass. The final write holds all the star spans.
            hotelName.setText(ss);
        }
    }


    /**
     * onHotelClick gets the hotel id and its clickType, which lets the host choose a target
     * screen. onCall gets the trimmed phone text.
     */
    public interface HotelInterface {
        void onHotelClick(String id, String clickType);

        void onCall(String phone);
    }
}
