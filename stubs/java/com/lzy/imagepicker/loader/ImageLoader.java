// Stand-in for the ImagePicker library (com.lzy.imagepicker): the image loader the app supplies.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    /** Shows a picture file in a grid cell. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Shows a picture file full size in the preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
