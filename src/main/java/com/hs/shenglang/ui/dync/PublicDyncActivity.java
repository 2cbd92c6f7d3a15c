/*
 * Composes and publishes a post made of text and up to nine uploaded images. Images are picked
 * from the gallery and uploaded through a progress dialog. The uploaded results are added to a
 * three-column grid adapter, and that adapter is the only record of which images are attached. The
 * text field and the adapter's paths together decide whether the page can be left without a prompt
 * and whether a publish may be sent. On success, a refresh event is posted over the event bus and
 * the page closes.
 */
package com.hs.shenglang.ui.dync;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ImageAdapter;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.databinding.ActivityPublichDyncBinding;
import com.hs.shenglang.databinding.DialogTwoOperateBinding;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.GlideEngine;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HuaweiyunUploadFile;
import com.hs.shenglang.view.GridSpaceItemDecoration;
import com.hs.shenglang.view.UpLoadFileDialog;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.ClickUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.widget.GeneralDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublicDyncActivity extends BaseActivity<ActivityPublichDyncBinding, IPresenter> implements View.OnClickListener {
    /**
     * This is the list the adapter is built on, so the adapter's add and remove calls are expected
     * to change these same items.
     */
    private List<ImageBean> mImageBean = new ArrayList<ImageBean>();
    private ImageAdapter mImageAdapter;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    /**
     * A new dialog is created for each upload batch; this field holds only the latest one.
     */
    private UpLoadFileDialog upLoadFileDialog;

    public static void startPublicDynsActivity(Context context) {
        Intent intent = new Intent(context, PublicDyncActivity.class);
        context.startActivity(intent);
    }

    /**
     * The publish button uses a debouncing listener, so a quick double tap does not send the same
     * post twice. The close icon uses this activity's onClick.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((ActivityPublichDyncBinding) mBinding).ivClose.setOnClickListener(this);
        ((ActivityPublichDyncBinding) mBinding).tvPublich.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View mView) {
                doPublich();
            }
        });
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        initGridView();
    }




    /**
     * Disposing cancels a publish that is still pending, so its callback cannot call finish on a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    /**
     * The close icon follows the same rule as the back key: it leaves at once when nothing has
     * been entered, and otherwise asks for confirmation first.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            if (inCanExitPage()) {
                finish();
            } else {
                showExitPagetTipsDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (inCanExitPage()) {
            super.onBackPressed();
        } else {
            showExitPagetTipsDialog();
        }
    }

    /**
     * Returns true only when the text is empty and no image is attached. Text made only of spaces
     * counts as content, because TextUtils.isEmpty only checks for length 0.
     */
    public boolean inCanExitPage() {
        String imageStr = getImagePaths();
        if (TextUtils.isEmpty(((ActivityPublichDyncBinding) mBinding).etContent.getText().toString()) && TextUtils.isEmpty(imageStr))
            return true;
        return false;
    }

    /**
     * Builds a two-button confirm dialog that warns the edit will not be saved; only the right
     * button leaves the page.
     */
    public void showExitPagetTipsDialog() {
        // The activity is held in a local variable so the lambdas below can reach its resources
        // and call finish.
        PublicDyncActivity act = this;
        GeneralDialog.Builder<DialogTwoOperateBinding> dialogBuilder = new GeneralDialog.Builder<DialogTwoOperateBinding>();
        dialogBuilder
                .layoutId(R.layout.dialog_two_operate)
                .intercept(((GeneralDialog.GeneralDialogEvent<DialogTwoOperateBinding>) (binding -> {
                    // The background is drawn in code as a white shape with rounded corners, so
                    // the layout needs no background of its own.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor("#ffffff"));
                    drawable.setCornerRadius(act.getResources().getDimensionPixelOffset(R.dimen.x23));
                    binding.getRoot().setBackground(drawable);
                    binding.tvTitle.setText("退出后将不保存本次编辑");
                    binding.tvLeft.setText("取消");
                    binding.tvRight.setText("放弃并退出");
                })))
                .addClickViews(R.id.tv_left, R.id.tv_right)
                .callbackClickOn((dialog, v_id) -> {
                    if (v_id.getId() == R.id.tv_right) {
                        act.finish();
                    }
                    // The dialog is dismissed for either button. For the right button, finish runs
                    // first, so the dialog does not stay attached to the closing activity.
                    dialog.dismiss();
                })
                .getDefault(this)
                .show();
    }

    /**
     * The same rule as inCanExitPage decides this: a post needs text or at least one image, and
     * only a post with both empty is stopped with a toast.
     */
    private void doPublich() {
        String imageStr = getImagePaths();
        String conentStr = ((ActivityPublichDyncBinding) mBinding).etContent.getText().toString();

        if (TextUtils.isEmpty(imageStr) && TextUtils.isEmpty(conentStr)) {
            ToastUtil.getInstance().show("请输入内容");
            return;
        }
        // Both keys are always sent. pic_path is an empty string when no images are attached, and
        // content is empty for an image-only post.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("content", conentStr);
        mParams.put("pic_path", imageStr);
        HeadParamsUtils.setmParams(mParams);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this, 2, appApi.postMoments(body), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code == 2000) {
                    // Other screens can listen for this event string to reload the user's post
                    // list. The event is posted before finish, so they receive it while this page
                    // is still open.
                    EventBusManager.getInstance().post(new MessageEvent("action_refresh_user_dync_list"));
                    ToastUtil.getInstance().show("发布成功");
                    finish();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * The grid uses three columns with 40 px of spacing, and the adapter limit of 9 matches the
     * limit used in selectCorveImg.
     */
    private void initGridView() {
        ((ActivityPublichDyncBinding) mBinding).recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ((ActivityPublichDyncBinding) mBinding).recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 40, false));
        mImageAdapter = new ImageAdapter(mImageBean, this);
        mImageAdapter.setmCountLimit(9);
        mImageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                selectCorveImg();
            }

            // A long press removes the image at once, with no confirmation, and only from the
            // adapter; nothing is deleted from the upload server here.
            @Override
            public void onItemLongClick(View itemView, int pos) {
                mImageAdapter.removeData(pos);
            }
        });
        ((ActivityPublichDyncBinding) mBinding).recyclerView.setAdapter(mImageAdapter);
    }
    /**
     * This value is recomputed on every call to selectCorveImg, so the starting value of 9 only
     * matters until the first pick.
     */
    int maxSelectNum = 9;
    /**
     * Caps each gallery pick to the slots that are still free. For example, with 4 images
     * attached, maxSelectNum becomes 9 − 4 = 5. With none attached, the else branch sets 9, which
     * is the same result the formula would give.
     */
    private void selectCorveImg() {
        if(mImageAdapter.getDataSize()>0){
            maxSelectNum = 9-mImageAdapter.getDataSize();
        } else {
            maxSelectNum = 9;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result, like a cancel, leaves the grid unchanged.
                        if (result != null) {
                            if (result.size() > 0) {
                                List<String> imagePaths = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    // The real file path is collected for each pick and passed to
                                    // the uploader, which works from file paths.
                                    imagePaths.add(result.get(i).getRealPath());
                                }
                                uploadMorePhoto(imagePaths);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the progress dialog and uploads the files to the moment folder. On completion, only a
     * non-empty result list is added to the grid, so a batch with no results leaves the
     * attachments as they were.
     */
    public void uploadMorePhoto(List<String> imagePaths) {
        upLoadFileDialog = new UpLoadFileDialog(this);
        upLoadFileDialog.show();
        upLoadFileDialog.upLoadFile(HuaweiyunUploadFile.PATH_NAME_MOMENT, "正在上传", imagePaths,
                new OnUpLoadFileListener() {
                    @Override
                    public void onComplete(List<ImageBean> imageBeans, String filePath) {
                        if (imageBeans != null && imageBeans.size() > 0) {
                            LogUtils.d("uploadMorePhoto list:" + GsonTools.toJson(imageBeans));
                            mImageAdapter.addData(imageBeans);
                        }
                    }

                    @Override
                    public void onFilesEmpty() {

                    }

                    @Override
                    public void onFailUploadFile(String filePath) {

                    }

                });
    }

    /**
     * Joins the adapter's paths with commas, then cuts off the trailing comma. For example,
     * ["a","b"] becomes "a,b," and then "a,b". With no paths it returns "", which both
     * inCanExitPage and doPublich treat as having no images.
     */
    public String getImagePaths() {
        String newImage = "";
        List<String> paths = mImageAdapter.getPath();
        if (paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                newImage = newImage + paths.get(i) + ",";
            }
            // This runs only inside the non-empty branch, so substring is never applied to an
            // empty string.
            newImage = newImage.substring(0, newImage.length() - 1);
        }
        return newImage;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publich_dync;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
