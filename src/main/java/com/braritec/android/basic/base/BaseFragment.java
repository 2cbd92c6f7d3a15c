package com.braritec.android.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.braritec.android.basic.databinding.BasicTitleBarBinding;
import com.braritec.android.basic.mvp.IPresenter;

/**
 * A page built from one data-bound layout, like BaseActivity: onCreateView inflates the layout
 * whose id initView returns into mBinding, with the shared title bar above it when
 * needSuperTitle says so, and initData runs once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends IPresenter> extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    protected B mBinding;

    /**
     * The title bar, or null when needSuperTitle is false.
     */
    protected BasicTitleBarBinding titleBinding;

    /**
     * The context the fragment is attached to.
     */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = initView(inflater, container, savedInstanceState);
        if (!needSuperTitle()) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            return mBinding.getRoot();
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBinding = BasicTitleBarBinding.inflate(inflater, root, false);
        root.addView(titleBinding.getRoot());
        mBinding = DataBindingUtil.inflate(inflater, layoutId, root, false);
        root.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        titleBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * The id of the page's layout, a data-binding layout.
     */
    public abstract int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Runs once mBinding (and titleBinding) are set and the view is created.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Hands the page data from its host.
     */
    public abstract void setData(@Nullable Object data);

    /**
     * Whether the shared title bar goes above the layout.
     */
    public abstract boolean needSuperTitle();
}
