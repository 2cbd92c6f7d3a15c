/*
 * build() shows the pager in a full-screen Dialog over the given activity in this stub, whereas
 * the library starts its own pager activity.
 */
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Stand-in for the awen photo picker's big-image viewer: Builder.build() opens a full-screen pager
 * of the images (loaded with Glide) at the given position, with an "n/N" counter; a tap closes it
 * and, when saving is on, a long press saves the image into the app's Pictures folder.
 */
public class PhotoPagerConfig {
    private final ArrayList<String> bigImageUrls;
    private final boolean saveImage;
    private final int position;

    private PhotoPagerConfig(Builder builder) {
        bigImageUrls = builder.bigImageUrls;
        saveImage = builder.saveImage;
        position = builder.position;
    }

    public static class Builder {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();
        private boolean saveImage;
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> bigImageUrls) {
            this.bigImageUrls = bigImageUrls;
            return this;
        }

        public Builder setSavaImage(boolean saveImage) {
            this.saveImage = saveImage;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public PhotoPagerConfig build() {
            PhotoPagerConfig config = new PhotoPagerConfig(this);
            config.show(activity);
            return config;
        }
    }

    private void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        int margin = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = margin;
        root.addView(counter, counterParams);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bigImageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity).load(bigImageUrls.get(index)).into(image);
                image.setOnClickListener(v -> dialog.dismiss());
                if (saveImage) {
                    image.setOnLongClickListener(v -> {
                        save(activity, bigImageUrls.get(index));
                        return true;
                    });
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                counter.setText((index + 1) + "/" + bigImageUrls.size());
            }
        });
        pager.setCurrentItem(position, false);
        counter.setText((pager.getCurrentItem() + 1) + "/" + bigImageUrls.size());
        dialog.setContentView(root);
        dialog.show();
    }

    private static void save(Activity activity, String url) {
        Glide.with(activity).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                String path = url.replaceAll("[?#].*", "");
                String name = path.substring(path.lastIndexOf('/') + 1);
                File target = new File(dir, name.isEmpty() ? System.currentTimeMillis() + ".jpg" : name);
                try {
                    Files.copy(resource.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Toast.makeText(activity, "已保存到 " + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
