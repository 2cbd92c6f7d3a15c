/*
 * Runs a wallet screen with two tabs: recharging, where the user buys a price tier through an
 * external payment page, and converting the gold-bean balance into diamonds. initData wires the
 * listeners, shows the cached balance and starts two independent requests, one for price tiers and
 * one for payment methods. Each result is parsed into a list backed by a grid adapter, and the
 * confirm button reads the adapters' selected positions. tabType, set by the radio-group callback,
 * decides whether confirm places a payment order or posts a bean exchange. Every request
 * subscription goes into mDisposables, which onDestroy disposes.
 */
package com.hs.shenglang.ui.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.PaymentMethodsAdapter;
import com.hs.shenglang.adapter.RecharegeAdapter;
import com.hs.shenglang.bean.OrderPaymentBean;
import com.hs.shenglang.bean.PaymentMethodsBean;
import com.hs.shenglang.bean.RechargePriceBean;
import com.hs.shenglang.databinding.ActivityRechargeBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.InstalledUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.CustomRadioGroup;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.InputUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding, IPresenter>
        implements View.OnClickListener, CustomRadioGroup.OnHistoryCheckedChangeListener {

    /**
     * Created in initData, so no request method may run before initData.
     */
    private AppApi appApi;
    /**
     * Collects every request subscription so that onDestroy can cancel those still pending. It is
     * created in initData, and each request method adds to it.
     */
    private CompositeDisposable mDisposables;
    /**
     * Starts empty and is replaced wholesale by the parsed result of getPaymentRules.
     * mGridViewAdapter's selected position indexes into it.
     */
    private List<RechargePriceBean> rechargePriceBeanList = new ArrayList<>();
    private RecharegeAdapter mGridViewAdapter;
    /**
     * Starts empty and is replaced wholesale by getPaymentMethods. mPaymentMethodsAdapter's
     * selected position indexes into it.
     */
    private List<PaymentMethodsBean> paymentMethodsBeanList = new ArrayList<>();
    private PaymentMethodsAdapter mPaymentMethodsAdapter;
    //当前金豆
    private Float currentCoin;
    /**
     * 0 selects the recharge tab and 1 the bean-exchange tab. Only onCheckedChanged changes it, so
     * until the tab changes, confirm takes the payment path.
     */
    private int tabType = 0;

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Listeners are attached and appApi and mDisposables are created before getPaymentRules
        // and getPaymentMethods run at the end, because both use them.
        mBinding.rgChangeType.setOnCheckedChangeListener(this);
        mBinding.tvConfirmPay.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.llyExchangeAll.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        // With no cached member info or balance, the labels keep their layout text and currentCoin
        // stays null, so "exchange all" does nothing.
        if (UserInfoUtils.getInstance().getMemberInfoBean() != null &&
                UserInfoUtils.getInstance().getMemberInfoBean().getBalance() != null) {
            String diamond = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getDiamond();
            String coin = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getBean();
            mBinding.tvDiamondAmount.setText(diamond);
            // Parsing into a Float changes the display, e.g. a bean string "120" becomes 120.0 and
            // the label reads "当前金豆余额 120.0,".
            currentCoin = Float.valueOf(coin);
            mBinding.tvExchangeAll.setText("当前金豆余额 " + currentCoin + ",");
        }

        mBinding.etCoinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // getDimensionPixelOffset returns pixels, hence COMPLEX_UNIT_PX. Non-empty input gets
            // the larger ts65 bold style, and clearing the field restores ts50 normal.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    mBinding.etCoinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts65));
                    mBinding.etCoinPrice.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    mBinding.etCoinPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ts50));
                    mBinding.etCoinPrice.setTypeface(Typeface.DEFAULT);
                }
            }
        });

        // Both requests run at once and may finish in either order. Each fills only its own list
        // and adapter.
        getPaymentRules();
        getPaymentMethods();
    }


    /**
     * Starts the screen with no extras, so nothing is passed in and initData builds all state
     * itself.
     */
    public static void startRechargeActivity(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because mDisposables is only created in initData.
        if (mDisposables != null) {
            mDisposables.dispose();//取消订阅
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_confirm_pay) {
            //支付
            if (tabType == 0) {
                // Payment needs both lists to be non-empty. If either fetch failed or returned
                // nothing, the tap is ignored without a message.
                if (paymentMethodsBeanList != null && paymentMethodsBeanList.size() > 0) {
                    if (rechargePriceBeanList != null && rechargePriceBeanList.size() > 0) {
                        // Sends the selected tier's id and the selected method's id. The method's
                        // name is passed along so the response handler can choose which app check
                        // to run.
                        doPay(rechargePriceBeanList.get(mGridViewAdapter.getSelectPosition()).getId(),
                                paymentMethodsBeanList.get(mPaymentMethodsAdapter.getSelectPosition()).getId(),
                                paymentMethodsBeanList.get(mPaymentMethodsAdapter.getSelectPosition()).getName());

                    }
                }
            } else {
                //金币兑换
                String coinPrice = mBinding.etCoinPrice.getText().toString().trim();
                // Empty input and unparseable input show the same toast, and a parsed value of
                // zero or less gets the "too few" toast. For example "abc" and "0" are rejected
                // while "0.5" is sent. The trimmed string is sent as typed, not the parsed float.
                if (TextUtils.isEmpty(coinPrice)) {
                    ToastUtil.getInstance().showAsCenter("请输入兑换金额");
                    return;
                }
                float amount;
                try {
                    amount = Float.valueOf(coinPrice);
                } catch (NumberFormatException e) {
                    ToastUtil.getInstance().showAsCenter("请输入兑换金额");
                    return;
                }
                if (amount > 0) {
                    postMemberDiamonds(coinPrice);
                } else {
                    ToastUtil.getInstance().showAsCenter("亲，您兑换的数量太少了");
                }
            }

        } else if (viewId == R.id.lly_exchange_all) {
            //全部兑换
            if (currentCoin == null) {
                return;
            }
            // Fills in the whole balance, e.g. "120.0", puts the cursor at the end and opens the
            // keyboard. The user still has to press confirm.
            mBinding.etCoinPrice.setText(String.valueOf(currentCoin));
            mBinding.etCoinPrice.requestFocus();
            mBinding.etCoinPrice.setSelection(mBinding.etCoinPrice.length());
            InputUtils.showSoftInput(this, mBinding.etCoinPrice);
        }

    }

    /**
     * 确认支付
     */
    private void doPay(int payment_rule_id, int payment_method_id, String payMentname) {
        // TreeMap serializes the keys in sorted order. HeadParamsUtils.setmParams receives this
        // same map before serialization, so whatever it puts in ends up in the JSON body.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("payment_rule_id", payment_rule_id);
        map.put("payment_method_id", payment_method_id);

        //公用的参数
        HeadParamsUtils.setmParams(map);
        Gson gson = new Gson();
        // The map is sent as a JSON request body, not as form or query parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        mDisposables.add(RxUtils.rx(this, 2, appApi.postOrderPayments(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response o) {
                LogUtils.i(TAG, "onError :" + o.msg);
                ToastUtil.getInstance().showAsCenter(o.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success, and any other code shows the server's msg. An
                // empty data string ends the handler silently.
                if (response.code == 2000) {
                    if (!TextUtils.isEmpty(response.data.toString())) {

                        // data is serialized back to JSON with Gson and then parsed into
                        // OrderPaymentBean.
                        OrderPaymentBean orderPaymentBean = GsonTools.fromJson(gson.toJson(response.data),
                                OrderPaymentBean.class);
                        String requestUrl = orderPaymentBean.getRequest_url();
                        String sdkCode = orderPaymentBean.getSdk_code();
                        LogUtils.i(TAG, "sdkCode:" + sdkCode + "--requestUrl :"
                                + requestUrl + "--payMentname :" + payMentname);
                        // Only sdk_code "WEB_URL" is acted on. Any other or empty code does
                        // nothing after logging.
                        if (!TextUtils.isEmpty(sdkCode) && sdkCode.equals("WEB_URL")) {

                            // The payment method's display name picks the pre-check. A name
                            // containing 支付宝 requires Alipay to be installed, and one containing
                            // 微信 requires WeChat. Any other name opens the URL directly.
                            if (payMentname.indexOf("支付宝") != -1) {
                                if (!InstalledUtils.isAliPayInstalled(RechargeActivity.this)) {
                                    ToastUtil.getInstance().show("未安装支付宝");
                                } else {
                                    goPay(requestUrl);
                                }
                            } else if (payMentname.indexOf("微信") != -1) {
                                if (!InstalledUtils.isWeixinAvilible(RechargeActivity.this)) {
                                    ToastUtil.getInstance().show("未安装微信");
                                } else {
                                    goPay(requestUrl);
                                }
                            } else {
                                goPay(requestUrl);
                            }
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));

    }

    //调支付
    public void goPay(String url) {
        // Hands the order URL to whatever app handles ACTION_VIEW for it. The screen then
        // finishes, so going back does not return to this recharge page.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        RechargeActivity.this.finish();
    }

    /**
     * Branches on defaultId, not checkedId. On the recharge tab the button shows the selected
     * tier's amount, e.g. amount "30" gives "确认支付30元". It falls back to "确认支付" when no tiers are
     * loaded.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId, int index, int defaultId) {
        if (defaultId == R.id.rb_rechagre) {
            tabType = 0;
            LogUtils.d(TAG, "onCheckedChanged 充值");
            mBinding.llyRechargeView.setVisibility(View.VISIBLE);
            mBinding.llyCoinExchangeView.setVisibility(View.GONE);
            if (rechargePriceBeanList != null && rechargePriceBeanList.size() > 0) {
                String payAmount = rechargePriceBeanList.get(mGridViewAdapter.getSelectPosition()).getAmount();
                mBinding.tvConfirmPay.setText("确认支付" + payAmount + "元");
            } else {
                mBinding.tvConfirmPay.setText("确认支付");
            }
        } else if (defaultId == R.id.rb_coin_exchange) {
            tabType = 1;
            LogUtils.d(TAG, "onCheckedChanged 金币兑换");
            mBinding.llyRechargeView.setVisibility(View.GONE);
            mBinding.llyCoinExchangeView.setVisibility(View.VISIBLE);
            mBinding.tvConfirmPay.setText("确认兑换");
        }
    }


    //设置支付按钮金额
    public void setPayAmount(String payAmount) {
        // Uses the same label format as the recharge branch of onCheckedChanged.
        mBinding.tvConfirmPay.setText("确认支付" + payAmount + "元");
    }

    /**
     * 兑换金币
     */
    public void postMemberDiamonds(String bean) {
        // The bean amount goes into the body as the raw input string under "bean". The common
        // parameters are merged in the same way as in doPay.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("bean", bean);

        //公用的参数
        HeadParamsUtils.setmParams(map);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        mDisposables.add(RxUtils.rx(this, 2, appApi.postMemberDiamonds(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response o) {
                LogUtils.i(TAG, "onError :" + o.msg);
                ToastUtil.getInstance().showAsCenter(o.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter("兑换成功");
                    // Clearing the input also makes the text watcher restore the small, normal
                    // font. getUserInfo then refreshes the diamond and bean labels.
                    mBinding.etCoinPrice.setText("");
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));

    }

    /**
     * Fetches the member record and saves it through UserInfoUtils, then reads the balance back
     * and updates the labels the same way initData does. Failures are only logged, so the old
     * labels stay.
     */
    private void getUserInfo() {
        SortedMap<String, Object> map = new TreeMap<>();
        int memberId = UserInfoUtils.getInstance().getMemberId();
        map.put("member_id", memberId);
        HeadParamsUtils.setmParams(map);
        // memberId goes both into the call argument and into the parameter map. This call uses the
        // RxUtils.rx overload without the activity and the numeric argument.
        mDisposables.add(RxUtils.rx(appApi.getUserInfo(memberId, map), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response o) {
                LogUtils.i(TAG, "onError :" + o.msg);
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code == 2000 && response != null && !TextUtils.isEmpty(response.data.toString())) {
                    // The whole data object is saved as a JSON string, and getMemberInfoBean is
                    // then read back to get the new balance.
                    UserInfoUtils.getInstance().saveMemberData(response.data.toString());

                    if (UserInfoUtils.getInstance().getMemberInfoBean() != null &&
                            UserInfoUtils.getInstance().getMemberInfoBean().getBalance() != null) {
                        String diamond = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getDiamond();
                        String coin = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getBean();
                        mBinding.tvDiamondAmount.setText(diamond);
                        currentCoin = Float.valueOf(coin);
                        mBinding.tvExchangeAll.setText("当前金豆余额 " + String.valueOf(currentCoin) + ",");
                    }
                }
            }
        }));
    }

    /**
     * 获取充值档位
     */
    private void getPaymentRules() {
        // Replaces rechargePriceBeanList with the parsed tiers. An adapter is created and set on
        // the grid only when at least one tier comes back. Otherwise mGridViewAdapter stays unset
        // and confirm ignores taps because the list is empty.
        mDisposables.add(RxUtils.rx(this, 2, appApi.getPaymentRules(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response o) {
                LogUtils.i(TAG, "onError :" + o.msg);
                ToastUtil.getInstance().show(o.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "onNext :" + response.data.toString());
                if (response.code == 2000) {
                    if (!TextUtils.isEmpty(response.data.toString())) {
                        // Here the raw data.toString() is parsed directly, unlike
                        // getPaymentMethods, which first serializes data with Gson.
                        rechargePriceBeanList =
                                GsonTools.getBeanInArrayData(response.data.toString(),
                                        RechargePriceBean.class);
                        if (null != rechargePriceBeanList && rechargePriceBeanList.size() > 0) {
                            mGridViewAdapter = new RecharegeAdapter(RechargeActivity.this, rechargePriceBeanList);
                            mBinding.gview.setAdapter(mGridViewAdapter);
                        }

                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * 获取支付方式
     */
    private void getPaymentMethods() {
        // Mirrors getPaymentRules for payment methods: it replaces the list and sets the second
        // grid's adapter only on a non-empty result.
        mDisposables.add(RxUtils.rx(this, 2, appApi.getPaymentMethods(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response o) {
                LogUtils.i(TAG, "onError :" + o.msg);
                ToastUtil.getInstance().show(o.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "onNext :" + response.data.toString());
                if (response.code == 2000) {
                    if (!TextUtils.isEmpty(response.data.toString())) {
                        Gson gson = new Gson();
                        // data is serialized with Gson to get JSON text before parsing it as an
                        // array of PaymentMethodsBean.
                        String toJson = gson.toJson(response.data);
                        LogUtils.i(TAG, "onNext tojson:" + toJson);
                        paymentMethodsBeanList =
                                GsonTools.getBeanInArrayData(toJson,
                                        PaymentMethodsBean.class);
                        if (null != paymentMethodsBeanList && paymentMethodsBeanList.size() > 0) {
                            mPaymentMethodsAdapter = new PaymentMethodsAdapter(RechargeActivity.this, paymentMethodsBeanList);
                            mBinding.paymentMethodsGview.setAdapter(mPaymentMethodsAdapter);
                        }

                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }
}
