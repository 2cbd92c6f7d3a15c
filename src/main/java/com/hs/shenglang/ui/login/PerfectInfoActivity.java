/*
 * Collects a new user's gender, nickname, birthday, region and an optional avatar, then submits
 * them as one JSON profile update. Click handlers and result callbacks fill the shared state
 * (gender, choiceImageUrl, locationBean and the birthday and city text views), and doNext reads
 * all of it when the user taps next. Text watchers give live red-border feedback per field, while
 * doNext repeats the checks and stops at the first missing value. initData must run first because
 * it creates appApi and mDisposables, which doNext uses. A server reply with code 2000 opens
 * ChoiceTagActivity; any other reply shows the server message.
 */
package com.hs.shenglang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.bean.LocationBean;
import com.hs.shenglang.databinding.ActivityPerfectInfoBinding;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.GlideEngine;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HuaweiyunUploadFile;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.UpLoadFileDialog;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtil;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用途: 完善个人信息-男女 生日 昵称
 **/
public class PerfectInfoActivity extends BaseActivity<ActivityPerfectInfoBinding, IPresenter> implements View.OnClickListener {
    private String TAG = "PerfectInfoActivity";
    private AppApi appApi;
    /**
     * Holds the profile-update request so it can be cancelled in onDestroy if the activity closes
     * mid-request.
     */
    private CompositeDisposable mDisposables;
    //1 男 2女
    private int gender = 0;
    /**
     * Holds the storage path returned by the avatar upload, not the display URL. It stays null
     * until an upload completes, and doNext then leaves avatar_path out of the request.
     */
    private String choiceImageUrl;
    private UpLoadFileDialog upLoadFileDialog;
    /**
     * Set only from a region-picker result; doNext sends province and city ids only when this is
     * non-null.
     */
    private LocationBean locationBean;

