/*
 * Photos load straight through Glide here, the spacing is fixed at 4 dp and the column count
 * follows the photo count; the library instead loads through its own image engine and takes
 * spacing, corner radius, span count and placeholder from its bga_npl_ layout attributes, none of
 * which this stub reads.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BGA photo picker's nine-photo grid: up to nine square photos (loaded with Glide)
 * in rows of three (two for two or four photos; one larger photo alone). A click on a photo goes to
 * the Delegate; with more than nine photos, a click on the ninth asks it to expand.
 */
public class BGANinePhotoLayout extends ViewGroup {
    private static final int MAX_SHOWN = 9;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private final int gap;
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos;
        removeAllViews();
        for (int i = 0; i < Math.min(photos.size(), MAX_SHOWN); i++) {
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(photos.get(i)).into(photo);
            int position = i;
            photo.setOnClickListener(v -> {
                if (delegate == null) {
                    return;
                }
                if (position == MAX_SHOWN - 1 && data.size() > MAX_SHOWN) {
                    delegate.onClickExpand(this, v, position, data.get(position), data);
                } else {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            addView(photo);
        }
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 2 || count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        return getChildCount() == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(width);
        int rows = (getChildCount() + columns() - 1) / columns();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + i % columns() * (cell + gap);
            int top = getPaddingTop() + i / columns() * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
