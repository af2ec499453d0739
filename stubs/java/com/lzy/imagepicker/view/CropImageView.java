// Stand-in for the ImagePicker library (com.lzy.imagepicker): only the crop frame shapes, since
// this stand-in does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
