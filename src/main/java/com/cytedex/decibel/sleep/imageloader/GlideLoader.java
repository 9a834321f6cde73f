/*
 * Each load starts from Glide.with on the target view's context, applies the placeholder and error
 * drawables through wrap and ends with into(target), which replaces any earlier request on that
 * view.
 */
package com.cytedex.decibel.sleep.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link ILoader} on Glide.
 */
public class GlideLoader implements ILoader {

    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        Glide.with(target.getContext()).load(resId).apply(wrap(options)).into(target);
    }

    @Override
    public void loadCorner(String url, ImageView target, int radius, Options options) {
        // CenterCrop runs before RoundedCorners, so the image fills the view before its corners
        // are cut; radius is in pixels.
        Glide.with(target.getContext()).load(url)
                .apply(wrap(options).transform(new CenterCrop(), new RoundedCorners(radius))).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        Glide.with(target.getContext()).load(url).apply(wrap(options).circleCrop()).into(target);
    }

    private RequestOptions wrap(Options options) {
        return new RequestOptions().placeholder(options.loadingResId).error(options.loadErrorResId);
    }
}
