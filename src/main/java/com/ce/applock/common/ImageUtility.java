package com.ce.applock.common;

import android.content.Context;
import android.widget.ImageView;

import com.ce.applock.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows images from the web or from files through Universal Image Loader, setting the loader up
 * first when no screen has done it yet.
 */
public class ImageUtility {
    public static void loadBitmapFromUrl(Context context, String url, ImageView imageView) {
        display(context, url, imageView, true);
    }

    /**
     * Local files are not copied into the disk cache.
     */
    public static void loadBitmapFromUri(Context context, String uri, ImageView imageView) {
        display(context, uri, imageView, false);
    }

    private static void display(Context context, String uri, ImageView imageView, boolean cacheOnDisk) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader must be set up once before any display. The application context keeps it from
        // holding on to a screen.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        // Empty uris and failed loads both show the launcher icon. The memory cache is always
        // used; the disk cache only when cacheOnDisk is true.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .cacheInMemory(true).cacheOnDisk(cacheOnDisk).build();
        imageLoader.displayImage(uri, imageView, options);
    }
}
