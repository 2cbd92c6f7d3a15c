package com.hs.shenglang.interfaces;

import android.view.View;

/**
 * Tap (or long press) on one row of a list, with the row's adapter position.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(View view, int position);
}
