/*
 * Collects a real name and an ID card number and posts them as a JSON body to the real-name
 * endpoint. On code 2000 it returns RESULT_OK with isProveSuccess=true to the caller.
 * startRealProveActivity opens it for a result with request code 1, which is the code
 * SettingActivity checks in onActivityResult. Empty fields are rejected with a toast before any
 * request is made.
 */
package com.hs.shenglang.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityRealProveBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealProveActivity extends BaseActivity<ActivityRealProveBinding, IPresenter>
        implements View.OnClickListener {
    private AppApi appApi;
    private CompositeDisposable mDisposables;

    /**
     * Casts context to Activity in order to call startActivityForResult, so callers must pass an
     * Activity or a ClassCastException is thrown.
     */
    public static void startRealProveActivity(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, RealProveActivity.class), 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("实名认证");
        mBinding.tvCommit.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                doCommit();
                break;
            default:
                break;
        }
    }

    private void doCommit() {
        String name = mBinding.etName.getText().toString();
        String idcard = mBinding.etIdCard.getText().toString();
        // The name is checked first, so with both fields empty only the name prompt shows.
        // Whitespace-only input is not empty and passes both checks.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.getInstance().show("请输入身份证");
            return;
        }
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("realname", name);
        mParams.put("idcard_number", idcard);
        // The map goes through HeadParamsUtils.setmParams before it is serialized, so any entries
        // added there become part of the JSON body.
        HeadParamsUtils.setmParams(mParams);

        // Unlike the map-style calls on the other screens, these parameters are sent as a UTF-8
        // JSON request body built from the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(mParams));

        mDisposables.add(RxUtils.rx(appApi.postRealname(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Any code other than 2000 keeps the form open and shows the server's message, so
                // the user can edit the fields and submit again.
                if (response.code == 2000) {

                    ToastUtil.getInstance().show("实名认证成功");
                    Intent data = new Intent();
                    // SettingActivity reads this extra. setResult comes before finish so that the
                    // result is attached when the activity closes.
                    data.putExtra("isProveSuccess", true);
                    setResult(RESULT_OK, data);
                    finish();


                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_prove;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


}
