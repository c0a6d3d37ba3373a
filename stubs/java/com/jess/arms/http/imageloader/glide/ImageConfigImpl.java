// Stands in for MVPArms' glide ImageConfigImpl: what to load and where.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * Keeps only the url, center crop, error image and target view of the library's config. The
 * library's config also carries placeholder, cache, transformation and related options.
 */
public class ImageConfigImpl {
    private final String url;
    private final boolean isCenterCrop;
    private final int errorPic;
    private final ImageView imageView;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.isCenterCrop = builder.isCenterCrop;
        this.errorPic = builder.errorPic;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public static final class Builder {
        private String url;
        private boolean isCenterCrop;
        private int errorPic;
        private ImageView imageView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
