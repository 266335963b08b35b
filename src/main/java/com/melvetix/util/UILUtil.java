/*
 * Displays an image URL in an ImageView through the Universal-Image-Loader singleton, which must
 * already be initialised. One resource id is shown while loading, for an empty URL and on failure,
 * and loaded images are cached in memory and on disk.
 */
package com.melvetix.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal-Image-Loader, initialised by the Application.
 */
public class UILUtil {

    public static void dispaly(String url, ImageView iv, int defaultResId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, iv, options);
    }
}
