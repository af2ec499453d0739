// Stand-in for the ImagePicker library (com.lzy.imagepicker): one picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** The file name, e.g. "IMG_20240101_120000.jpg". */
    public String name;
    /** The absolute path of the picture file. */
    public String path;

    @Override
    public String toString() {
        return path;
    }
}
