/*
 * Bottom-sheet dialog where the user types a red-packet amount, sees the fee and the net amount
 * update on each edit, and hands the typed text to a RedPackCallback on confirm. The constructor
 * wires the views and starts a config request. That request's result, success or error, starts a
 * second request for the user's balance, so the two calls run in that order. A successful config
 * response replaces the fee percentage and ratio that the text watcher reads on every edit, so
 * amounts typed before it arrives use the defaults. Each request is added to mDisposables.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.RedbadConfigBean;
import com.hs.shenglang.databinding.DialogRedPackBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

public class RedPackDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogRedPackBinding mBinding;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    private RedPackCallback callback;
    /**
     * Fee percentage as a string, read by the text watcher; a default until a successful config
     * response overwrites it.
     */
    private String str_percent = "9.1";
    /**
     * Multiplier applied to the amount left after the fee; also replaced by a successful config
     * response.
     */
    private String str_ratio = "0.93";
    public RedPackDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_red_pack);
        // The base dialog's setContentView is expected to fill viewDataBinding, which is cast to
        // this layout's binding.
        mBinding = (DialogRedPackBinding) viewDataBinding;
        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        // Both appApi and mDisposables must exist before getSystemConfigures runs on the next
        // line, because it uses both.
        mDisposables = new CompositeDisposable();
        getSystemConfigures();
        mBinding.etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input, or a decimal point alone, shows zero fee and zero result instead of
                // parsing.
                if (mBinding.etEdit.getText().toString().replace(".", "").isEmpty()) {
                    mBinding.tvReduceBalance.setText("手续费：0.00金豆");
                    mBinding.tvGetBalance.setText("0.00");

                } else {
                    float a = Float.parseFloat(mBinding.etEdit.getText().toString());
                    // With the defaults, typing 100 gives a fee of 9.1 / 100 × 100 = 9.10.
                    float reduce = Float.parseFloat(str_percent) / 100 * a;
                    mBinding.tvReduceBalance.setText("手续费：" + String.format("%.2f", reduce) + "金豆");
                    // Net = amount × (1 − percent/100) × ratio; with the defaults, 100 × 0.909 ×
                    // 0.93 = 84.537, shown as "84.54".
                    float get = a * (1 - Float.parseFloat(str_percent) / 100) * Float.parseFloat(str_ratio);
                    mBinding.tvGetBalance.setText(String.format("%.2f", get));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Closes the keyboard when the field loses focus.
                if (!hasFocus) {
                    hideInput(v);
                }
            }
        });
        mBinding.lvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(mBinding.etEdit);
            }
        });
        // Tapping the blank area outside the content hides the keyboard and closes the dialog
        // without calling the callback.
        mBinding.viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput(mBinding.etEdit);
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(this);
    }

    public void setConfirmListener(RedPackCallback callback) {
        this.callback = callback;
    }

    private void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            hideInput(mBinding.etEdit);
            // Only empty text or exactly "0" shows the toast and keeps the dialog open; inputs
            // such as "0.0" or "00" go on to the callback.
            if (mBinding.etEdit.getText().toString().isEmpty() || mBinding.etEdit.getText().toString().equals("0")){
                ToastUtil.getInstance().show("请输入金额");
                return;
            }
            if (!mBinding.etEdit.getText().toString().equals("")) {
                // The callback receives the raw text, not the parsed number.
                callback.confirm("" + mBinding.etEdit.getText());
                dismiss();
            }
        }
    }

    public interface RedPackCallback {
        void confirm(String money);
    }

    /**
     * Requests the REDBAG system config; parameters go into a TreeMap so they are ordered by key,
     * and the map is passed to HeadParamsUtils.setmParams before the call.
     */
    public void getSystemConfigures() {
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        sortedMap.put("type", "REDBAG");
        HeadParamsUtils.setmParams(sortedMap);
        String type="REDBAG";
        mDisposables.add(RxUtils.rx(
        appApi.getSystemConfigures(type,sortedMap)
                , new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response response) {
                        // The balance is still fetched when the config call fails, and the default
                        // percent and ratio stay in use.
                        getBean();
                    }

                    @Override
                    public void onNext(Response response) {
                        getBean();
                        if (response.code.intValue() == 2000) {
                            if (!TextUtils.isEmpty(response.data.toString())) {
                                // Converts the generic response.data into a RedbadConfigBean by
                                // writing it to JSON with Gson and parsing that JSON back.
                                RedbadConfigBean redbadConfigBean = GsonTools.fromJson(new Gson().toJson(response.data), RedbadConfigBean.class);
                                str_percent = redbadConfigBean.getRedbag_percent();
                                str_ratio = redbadConfigBean.getRedbag_ratio();
                                // tvPercent is only set here, after a successful config response.
                                mBinding.tvPercent.setText("红包手续费：" + str_percent + "%金豆");
                            }
                        }
                    }
                }));
    }


    /**
     * Loads the current member's info by member id, stores it through
     * UserInfoUtils.saveMemberData, then reads the balance back from the stored bean.
     */
    private void getBean() {
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        int member_id = UserInfoUtils.getInstance().getMemberId();
        sortedMap.put("member_id", member_id);
        HeadParamsUtils.setmParams(sortedMap);
        mDisposables = new CompositeDisposable();
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getUserInfo(
                member_id, sortedMap
        ), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                // A failed request and a non-2000 code both show 0 as the balance.
                mBinding.tvBalance.setText(0 + "");
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code.intValue() == 2000) {
                    if (response != null && !TextUtils.isEmpty(response.data.toString())) {
                        UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                        // If the stored bean or its balance is missing, tvBalance keeps its
                        // previous text.
                        if (UserInfoUtils.getInstance().getMemberInfoBean() != null && UserInfoUtils.getInstance().getMemberInfoBean().getBalance() != null) {
                            String balanceString = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getBean();
                            mBinding.tvBalance.setText(balanceString);
                        }
                    }
                } else {
                    mBinding.tvBalance.setText(0 + "");
                }

            }
        }));
    }

}
