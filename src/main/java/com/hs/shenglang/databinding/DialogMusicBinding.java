/*
 * Abstract typed binding for R.layout.dialog_music that exposes fifteen views as final public
 * fields: a CardView, a PagerSlidingTabStrip, a ViewPager, a LinearLayout, five ImageViews, two
 * SeekBars and four TextViews. The protected constructor is the only place they are set, from
 * arguments a subclass supplies in alphabetical field order. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or the base bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.dialog_music.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogMusicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewVolume;

  /**
   * The tab strip is a project class, so the view in the layout must be that type for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ImageView ivMusicLeft;

  @NonNull
  public final ImageView ivMusicRandom;

  @NonNull
  public final ImageView ivMusicRight;

  @NonNull
  public final ImageView ivMusicStop;

  @NonNull
  public final ImageView ivMusicVolume;

  @NonNull
  public final LinearLayout musicActionView;

  /**
   * One of two SeekBar fields; since volumeMusicSeekBar has the same type, only the constructor's
   * argument order tells them apart.
   */
  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final TextView tvMusicCurrentTime;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSinger;

  @NonNull
  public final TextView tvMusicTotalTime;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SeekBar volumeMusicSeekBar;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected DialogMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewVolume, PagerSlidingTabStrip indicator, ImageView ivMusicLeft,
      ImageView ivMusicRandom, ImageView ivMusicRight, ImageView ivMusicStop,
      ImageView ivMusicVolume, LinearLayout musicActionView, SeekBar musicSeekBar,
      TextView tvMusicCurrentTime, TextView tvMusicName, TextView tvMusicSinger,
      TextView tvMusicTotalTime, ViewPager viewPager, SeekBar volumeMusicSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Five ImageView, four TextView and two SeekBar parameters share types, so a swapped argument
    // still compiles but stores the wrong view; these assignments must keep matching the parameter
    // list.
    this.cardviewVolume = cardviewVolume;
    this.indicator = indicator;
    this.ivMusicLeft = ivMusicLeft;
    this.ivMusicRandom = ivMusicRandom;
    this.ivMusicRight = ivMusicRight;
    this.ivMusicStop = ivMusicStop;
    this.ivMusicVolume = ivMusicVolume;
    this.musicActionView = musicActionView;
    this.musicSeekBar = musicSeekBar;
    this.tvMusicCurrentTime = tvMusicCurrentTime;
    this.tvMusicName = tvMusicName;
    this.tvMusicSinger = tvMusicSinger;
    this.tvMusicTotalTime = tvMusicTotalTime;
    this.viewPager = viewPager;
    this.volumeMusicSeekBar = volumeMusicSeekBar;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true and a non-null root, the
    // layout is added to root.
    return ViewDataBinding.<DialogMusicBinding>inflateInternal(inflater, R.layout.dialog_music, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and without parent-supplied
    // layout params.
    return ViewDataBinding.<DialogMusicBinding>inflateInternal(inflater, R.layout.dialog_music, null, false, component);
  }

  public static DialogMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_music.
    return (DialogMusicBinding)bind(component, view, R.layout.dialog_music);
  }
}
