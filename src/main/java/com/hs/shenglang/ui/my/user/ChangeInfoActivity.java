/*
 * Loads the signed-in member's profile from the server, shows it on an edit screen, and submits
 * the changes the user makes. Each edit is kept in a choice field or in the cover grid's adapter
 * until submit. Name, signature, city and tags come back from other screens through
 * onActivityResult. Avatar and cover images are uploaded through UpLoadFileDialog first, and only
 * the stored paths they return are sent. On submit, doNext puts only the fields that hold a value
 * into a JSON body, posts a refresh event when the server accepts it, and closes the screen.
 */
package com.hs.shenglang.ui.my.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ImageAdapter;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.bean.LocationBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.ActivityChangeInfoBinding;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.login.ChoiceTagActivity;
import com.hs.shenglang.ui.login.ChooseRegionActivity;
import com.hs.shenglang.utils.GlideEngine;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HuaweiyunUploadFile;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.GridSpaceItemDecoration;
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
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 修改个人资料
 */
public class ChangeInfoActivity extends BaseActivity<ActivityChangeInfoBinding, IPresenter> implements View.OnClickListener {
    /**
     * These choice fields hold edits not yet submitted; null or empty means the value was not
     * changed, and doNext then leaves the key out of the request.
     */
    private int gender;
    private String choiceName;
    private String choiceSign;
    private LocationBean locationBean;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * This holds the storage path returned by the avatar upload, not a local file path; it is sent
     * as avatar_path.
     */
    private String choiceImageUrl;//用户 选择的图片 的path

    private int mSexWhich = 0;
    private UpLoadFileDialog upLoadFileDialog;
    private ImageAdapter mImageAdapter;
    private List<ImageBean> mImageBean = new ArrayList<>();
    /**
     * This is the pick limit for the cover gallery, recomputed in selectCorveImg before each pick.
     */
    int maxSelectNum =6;
    private String choiceMemberTagIds;
    private String choiceBirthday;
    private List<String> choiceCoverPath;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks do not touch views or
        // call finish on a destroyed screen.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }


    @Override
    public boolean needSuperTitle() {
        return true;
    }

