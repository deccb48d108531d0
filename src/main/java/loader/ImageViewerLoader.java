/*
 * Adapts Glide to the image viewer library's ImageLoader interface by loading each requested data
 * object into the given ImageView.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.ImageLoader;

/**
 * Loads the image viewer's pictures with Glide.
 */
public class ImageViewerLoader implements ImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView, Object data) {
        Glide.with(context).load(data).into(imageView);
    }
}
