package com.example.shenzhen_world.weight;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows the bitmap and sets the view height so it keeps the bitmap's aspect
 * ratio.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap>{
    private ImageView target;
    public TransformationUtils(ImageView target) {
        super(target);
        this.target=target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // Before layout, target.getWidth() is 0, which gives a height of 0.
        int width = resource.getWidth();
        // scale the view height so it keeps the bitmap's aspect ratio at the view's width
        float scale = (float)(target.getWidth()*0.1)/(float)(width*0.1);
        // The 0.1 factors cancel out. E.g. a 1080 px view and a 540x300 bitmap give scale = 2.0 and a
        // height of 600.
        int height = (int)(resource.getHeight() * scale);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height=height;
        target.setLayoutParams(layoutParams);
    }
}
