package com.king.image.imageviewer;

import android.content.pm.ActivityInfo;

import java.util.List;

/**
 * Stand-in for the image viewer library's shared settings, which the caller fills before it starts
 * {@link ImageViewerActivity}. The names are the ones the caller uses.
 */
public final class a_2 {

    public static final a_2 INSTANCE = new a_2();

    /** The images to show (urls or anything the loader takes). */
    public List a;
    /** Loads an image into the viewer. */
    public ImageLoader b;
    /** Theme res id of the viewer; 0 keeps the manifest's. */
    public int c;
    /** Requested screen orientation of the viewer. */
    public int d = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private a_2() {
    }
}
