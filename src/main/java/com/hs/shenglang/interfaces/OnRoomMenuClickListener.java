package com.hs.shenglang.interfaces;

import android.view.View;

/**
 * Tap on a dialog or menu entry; the view's id tells which one.
 */
public interface OnRoomMenuClickListener {

    void clickMenu(View view);
}
