package imageloading;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options shared by the screens that load app icons.
 */
public class ImageOptions {

    /**
     * The drawable shows while the image loads and in its place when loading fails.
     */
    public static RequestOptions forDrawable(int drawable) {
        return new RequestOptions().placeholder(drawable).error(drawable);
    }
}
