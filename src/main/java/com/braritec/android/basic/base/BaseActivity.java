package com.braritec.android.basic.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.basic.databinding.BasicTitleBarBinding;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;

/**
 * A screen built from one data-bound layout. onCreate inflates the layout whose id initView
 * returns into mBinding, with the shared title bar above it when needSuperTitle says so, then runs
 * initData. A subclass with @Subscribe methods is on the EventBus from onCreate to onDestroy.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    protected B mBinding;

    /**
     * The title bar, or null when needSuperTitle is false.
     */
    protected BasicTitleBarBinding titleBinding;

    /**
     * Read in onCreate: true makes the title bar's back arrow finish the screen, false sends it
     * through onBackPressed, so a subclass's own back handling applies.
     */
    protected boolean backPressedFinish = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = initView(savedInstanceState);
        if (needSuperTitle()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBinding = BasicTitleBarBinding.inflate(getLayoutInflater(), root, false);
            root.addView(titleBinding.getRoot());
            mBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, false);
            root.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
            final boolean finishOnBack = backPressedFinish;
            titleBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finishOnBack) {
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            });
        } else {
            mBinding = DataBindingUtil.setContentView(this, layoutId);
        }
        EventBusManager.getInstance().register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * The id of the screen's layout, a data-binding layout.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs once mBinding (and titleBinding) are set.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Whether the shared title bar goes above the layout.
     */
    public abstract boolean needSuperTitle();
}
