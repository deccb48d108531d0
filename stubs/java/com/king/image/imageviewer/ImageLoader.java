package com.king.image.imageviewer;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image viewer library's loader: puts one image (a url, file, uri...) into a view.
 */
public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, Object data);
}
