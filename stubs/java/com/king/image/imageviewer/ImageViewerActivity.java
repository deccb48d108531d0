package com.king.image.imageviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the image viewer library's screen: shows the first image of
 * {@link ImageViewerSettings#images} full screen on black through
 * {@link ImageViewerSettings#imageLoader}; a tap closes it.
 */
public class ImageViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImageViewerSettings config = ImageViewerSettings.INSTANCE;
        if (config.theme != 0) {
            setTheme(config.theme);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(config.orientation);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);

        if (config.imageLoader != null && config.images != null && !config.images.isEmpty()) {
            config.imageLoader.loadImage(this, imageView, config.images.get(0));
        }
    }
}
