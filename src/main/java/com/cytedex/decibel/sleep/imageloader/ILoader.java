/*
 * Three load shapes share one Options: a drawable by id, a URL with rounded corners of the given
 * radius, and a URL cut to a circle.
 */
package com.cytedex.decibel.sleep.imageloader;

import android.widget.ImageView;

/**
 * Image loading used by the sleep screens; {@link ILFactory} hands out the implementation.
 */
public interface ILoader {

    void loadResource(ImageView target, int resId, Options options);

    void loadCorner(String url, ImageView target, int radius, Options options);

    void loadCircle(String url, ImageView target, Options options);

    /**
     * Drawables shown while loading and when loading fails.
     */
    class Options {
        /**
         * Drawable ids the loader passes on as placeholder and error image.
         */
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
