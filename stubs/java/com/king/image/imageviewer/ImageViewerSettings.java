package com.king.image.imageviewer;

import android.content.pm.ActivityInfo;

import java.util.List;

/**
 * Stand-in for the image viewer library's shared settings, which the caller fills before it starts
 * {@link ImageViewerActivity}.
 */
public final class ImageViewerSettings {

    public static final ImageViewerSettings INSTANCE = new ImageViewerSettings();

    /** The images to show (urls or anything the loader takes). */
    public List images;
    /** Loads an image into the viewer. */
    public ImageLoader imageLoader;
    /** Theme res id of the viewer; 0 keeps the manifest's. */
    public int theme;
    /** Requested screen orientation of the viewer. */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private ImageViewerSettings() {
    }
}
