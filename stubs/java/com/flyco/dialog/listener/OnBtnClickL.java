// Stand-in for the FlycoDialog library (com.flyco.dialog): the dialog button callback.
package com.flyco.dialog.listener;

public interface OnBtnClickL {

    void onBtnClick();
}