    /**
     * The screen needs no extras: it reads the member id from UserInfoUtils and loads the rest
     * itself.
     */
    public static void startChangeInfoActivity(Context context) {
        Intent intent = new Intent(context, ChangeInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("修改个人资料");
        titleBinding.tvRightText.setText("提交");
        titleBinding.tvRightText.setVisibility(View.VISIBLE);
        titleBinding.tvRightText.setOnClickListener(this);
        mBinding.rlyChangeAvatar.setOnClickListener(this);
        mBinding.rlyName.setOnClickListener(this);
        mBinding.rlySign.setOnClickListener(this);
        mBinding.rlyBirthday.setOnClickListener(this);
        mBinding.rlySex.setOnClickListener(this);
        mBinding.rlyCity.setOnClickListener(this);
        mBinding.rlyTag.setOnClickListener(this);
        // The API and the disposable container are created here, before getUserInfo runs, because
        // that call and doNext both use them.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        initGridView();
        getUserInfo();
    }

    private void getUserInfo(){
        // Without cached member info nothing is requested, so the screen stays empty but open.
        if (UserInfoUtils.getInstance().getMemberInfoBean()==null){
            return;
        }
        int memberId = UserInfoUtils.getInstance().getMemberInfoBean().getId();
        SortedMap<String, Object> parameterMap = new TreeMap<>();
        parameterMap.put("member_id", memberId);
        // HeadParamsUtils.setmParams is handed the sorted parameter map before the request is
        // made, the same order doNext uses.
        HeadParamsUtils.setmParams(parameterMap);
        mDisposables.add(RxUtils.rx(ChangeInfoActivity.this, 2,
                appApi.getUserInfo(memberId, parameterMap),
                new OnNextOnError<Response<JsonObject>>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" +  response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                        // Any load failure closes the screen, so the user cannot edit over a
                        // profile that never loaded.
                        finish();
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        // Code 2000 is the success code; every other code shows the server message
                        // and closes the screen, like onError.
                        if (response.code == 2000) {
                            LogUtils.i(TAG, "getUserInfo onNext :" + response.data.toString());
                            if (response != null
                                    && !TextUtils.isEmpty(response.data.toString())) {
                                UserInfoBean.MemberBean memberBean = GsonTools.fromJson(response.data.toString(), UserInfoBean.MemberBean.class);
                                setData(memberBean);
                            }
                        }else {
                            ToastUtil.getInstance().show(response.getMsg());
                            finish();
                        }
                    }
                }));
    }
    /**
     * Fills the views with server values only. The choice fields stay empty, so submitting without
     * edits sends only member_id and the current covers.
     */
    private void setData( UserInfoBean.MemberBean memberBean) {
        if (memberBean != null) {
            LogUtils.d(TAG, "avatar_url ：" + memberBean.getAvatar_url());
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(memberBean.getAvatar_url()), mBinding.ivAvatar, R.mipmap.icon_default_user_big);
            mBinding.tvName.setText(memberBean.getNickname());
            mBinding.tvSign.setText(TextUtils.isEmpty(memberBean.getSign())?"请填写":memberBean.getSign());
            mBinding.tvBirthday.setText(memberBean.getBirthday());
            // Gender 1 shows as 男 (male); any other value, including 0, shows as 女 (female).
            if (memberBean.getGender()==1){
                mBinding.tvSex.setText("男");
            }else {
                mBinding.tvSex.setText("女");
            }
            mBinding.tvCity.setText(TextUtils.isEmpty(memberBean.getRegion_city_name())?"请选择":memberBean.getRegion_city_name());
            // When tags exist, only their count is shown, for example "3" for three tags, not
            // their names.
            if (memberBean.getMember_tags().size()>0){
                mBinding.tvTag.setText(""+memberBean.getMember_tags().size());
            }else{
                mBinding.tvTag.setText("请选择");
            }
            int isExamining = memberBean.getIs_examining();// 是否正在审核中  1 是
            LogUtils.d(TAG, "isExamining :" + isExamining);
            if (isExamining == 1) {
                mBinding.llyChecking.setVisibility(View.VISIBLE);
            } else {
                mBinding.llyChecking.setVisibility(View.GONE);
            }
            // Existing covers are copied into ImageBeans that carry both the display URL and the
            // stored path. The path is what getCoverImagePaths later sends back, so kept covers
            // are not uploaded again.
            if (memberBean.getMember_covers()!=null && memberBean.getMember_covers().size()>0){
                List<ImageBean> list = new ArrayList<>();
                for (int i = 0; i < memberBean.getMember_covers().size(); i++) {
                    ImageBean bean = new ImageBean();
                    bean.setUrl(memberBean.getMember_covers().get(i).getPic_url());
                    bean.setPath(memberBean.getMember_covers().get(i).getPic_path());
                    list.add(bean);
                }
                mImageAdapter.addData(list);
                setTextLimit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result under request code 2 carries a type extra: 0 means a new nickname and 1 means
        // a new signature; other types are ignored.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                int type = data.getIntExtra("type", 0);//0:修改名称  1：修改签名
                String str = data.getStringExtra("str");
                LogUtil.d(TAG, "type :" + type + "--str :" + str);
                if (type == 0) {
                    choiceName = str;
                    mBinding.tvName.setText(choiceName);
                    mBinding.tvName.setTextColor(getResources().getColor(R.color.text_color));
                } else if (type == 1) {
                    choiceSign = str ;
                    mBinding.tvSign.setText(choiceSign);
                    mBinding.tvSign.setTextColor(getResources().getColor(R.color.text_color));
                }

            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {//城市
                // The text shows province and city joined without a separator. Both ids are sent
                // on submit.
                locationBean = (LocationBean) data.getSerializableExtra("locationBean");
                if (locationBean != null) {
                    mBinding.tvCity.setText(locationBean.province.name + locationBean.city.name);
                    LogUtils.i(TAG, "city :" + locationBean.city.name);
                    mBinding.tvCity.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {//标签
                // The tag ids are kept as the string the tag screen returned and sent as-is. The
                // separate count string is only displayed.
                String memberTagIds = data.getStringExtra("memberTagIds");
                String memberTagIdNum = data.getStringExtra("memberTagIdNum");
                choiceMemberTagIds = memberTagIds ;
                LogUtil.d(TAG,"choiceMemberTagIds :"  + choiceMemberTagIds);
                LogUtil.d(TAG,"choiceMemberTagIds size :"  + memberTagIdNum);
                mBinding.tvTag.setText(memberTagIdNum);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rly_change_avatar://头像
                selectHeadImg();
                break;
            case R.id.rly_name://昵称
                // The nickname and signature rows open the same editor, with type 0 or 1 and the
                // current label text.
                ChangeNameSignCityActivity.startChangeNameSignCityActivity(this, 0, mBinding.tvName.getText().toString());
                break;
            case R.id.rly_sign://签名
                ChangeNameSignCityActivity.startChangeNameSignCityActivity(this, 1, mBinding.tvSign.getText().toString());
                break;
            case R.id.rly_birthday://生日
                choiceBirthday();
                break;
            case R.id.rly_city://城市
                ChooseRegionActivity.startChooseRegionActivity(this);
                break;
            case R.id.rly_tag://个人标签
                // The second argument, 1, is passed to ChoiceTagActivity unchanged; its meaning is
                // defined there.
                ChoiceTagActivity.startChoiceTagActivity(this,1);
                break;
            case R.id.tv_rightText://提交
                doNext();
                break;
        }
    }

    /**
     * @describe 提交
     */
    private void doNext() {
        int memberId = UserInfoUtils.getInstance().getMemberId();
        SortedMap<String, Object> parameterMap = new TreeMap<>();
        // Each optional key is added only when its value is non-empty. For example, changing only
        // the signature sends sign, the cover paths if any, member_id and whatever setmParams
        // adds.
        if (!TextUtils.isEmpty(choiceName)){
            parameterMap.put("nickname", choiceName);
        }
        if (!TextUtils.isEmpty(choiceBirthday)){
            parameterMap.put("birthday", choiceBirthday);
        }
        if (!TextUtils.isEmpty(choiceSign)){
            parameterMap.put("sign", choiceSign);
        }
        if (!TextUtils.isEmpty(choiceImageUrl)){
            parameterMap.put("avatar_path", choiceImageUrl);
        }
        if (!TextUtils.isEmpty(choiceMemberTagIds)){
            parameterMap.put("member_tag_ids", choiceMemberTagIds);
        }
        // Because getCoverImagePaths returns "" for an empty grid, removing every cover leaves
        // member_cover_paths out instead of sending an empty list.
        if (!TextUtils.isEmpty(getCoverImagePaths())){
            parameterMap.put("member_cover_paths", getCoverImagePaths());
        }
        if (locationBean != null) {
            // Province and city ids are always sent together, taken from the same LocationBean.
            parameterMap.put("region_province_id", locationBean.province.id);
            parameterMap.put("region_city_id", locationBean.city.id);
        }
        // The member_id key is always present. The TreeMap keeps keys sorted, so the JSON key
        // order is fixed for a given set of fields.
        parameterMap.put("member_id", memberId);
        HeadParamsUtils.setmParams(parameterMap);
        Gson gson = new Gson();
        // The body is the Gson serialization of the map after setmParams has run, so anything it
        // put into the map is in the JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(parameterMap));

        mDisposables.add(RxUtils.rx(ChangeInfoActivity.this, 2,
                appApi.changeUserInfo(body,memberId),
                new OnNextOnError<Response<JsonObject>>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" +  response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        if (response.code == 2000) {
                            ToastUtil.getInstance().show("修改成功");
                            // The refresh event lets other screens reload the profile, since this
                            // screen closes right after.
                            EventBus.getDefault().post(new MessageEvent("action_refresh_user_info"));
                            finish();
                        }else {
                            // On a rejected update the screen stays open with all pending edits
                            // kept, so the user can submit again.
                            ToastUtil.getInstance().show(response.getMsg());
                        }
                    }
                }));
    }
    /**
     * Joins the adapter's stored paths with commas and drops the trailing comma:
     * ["a/1.jpg","b/2.jpg"] builds "a/1.jpg,b/2.jpg," and returns "a/1.jpg,b/2.jpg". A null or
     * empty list returns "".
     */
    public String getCoverImagePaths(){
        String coverImagePaths = "";
        List<String> picPaths = mImageAdapter.getPath();
        if (picPaths!=null && picPaths.size()>0){
            String str ="";
            for (int i = 0; i < picPaths.size(); i++) {
                str =str + picPaths.get(i) +",";
            }
            coverImagePaths = str.substring(0,str.length()-1);
        }
        return coverImagePaths;
    }
    //初始化列表
    private void initGridView() {
        // The grid has three columns with spacing 40. The adapter also caps covers at 6, the same
        // number used by selectCorveImg and setTextLimit.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 40, false));
        mImageAdapter = new ImageAdapter(mImageBean, this);
        mImageAdapter.setmCountLimit(6);
        mImageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                // The adapter's add tile starts a gallery pick, limited to the free slots.
                selectCorveImg();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long-press removes a cover at once, with no confirmation. The hint text is then
                // updated to show the freed slot.
                mImageAdapter.removeData(position);
                setTextLimit();
            }
        });
        mBinding.recyclerView.setAdapter(mImageAdapter);
    }

    /**
     * Caps the gallery pick at the free slots, e.g. 2 covers already shown allow 4 more. The field
     * starts at 6 and is recomputed on every call, going back to 6 when the grid is empty.
     */
    private void selectCorveImg() {
        if (mImageAdapter.getDataSize()>0){
            maxSelectNum =6-mImageAdapter.getDataSize();
        } else {
            maxSelectNum =6;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && result.size() > 0) {
                            List<String> piclist = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                // The real file path of each pick is collected so that all of them
                                // go up in one batch upload.
                                piclist.add(result.get(i).getRealPath());
                            }
                            uploadMorePhoto(piclist);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    public void uploadMorePhoto(List<String> piclist) {
        // Each batch creates a new dialog and replaces the field's reference to any earlier one.
        upLoadFileDialog = new UpLoadFileDialog(this);
        upLoadFileDialog.show();
        upLoadFileDialog.upLoadFile(HuaweiyunUploadFile.PATH_NAME_COVER, "正在上传", piclist, new OnUpLoadFileListener() {
            @Override
            public void onFilesEmpty() {

            }

            @Override
            public void onComplete(List<ImageBean> workImgList, String urlsStr) {
                // Only successful uploads are appended; a null or empty list adds nothing.
                // Empty-file and failure callbacks do nothing here.
                if (workImgList!=null && workImgList.size()>0){
                    mImageAdapter.addData(workImgList);
                    setTextLimit();
                }
            }

            @Override
            public void onFailUploadFile(String msg) {

            }
        });
    }
    /**
     * Shows the free cover slots, never below zero: 4 covers show "(共可上传2张)", and 6 or more show
     * 0.
     */
    public void setTextLimit() {
        int datasize = mImageAdapter.getDataSize();
        int nLimit = 0;
        if (datasize >= 6) {
            nLimit = 0;
        } else {
            nLimit = 6 - datasize;
        }
        String str = "(共可上传" + nLimit + "张)";
        mBinding.tvCoverLimit.setText(str);
    }

    /**
     * 头像
     */
    private void selectHeadImg() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片、视频、音频  ofAll() ,图片 ofImage() 、视频 ofVideo() 、音频 ofAudio()
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageEngine(GlideEngine.createGlideEngine())//选择一个图片 size 1
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && result.size() > 0) {
                            // The cropped file path is used rather than the original, because
                            // cropping is enabled in the gallery options above.
                            String path = result.get(0).getCutPath();
                            LogUtils.d(TAG, "selectHeadImg result :" + path);
                            // Only the first result is used; maxSelectNum(1) allows a single pick.
                            uploadPhoto(new File(path));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    public void uploadPhoto(File file) {
        upLoadFileDialog = new UpLoadFileDialog(this);
        upLoadFileDialog.show();
        upLoadFileDialog.upLoadPhoto(HuaweiyunUploadFile.PATH_NAME_AVATAR, file, new OnUpLoadFileListener() {
            @Override
            public void onFilesEmpty() {

            }

            @Override
            public void onComplete(List<ImageBean> workImgList, String urlsStr) {
                if (workImgList != null) {
                    // Only the first returned item is read. Its path is kept for submit and its
                    // URL is used to show the new avatar at once.
                    String url = workImgList.get(0).getUrl();
                    String path = workImgList.get(0).getPath();
                    LogUtils.i(TAG, "uploadPhoto url :" + url + ",path:" + path);
                    choiceImageUrl = path;//保存图片路径
                    // The image is loaded only when the screen is still open, since the upload may
                    // finish after the user leaves.
                    if (!isFinishing() && mBinding!=null) {
                        ImageLoader.getInstance().load(ChangeInfoActivity.this, url, mBinding.ivAvatar, R.mipmap.icon_default_user_big);
                    }
                }
            }

            @Override
            public void onFailUploadFile(String msg) {

            }
        });
    }

    private void choiceBirthday() {
        DatePicker picker = new DatePicker(this);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                LogUtil.d(TAG,"year :" + year + "--month :" +month +"--day :"  + day );
                // Month and day are joined without zero padding, so 1995, 3, 7 becomes "1995-3-7".
                // The string is shown as-is and sent as birthday.
                choiceBirthday = year + "-" + month + "-" + day;
                mBinding.tvBirthday.setText(choiceBirthday);
                mBinding.tvBirthday.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        // The picker is fully configured before show() is called at the end of this method.
        picker.setBodyWidth(240);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.getHeaderView().setBackgroundColor(getResources().getColor(R.color.white));

        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        // The labels 年, 月 and 日 (year, month, day) are shown next to their wheels.
        wheelLayout.setDateLabel("年", "月", "日");
        //设置日期范围
        wheelLayout.setRange(DateEntity.target(1930, 1, 1),
                DateEntity.today(),
                DateEntity.target(1999, 01, 01)
        );

        //设置滚轮投影色
        wheelLayout.setCurtainEnabled(true);
        // The curtain highlights the selected row in the app's main color.
        wheelLayout.setCurtainColor(getResources().getColor(R.color.app_main_color));

        //设置指示线
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(getResources().getColor(R.color.app_main_color));
        // The indicator width is 2dp turned into pixels; for example, density 3 gives 6px.
        wheelLayout.setIndicatorSize(getResources().getDisplayMetrics().density * 2);
        wheelLayout.setTextColor(getResources().getColor(R.color.text_color));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.text_color));
        wheelLayout.getYearWheelView().setBackgroundColor(getResources().getColor(R.color.white));
        wheelLayout.getMonthWheelView().setBackgroundColor(getResources().getColor(R.color.white));
        wheelLayout.getDayWheelView().setBackgroundColor(getResources().getColor(R.color.white));
        // Picking a date only updates choiceBirthday and the label; nothing is sent until submit.
        picker.show();
    }

}
