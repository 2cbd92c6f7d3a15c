/*
 * Shows a list of images as pages of a swipeable dialog, each page with its own loading state,
 * click handler and close button, plus a row of dots marking the current page. The list arrives
 * through newInstance as a Serializable argument. onViewCreated reads it back and calls initViews,
 * which builds one page per entry and the pager, and then setOvalLayout, which builds the dots.
 * Page changes move the highlighted dot through onPageSelected and curIndex. A close click or a
 * failed remote load dismisses the whole dialog through dismissFragment.
 */
package com.braritec.android.ui.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.util.image.ImageLoaderCallback;
import com.braritec.android.basic.util.image.ImageResult;
import com.braritec.android.ui.R;
import com.braritec.android.ui.bean.ImageDialogBean;
import com.braritec.android.ui.view.viewpage.ViewPageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends ResolveShowBugDialogFragment
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private OnImageClickListener mOnImageClickListener;
    private OnCloseClickListener mOnCloseClickListener;
    private List<View> mPageViews = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    private ViewPager viewPager;
    private LinearLayout mLlDot;
    private List<ImageDialogBean> mImageDialogBeans;

    public static ImageFragment newInstance(List<ImageDialogBean> imageDialogBeans) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so its implementation must be serializable (ArrayList
        // is), otherwise the cast throws ClassCastException. Keeping it in the arguments lets the
        // fragment rebuild from the same list after recreation.
        args.putSerializable("imageDialogBeans", (Serializable) imageDialogBeans);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the pager and the dot container are looked up here; the pages and dots are added
        // later from onViewCreated.
        View view = inflater.inflate(R.layout.dialog_image, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        mLlDot = view.findViewById(R.id.ll_dot);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog ignores outside touches and gets a fully transparent window background
        // (colour 0), so only the page content is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Bundle args = getArguments();
        // Without arguments no pages or dots are built and the dialog stays empty.
        if (args != null) {
            mImageDialogBeans = (List<ImageDialogBean>) args.getSerializable("imageDialogBeans");
            initViews();
            setOvalLayout();
        }
    }

    /**
     * Holds the index of the dot currently highlighted; onPageSelected resets that dot before
     * moving the highlight.
     */
    private int curIndex = 0;

    private void initViews() {

        for (int i = 0; i < mImageDialogBeans.size(); i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ad_image, null);
            final ImageView iv_image = inflate.findViewById(R.id.iv_image);
            final ImageView iv_close = inflate.findViewById(R.id.iv_close);
            final ConstraintLayout cl_loading = inflate.findViewById(R.id.cl_loading);

            // A non-zero imageUrlRes selects a local resource, shown at once with no loading view
            // and with the close button always visible. Zero falls back to the remote getImageUrl
            // path, where the loading view stays until the load succeeds.
            int imageUrlRes = mImageDialogBeans.get(i).getImageUrlRes();
            // The loop index is copied so the listeners can report which page they belong to.
            final int finalI = i;
            if (imageUrlRes != 0) {
                cl_loading.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(getActivity(),
                        Integer.valueOf(imageUrlRes),
                        iv_image);

            } else {
                ImageLoader.getInstance().load(getActivity(),
                        mImageDialogBeans.get(i).getImageUrl(),
                        iv_image,
                        new ImageLoaderCallback<ImageResult>() {
                            @Override
                            public void onSuccess(ImageResult... args) {
                                LogUtils.d("ImageLoader onSuccess :");
                                // After a successful load, the loading view is swapped for the
                                // image 50 ms later, and the close button appears only if the
                                // entry's isShowClose is true.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cl_loading.setVisibility(View.GONE);
                                        iv_image.setVisibility(View.VISIBLE);
                                        iv_close.setVisibility(mImageDialogBeans.get(finalI).isShowClose() ? View.VISIBLE : View.GONE);
                                    }
                                }, 50);

                            }

                            @Override
                            public void onFailure(ImageResult... args) {
                                LogUtils.d("ImageLoader onFailure :");
                                // One failed image closes the dialog for every page, not just this
                                // one.
                                dismissFragment();
                            }
                        });
            }

            // The cast requires iv_image's parent in item_ad_image to be a LinearLayout. Width and
            // height come straight from the entry as layout-param values.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_image.getLayoutParams();
            layoutParams.width = mImageDialogBeans.get(i).getWidth();
            layoutParams.height = mImageDialogBeans.get(i).getHeight();
            iv_image.setLayoutParams(layoutParams);
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageClickListener != null) {
                        // Reports the zero-based page index, so a tap on the second entry reports
                        // 1.
                        mOnImageClickListener.onClick(v, finalI);
                    }
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close listener runs before dismissal, while the fragment is still
                    // attached.
                    if (mOnCloseClickListener != null) {
                        mOnCloseClickListener.onClick();
                    }
                    dismissFragment();
                }
            });
            mPageViews.add(inflate);
        }
        pagerAdapter = new ViewPageAdapter(mPageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every page alive, so off-screen pages are not torn
        // down while their images load.
        viewPager.setOffscreenPageLimit(mPageViews.size());
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing.
     * dismissAllowingStateLoss lets this run from load callbacks that arrive after the activity
     * has saved its state.
     */
    private void dismissFragment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dismissAllowingStateLoss();
    }

    /*====================================设置点的下标====================================================*/
    public void setOvalLayout() {

        // Dots appear only for two or more pages, one dot per page; with a single page the row
        // stays empty. The first dot starts selected to match setCurrentItem(0).
        if (mPageViews != null && mPageViews.size() > 1) {
            for (int i = 0; i < mPageViews.size(); i++) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_dot, null);
                mLlDot.addView(inflate);
            }

            mLlDot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moving from page 0 to page 2 resets dot 0 to normal, selects dot 2 and stores 2. This
        // relies on setOvalLayout having built one dot per page.
        mLlDot.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
        mLlDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        curIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The listener field is read at click time, so setting it after the dialog is shown still
     * takes effect.
     */
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }

    public interface OnImageClickListener {
        void onClick(View view, int position);
    }

    public interface OnCloseClickListener {
        void onClick();
    }
}
