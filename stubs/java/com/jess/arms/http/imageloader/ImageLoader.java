// Stands in for MVPArms' ImageLoader with its Glide strategy: loads a config's url into its ImageView.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class ImageLoader {
    public void loadImage(Context context, ImageConfigImpl config) {
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config.isCenterCrop()) {
            request = request.centerCrop();
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }
}