    /**
     * Static launcher, so callers need only a Context and no extras.
     */
    public static void startPerfectInfoActivity(Context context){
        Intent intent = new Intent(context,PerfectInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_perfect_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("完善个人信息");
        mBinding.tvNext.setOnClickListener(this);
        mBinding.ivHeadImg.setOnClickListener(this);
        mBinding.llyManView.setOnClickListener(this);
        mBinding.llyGirlView.setOnClickListener(this);
        mBinding.tvBirthday.setOnClickListener(this);
        mBinding.tvCity.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString();
                if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 8) {
                    mBinding.etName.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
                    mBinding.llyNameError.setVisibility(View.VISIBLE);
                } else {
                    mBinding.etName.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
                    mBinding.llyNameError.setVisibility(View.GONE);
                }
            }
        });

        mBinding.tvBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if(!TextUtils.isEmpty(text)){
                    mBinding.tvBirthday.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
                    mBinding.llyBirthdayError.setVisibility(View.GONE);
                    return;
                }
                mBinding.tvBirthday.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
                mBinding.llyBirthdayError.setVisibility(View.VISIBLE);
            }
        });

        mBinding.tvCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if(!TextUtils.isEmpty(text)){
                    mBinding.tvCity.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
                    mBinding.llyCityError.setVisibility(View.GONE);
                    return;
                }
                mBinding.tvCity.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
                mBinding.llyCityError.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDisposables !=null){
            mDisposables.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            locationBean = (LocationBean) data.getSerializableExtra("locationBean");
           if(locationBean !=null){
               // Province and city names are joined with no separator; setting this text also
               // triggers the city watcher, which clears its error.
               mBinding.tvCity.setText(locationBean.province.name + locationBean.city.name);
               LogUtils.i(TAG, "province.id :" + locationBean.province.id);
           }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                doNext();
                break;
            case R.id.tv_city:
                ChooseRegionActivity.startChooseRegionActivity(this);
                    break;
            case R.id.tv_birthday:
                choiceBirthday();
                break;
            case R.id.iv_head_img:
                selectHeadImg();
                break;
            case R.id.lly_girl_view:
                // Choosing either gender shows a warning that it cannot be changed later, reusing
                // the view that doNext uses for the "please choose" error.
                mBinding.llySexError.setVisibility(View.VISIBLE);
                mBinding.llySexError.setText("* 性别选择后将无法修改。");
                gender = 2;
                selectSexItem(2);
                break;
            case R.id.lly_man_view:
                mBinding.llySexError.setVisibility(View.VISIBLE);
                mBinding.llySexError.setText("* 性别选择后将无法修改。");
                gender = 1;
                selectSexItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the fields in a fixed order (gender, nickname, birthday, region) and returns at
     * the first failure, so only one error is raised per tap. It then builds the request body and
     * sends it.
     */
    private void doNext() {
        if (gender == 0) {
            mBinding.llySexError.setVisibility(View.VISIBLE);
            mBinding.llySexError.setText("请选择性别");
            return;
        }

        String nickName = mBinding.etName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.getInstance().show("请输入昵称");
            return;
        }
        // Mirrors the nickname watcher's 2 to 8 character rule; a 9-character name is rejected
        // here with a toast even if the user ignored the red border.
        if (nickName.length() < 2 || nickName.length() > 8) {
            ToastUtil.getInstance().show("填写不规范");
            return;
        }

        String birthday = mBinding.tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            mBinding.tvBirthday.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
            mBinding.llyBirthdayError.setVisibility(View.VISIBLE);
            return;
        }

        String regionProvinceCity = mBinding.tvCity.getText().toString();
        if (TextUtils.isEmpty(regionProvinceCity)) {
            mBinding.tvCity.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
            mBinding.llyCityError.setVisibility(View.VISIBLE);
            return;
        }
        int memberId = UserInfoUtils.getInstance().getMemberId();
        // A TreeMap keeps the keys in alphabetical order, so the serialized JSON always lists
        // fields in the same order regardless of insertion order.
        SortedMap<String, Object> m = new TreeMap<>();
        m.put("nickname", nickName);
        if (!TextUtils.isEmpty(choiceImageUrl)) {
            m.put("avatar_path", choiceImageUrl);
        }
        m.put("member_id", memberId);
        m.put("gender", gender);
        m.put("birthday", birthday);
        if(locationBean !=null){
            m.put("region_province_id", locationBean.province.id);
            m.put("region_city_id", locationBean.city.id);
        }
        // The map is passed to HeadParamsUtils before serialization, using the same map instance
        // that is then turned into JSON.
        HeadParamsUtils.setmParams(m);
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        // 参数以json形式提交
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, new Gson().toJson(m));

        // The member id is sent both inside the JSON body and as a separate argument to
        // changeUserInfo.
        mDisposables.add(RxUtils.rx(PerfectInfoActivity.this, 2, appApi.changeUserInfo(requestBody, memberId), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response e) {
                LogUtils.i(TAG, "onError :" + e.msg);
                ToastUtil.getInstance().show(e.getMsg());
            }

            @Override
            public void onNext(Response<JsonObject> jsonObjectResponse) {
                // Only code 2000 counts as success and moves on to tag selection; any other code
                // keeps the user here with the server's message.
                if (jsonObjectResponse.code == 2000) {
                    ChoiceTagActivity.startChoiceTagActivity(PerfectInfoActivity.this,0);
                } else {
                    ToastUtil.getInstance().show(jsonObjectResponse.getMsg());
                }
            }
        }));
    }

    /**
     * Builds a fresh date picker on each tap. The picked date is written into tvBirthday, which
     * also fires the birthday watcher.
     */
    private void choiceBirthday(){
        DatePicker picker = new DatePicker(this);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                LogUtil.d(TAG, "year :" + year + "--month :" + month + "--day :" + day);
                // Month and day are not zero-padded, so picking 5 March 1999 produces "1999-3-5".
                // This exact string is what doNext later sends as birthday.
                mBinding.tvBirthday.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setBodyWidth(240);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.getHeaderView().setBackgroundColor(getResources().getColor(R.color.white));
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("年", "月", "日");
        // 1930-01-01到今天，默认选中的是1999-01-01
        wheelLayout.setRange(DateEntity.target(1930, 1, 1), DateEntity.today(), DateEntity.target(1999, 1, 1));
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(getResources().getColor(R.color.app_main_color));
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(getResources().getColor(R.color.app_main_color));
        // Converts 2 density-independent pixels to pixels, for example 6 px on a screen with
        // density 3.0.
        wheelLayout.setIndicatorSize(2 * getResources().getDisplayMetrics().density);
        wheelLayout.setTextColor(getResources().getColor(R.color.text_color));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.text_color));
        wheelLayout.getYearWheelView().setBackgroundColor(getResources().getColor(R.color.white));
        wheelLayout.getMonthWheelView().setBackgroundColor(getResources().getColor(R.color.white));
        wheelLayout.getDayWheelView().setBackgroundColor(getResources().getColor(R.color.white));
        picker.show();
    }

    /**
     * Opens the gallery limited to one image. Cancelling does nothing, so the previous avatar and
     * choiceImageUrl are kept.
     */
    private void selectHeadImg() {
        PictureSelector.create(PerfectInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selection is used; an empty or null result leaves the
                        // avatar unchanged.
                        if (result != null && result.size() > 0) {
                            String img = result.get(0).getRealPath();
                            LogUtils.d(TAG, "result :" + img);
                            File file = new File(img);
                            uploadPhoto(file);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shows an upload dialog and uploads the file under the avatar path name. On completion the
     * returned storage path goes to choiceImageUrl and the returned URL is shown in the head image
     * view.
     */
    public void uploadPhoto(File file) {
        upLoadFileDialog = new UpLoadFileDialog(this);
        upLoadFileDialog.show();
        upLoadFileDialog.upLoadPhoto(HuaweiyunUploadFile.PATH_NAME_AVATAR, file, new OnUpLoadFileListener() {
            @Override
            public void onComplete(List<ImageBean> fileNames, String province) {
                String path = null;
                String url = null;
                if (fileNames != null) {
                    // Only the first ImageBean is read, even when the list holds more than one.
                    url = fileNames.get(0).getUrl();
                    path = fileNames.get(0).getPath();
                    LogUtils.i(TAG, "uploadPhoto url :" + url + ",path:" + path);
                    choiceImageUrl = path;
                    // The upload may finish after the activity is closing, so the image is loaded
                    // only while the activity is alive and the binding exists.
                    if (!isFinishing() && mBinding != null) {
                        ImageLoader.getInstance().load(PerfectInfoActivity.this, url, mBinding.ivHeadImg, R.mipmap.app_logo);
                    }
                }
            }

            @Override
            public void onFailUploadFile(String path) {

            }

            @Override
            public void onFilesEmpty() {

            }
        });
    }

    /**
     * Applies the highlighted style to one gender option and resets the other option to the
     * neutral style. A value of 1 highlights the man option; any other value highlights the girl
     * option.
     */
    private void selectSexItem(int sex) {
        if (sex == 1) {
            mBinding.llyManView.setBackgroundResource(R.drawable.corners_80_solid_e8f6ff);
            mBinding.ivLoginSexMan.setImageResource(R.mipmap.login_sex_man_h);
            mBinding.tvSexMan.setTextColor(getResources().getColor(R.color.blue_47baff));

            mBinding.llyGirlView.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
            mBinding.ivLoginSexGirl.setImageResource(R.mipmap.login_sex_girl_n);
            mBinding.tvSexGirl.setTextColor(getResources().getColor(R.color.black_444444));
        } else {
            mBinding.llyGirlView.setBackgroundResource(R.drawable.corners_80_solid_ffedf5);
            mBinding.ivLoginSexGirl.setImageResource(R.mipmap.login_sex_girl_h);
            mBinding.tvSexGirl.setTextColor(getResources().getColor(R.color.pink_ff65a8));
            mBinding.llyManView.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
            mBinding.ivLoginSexMan.setImageResource(R.mipmap.login_sex_man_n);
            mBinding.tvSexMan.setTextColor(getResources().getColor(R.color.black_444444));
        }
    }
}
