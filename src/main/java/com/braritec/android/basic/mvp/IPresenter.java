package com.braritec.android.basic.mvp;

/**
 * The presenter side of a screen. BaseActivity and BaseFragment are typed by it; the app's screens
 * keep their logic themselves and pass IPresenter as it is.
 */
public interface IPresenter {
}
