/*
 * A singleton that loads images into an ImageView with Glide, tying each request to the view
 * through Glide.with(imageView). The rounded loads centre-crop the image and then round its
 * corners by a radius given in dp. The placeholder options use one drawable for loading, error and
 * a null model.
 */
package com.vallato.frame.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallato.frame.utils.DensityUtils;

/**
 * 图片加载 (Glide). A null or empty url shows the placeholder.
 */
public class ImageShowUtil {

    private static final ImageShowUtil instance = new ImageShowUtil();

    private ImageShowUtil() {
    }

    public static ImageShowUtil getInstance() {
        return instance;
    }

    public void loadPicture(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).apply(placeholder(placeholder)).into(imageView);
    }

    /**
     * @param radius corner radius in dp
     */
    public void loadRoundedPicture(String url, ImageView imageView, int radius, int placeholder) {
        // The rounded options are merged with the placeholder options, so the request carries both
        // the transforms and the placeholders.
        Glide.with(imageView).load(url).apply(rounded(imageView, radius).apply(placeholder(placeholder))).into(imageView);
    }

    public void loadRoundedPicture(String url, ImageView imageView, int radius) {
        Glide.with(imageView).load(url).apply(rounded(imageView, radius)).into(imageView);
    }

    /**
     * @param path a local file path
     */
    public void displayRoundedFileImage(String path, ImageView imageView, int radius) {
        // Glide takes a path string as its model, so a local file goes through the same rounded
        // loader.
        loadRoundedPicture(path, imageView, radius);
    }

    private RequestOptions placeholder(int placeholder) {
        // error covers failed loads, and fallback covers a null model.
        return new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder);
    }

    @SuppressWarnings("unchecked")
    private RequestOptions rounded(ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // picture.
        return new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(DensityUtils.dip2px(imageView.getContext(), radius)));
    }
}
