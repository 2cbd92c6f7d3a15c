/*
 * Lets the user pick interest tags from a list fetched from the server, shown as chips that toggle
 * on tap, then either uploads the picks or returns them to the caller. initData reads the "type"
 * extra, sets up the title bar and next button, creates the API and the disposable container, then
 * fetches tags. A successful response replaces tagBeanList, and addTag lays the tags out in a
 * flexbox. Each chip tap flips both the view's selected state and its TagBean's select flag, so
 * getSelectTag and getSelectTagList read the selection from the beans. In type 0 the next button
 * posts the picks, or opens MainActivity when nothing is picked; any other type requires a pick
 * and returns it through setResult.
 */
package com.hs.shenglang.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.azhon.appupdate.utils.ApkUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.TagBean;
import com.hs.shenglang.databinding.ActivityChoiceTagBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.widget.BaseTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChoiceTagActivity extends BaseActivity<ActivityChoiceTagBinding, IPresenter> implements View.OnClickListener {

    private String TAG = "ChoiceTagActivity";

    /**
     * Mode taken from the "type" extra. 0, which is also the default when the extra is absent, is
     * the skippable flow; any other value returns the selection to the caller.
     */
    private int type;
    private AppApi appApi;
    /**
     * Holds both network subscriptions so onDestroy can cancel them. It is created in initData, so
     * getTagData and postUserTag must not run before that.
     */
    private CompositeDisposable mDisposables;

    /**
     * Starts empty so getSelectTag returns "" before tags load. It is replaced whole by the parsed
     * response, and each TagBean's select flag is where selection is kept.
     */
    private List<TagBean> tagBeanList = new ArrayList<>();


    /**
     * Starts for a result with request code 3. memberTagIds and memberTagIdNum come back only when
     * type is not 0.
     */
    public static void startChoiceTagActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, ChoiceTagActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 3);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choice_tag;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        titleBinding.tvTitle.setText("");
        if (type == 0) {
            // The skip action opens MainActivity without saving any tags. This activity is not
            // finished here.
            titleBinding.tvRightText.setText("跳过");
            titleBinding.tvRightText.setVisibility(View.VISIBLE);
            titleBinding.tvRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ChoiceTagActivity.this, MainActivity.class));
                }
            });
            mBinding.tvMsg.setVisibility(View.VISIBLE);
            mBinding.tvNext.setText("开启" + ApkUtil.getAppName(this) + "之旅");
        }
        mBinding.tvNext.setOnClickListener(this);
        // appApi and mDisposables must exist before getTagData subscribes below.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        getTagData();

    }


    /**
     * Loads the tag list; only response code 2000 is treated as success, and other codes show the
     * server message.
     */
    private void getTagData() {
        mDisposables.add(
                RxUtils.rx(ChoiceTagActivity.this, 2, appApi.getTag(), new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" + response.msg);
                        ToastUtil.getInstance().show(response.getMsg());

                    }

                    @Override
                    public void onNext(Response response) {
                        LogUtils.i(TAG, "onNext :" + response.data.toString());
                        if (response.code == 2000) {
                            // Replaces the list instead of appending to it, so any earlier
                            // selection flags are gone.
                            tagBeanList = GsonTools.getJsonList(response.data.toString(), TagBean.class);
                            addTag();
                        } else {
                            ToastUtil.getInstance().show(response.getMsg());
                        }

                    }
                }));
    }

    /**
     * Each call inflates a new tag section and appends it below any sections already in
     * llyContentView.
     */
    private void addTag() {
        View childCategory = getLayoutInflater().inflate(R.layout.item_tab_subcategory, null);
        addFlexbox((FlexboxLayout) childCategory.findViewById(R.id.flt_tag), tagBeanList);
        mBinding.llyContentView.addView(childCategory);
    }

    /**
     * A single LayoutParams is shared by every chip, giving each the same right and bottom margin.
     * The flexbox wraps chips onto new lines as they fill.
     */
    private void addFlexbox(FlexboxLayout flexboxLayout, final List<TagBean> tagBeanList) {
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Resources resources = getResources();
        lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.x40);
        lp.bottomMargin = resources.getDimensionPixelOffset(R.dimen.x40);
        for (int i = 0; i < tagBeanList.size(); i++) {
            final BaseTextView tv = new BaseTextView(this);
            tv.setText(tagBeanList.get(i).getName());
            tv.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
            tv.setTextColor(ContextCompat.getColor(this, R.color.text_color));
            // Uses the pixel unit because getDimensionPixelOffset has already converted the
            // dimension to pixels.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.ts43));
            tv.setSelected(false);
            tv.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.x50), resources.getDimensionPixelOffset(R.dimen.x20),
                    resources.getDimensionPixelOffset(R.dimen.x50), resources.getDimensionPixelOffset(R.dimen.x20));
            // The captured index ties this chip to its bean in the list passed in, which addTag
            // supplies as the tagBeanList field.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state and the bean flag are always changed together.
                    // Only the background differs between the two states; the text color is set to
                    // the same value either way.
                    if (!v.isSelected()) {
                        v.setSelected(true);
                        tagBeanList.get(finalI).setSelect(true);

                        tv.setBackgroundResource(R.drawable.corners_80_solid_main_color);
                        tv.setTextColor(ContextCompat.getColor(ChoiceTagActivity.this, R.color.text_color));
                    } else {
                        v.setSelected(false);
                        tagBeanList.get(finalI).setSelect(false);
                        tv.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
                        tv.setTextColor(ContextCompat.getColor(ChoiceTagActivity.this, R.color.text_color));
                    }
                }
            });
            flexboxLayout.addView(tv, lp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initData created the container.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            doChoiceTag();
        }
    }

    /**
     * An empty result from getSelectTag means no chip is selected.
     */
    private void doChoiceTag() {
        if (type == 0) {
            if (TextUtils.isEmpty(getSelectTag())) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                postUserTag();
            }
        } else {
            if (TextUtils.isEmpty(getSelectTag())) {
                ToastUtil.getInstance().show("请选择标签");
            } else {
                // Drops the trailing comma: picking ids 3 and 7 gives "3,7," from getSelectTag,
                // which becomes "3,7".
                String tagIds = getSelectTag().substring(0, getSelectTag().length() - 1);
                Intent i = new Intent();
                Bundle b = new Bundle();
                b.putString("memberTagIds", tagIds);
                // Selected count over total, for example 2 picked out of 10 tags gives "2/10".
                b.putString("memberTagIdNum", getSelectTagList().size() + "/" + tagBeanList.size());
                i.putExtras(b);
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    /**
     * 上传用户标签
     */
    private void postUserTag() {
        // The TreeMap keeps keys in sorted order. The map goes to HeadParamsUtils.setmParams
        // before it is serialized, so any entries added there also end up in the JSON body.
        SortedMap<String, Object> mParams = new TreeMap<>();
        // Uses the same trailing-comma trim. This method is only reached with a non-empty
        // selection, so length minus one is never negative.
        mParams.put("member_tag_ids", getSelectTag().substring(0, getSelectTag().length() - 1));
        mParams.put("member_id", UserInfoUtils.getInstance().getMemberId());
        HeadParamsUtils.setmParams(mParams);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(mParams));
        mDisposables.add(
                RxUtils.rx(ChoiceTagActivity.this, 2, appApi.changeUserInfo(body, UserInfoUtils.getInstance().getMemberId()), new OnNextOnError<Response<JsonObject>>() {
                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" + response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        // On success MainActivity is opened, and this activity is not finished.
                        if (response.code == 2000) {
                            startActivity(new Intent(ChoiceTagActivity.this, MainActivity.class));
                        } else {
                            ToastUtil.getInstance().show(response.getMsg());
                        }

                    }
                }));
    }


    /**
     * Builds a comma-terminated id string in list order, such as "3,7,". It returns "" when the
     * list is null or empty, or when nothing is selected.
     */
    public String getSelectTag() {
        String tags = "";
        if (tagBeanList != null && tagBeanList.size() > 0) {
            for (int i = 0; i < tagBeanList.size(); i++) {
                if (tagBeanList.get(i).isSelect()) {
                    tags += tagBeanList.get(i).getId() + ",";
                }
            }
        }
        return tags;

    }

    /**
     * Returns a new list of the selected beans in list order. doChoiceTag uses its size for the
     * count it sends back.
     */
    public List<TagBean> getSelectTagList() {
        List<TagBean> selectBeanList = new ArrayList<>();
        if (tagBeanList != null && tagBeanList.size() > 0) {
            for (int i = 0; i < tagBeanList.size(); i++) {
                if (tagBeanList.get(i).isSelect()) {
                    selectBeanList.add(tagBeanList.get(i));
                }
            }
        }
        return selectBeanList;

    }
}
