package com.king.image.imageviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the image viewer library's screen: shows the first image of {@link a_2#a} full
 * screen on black through {@link a_2#b}; a tap closes it.
 */
public class ImageViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        a_2 config = a_2.INSTANCE;
        if (config.c != 0) {
            setTheme(config.c);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(config.d);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);

        if (config.b != null && config.a != null && !config.a.isEmpty()) {
            config.b.loadImage(this, imageView, config.a.get(0));
        }
    }
}
