/*
 * Lets the user edit one profile text value (nickname, signature or city, chosen by the "type"
 * extra) and returns it to the caller as an activity result. startChangeNameSignCityActivity
 * launches it with request code 2 and the current value. initData sets the title, hint and
 * prefilled text from those extras. Tapping the right-hand title text runs doRightText, which
 * validates the input and on success finishes with RESULT_OK, carrying "type" and "str".
 */
package com.hs.shenglang.ui.my.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityChangeNameSignCityBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class ChangeNameSignCityActivity extends BaseActivity<ActivityChangeNameSignCityBinding, IPresenter> implements View.OnClickListener {


    // "type": 0: 修改昵称   1:修改签名   2:修改城市
    private int type;
    private AppApi appApi;
    private CompositeDisposable mDisposables;

    /**
     * The context is cast to Activity, so it must be an Activity. The caller then receives the
     * edited value in onActivityResult under request code 2.
     */
    public static void startChangeNameSignCityActivity(Context context, int type, String content) {
        Intent intent = new Intent(context, ChangeNameSignCityActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        ((Activity) context).startActivityForResult(intent, 2);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_name_sign_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "type" extra falls back to 0, so the screen then acts as the nickname editor.
        type = getIntent().getIntExtra("type", 0);
        String content = getIntent().getStringExtra("content");
        if (type == 0) {
            titleBinding.tvTitle.setText("修改昵称");
            mBinding.etEdit.setHint("请填写昵称");
            // Only the nickname gets a length cap here; the filter stops input beyond 8
            // characters. No cap is set in this code for signature or city.
            InputFilter[] filters = {new InputFilter.LengthFilter(8)};
            mBinding.etEdit.setFilters(filters);
        } else if (type == 1) {
            titleBinding.tvTitle.setText("修改个性签名");
            mBinding.etEdit.setHint("请填写个性签名");

        } else if (type == 2) {
            titleBinding.tvTitle.setText("修改城市");
            mBinding.etEdit.setHint("请填写城市");
        }
        titleBinding.tvRightText.setText("提交");
        titleBinding.tvRightText.setVisibility(View.VISIBLE);
        titleBinding.tvRightText.setOnClickListener(this);
        // "请填写" is treated as a placeholder and is not copied into the field, so the user starts
        // with an empty box and sees the hint instead.
        if (!TextUtils.isEmpty(content) && !content.equals("请填写")) {
            mBinding.etEdit.setText(content);
        }
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        mBinding.etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is hidden only once the text is non-empty. Clearing the field does not
                // show it again until submit is pressed.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBinding.tvError.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposables is created in initData, so it is still null if the activity is destroyed
        // before that runs.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rightText:
                doRightText();
                break;
        }
    }


    private void doRightText() {
        // Checks run in order; the first one that fails shows its message in tvError and returns
        // without finishing. Lengths count Java chars, not Chinese characters: "a" fails the
        // minimum and "ab" passes.
        String s = mBinding.etEdit.getText().toString();
        if (TextUtils.isEmpty(s)) {
            mBinding.tvError.setText("修改内容不能为空");
            mBinding.tvError.setVisibility(View.VISIBLE);
            return;
        }
        if (type == 0 && s.length() == 1) {
            mBinding.tvError.setText("昵称至少2个中文");
            mBinding.tvError.setVisibility(View.VISIBLE);
            return;
        }
        if (type == 0 && s.length() > 8) {
            mBinding.tvError.setText("昵称至多8个中文");
            mBinding.tvError.setVisibility(View.VISIBLE);
            return;
        }

        // The type travels back with the text so that one onActivityResult handler can tell which
        // field changed.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("str", s);
        ChangeNameSignCityActivity.this.setResult(RESULT_OK, intent);
        finish();
    }
}
