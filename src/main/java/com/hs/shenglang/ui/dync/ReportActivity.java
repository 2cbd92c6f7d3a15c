/*
 * Lets the user report a moment by picking one of nine violation tags, typing a description and
 * attaching screenshots, then posts all of it as one JSON complaint. initData reads the moment id,
 * creates the API client and the disposable container, and builds both grids. postReport depends
 * on everything initData set up. Each batch of picked images is uploaded through a dialog as soon
 * as it is chosen, and the results are added to mImageAdapter. getImagePaths later joins that
 * adapter's paths, both to check that screenshots exist and to fill the request. The request's
 * subscription is kept in mDisposables, which onDestroy disposes.
 */
package com.hs.shenglang.ui.dync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ImageAdapter;
import com.hs.shenglang.adapter.ReportAdapter;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.bean.TagBean;
import com.hs.shenglang.databinding.ActivityReportBinding;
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
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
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

public class ReportActivity extends BaseActivity<ActivityReportBinding, IPresenter> implements View.OnClickListener {
    /**
     * Read from the "momentId" extra and sent as ref_id; it is 0 when the extra is missing.
     */
    private int momentId;
    /**
     * Holds the complaint request subscription, so onDestroy can dispose it and its callbacks stop
     * running once the screen is gone.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;

    /**
     * The extra key written here must match the key initData reads.
     */
    public static void startReportActivity(Context context, int momentId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("举报");
        mBinding.tvCommit.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        momentId = getIntent().getIntExtra("momentId", 0);
        // Both grids are built here, so the adapters that postReport and getImagePaths read exist
        // before any tap on commit.
        addReportTag();
        initGridView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens without initData having created the
        // container.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                postReport();
                break;
        }
    }

    /**
     * The checks run in order: tag, then description, then screenshots. The first one that fails
     * shows a toast and returns, so no request is sent. For example, a chosen tag with empty text
     * stops at the description check.
     */
    private void postReport() {
        int selectTagId = mGridViewAdapter.getSelectTagId();
        // Tag ids start at 1, so 0 is treated as no selection.
        if (selectTagId == 0) {
            ToastUtil.getInstance().show("请选择举报类型");
            return;
        }
        String content = mBinding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().show("请输入举报内容");
            return;
        }
        // getImagePaths is built twice, here and for pic_path, and both calls read the same
        // adapter contents.
        if (TextUtils.isEmpty(getImagePaths())) {
            ToastUtil.getInstance().show("请上传截图");
            return;
        }
        // A TreeMap keeps the keys sorted, so Gson writes them in alphabetical order. The map goes
        // through HeadParamsUtils.setmParams before it is serialized, so whatever that call puts
        // into it is sent as well.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("ref_id", momentId);
        mParams.put("ref_type", 2);
        mParams.put("violation_type", selectTagId);
        mParams.put("pic_path", getImagePaths());
        mParams.put("description", content);
        HeadParamsUtils.setmParams(mParams);
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(mParams));

        mDisposables.add(RxUtils.rx(appApi.postComplaints(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success, and then the screen closes. Any other code
                // shows the server message and keeps the form as it is, so the user can retry.
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("举报成功");
                    finish();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    ///////////////////////////以下为标签列表//////////////////////////////////////////////////////
    private ReportAdapter mGridViewAdapter;
    private List<TagBean> tagBeanList = new ArrayList<>();

    /**
     * The ids 1 to 9 added here are what postReport sends as violation_type, and the order of the
     * adds is the order shown in the grid.
     */
    private void addReportTag() {
        tagBeanList.add(new TagBean(1, "诈骗"));
        tagBeanList.add(new TagBean(2, "政治"));
        tagBeanList.add(new TagBean(3, "侵权"));
        tagBeanList.add(new TagBean(4, "侮辱诋毁"));
        tagBeanList.add(new TagBean(5, "色情"));
        tagBeanList.add(new TagBean(6, "广告"));
        tagBeanList.add(new TagBean(7, "现金单"));
        tagBeanList.add(new TagBean(8, "游戏捣乱"));
        tagBeanList.add(new TagBean(9, "其他"));

        mGridViewAdapter = new ReportAdapter(this, tagBeanList);
        mBinding.gview.setAdapter(mGridViewAdapter);
    }

    /////////////////////////////////以下为图片上传  相关代码/////////////////////////////////////////////////////////////
    private ImageAdapter mImageAdapter;
    private List<ImageBean> mImageBean = new ArrayList<>();
    /**
     * Set again before each picker opens to 6 minus the images already held.
     */
    int maxSelectNum = 6;
    private UpLoadFileDialog upLoadFileDialog;

    private void initGridView() {
        // Three columns, matching the span count given to the spacing decoration.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 40, false));
        mImageAdapter = new ImageAdapter(mImageBean, this);
        mImageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                selectCorveImg();
            }

            @Override
            public void onItemLongClick(View v, int position) {
                // A long press removes the image from the adapter, the same list getImagePaths
                // reads, so it also drops out of the report.
                mImageAdapter.removeData(position);
            }
        });
        mBinding.recyclerView.setAdapter(mImageAdapter);
    }

    // 点击添加图片
    private void selectCorveImg() {
        // Example: with 2 uploaded images the picker allows 4 more. With none it allows the full
        // 6.
        if (mImageAdapter.getDataSize() > 0) {
            int size = mImageAdapter.getDataSize();
            maxSelectNum = 6 - size;
        } else {
            maxSelectNum = 6;
        }
        //修改图片上限
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result uploads nothing. Otherwise each picked item's
                        // real file path is collected and uploaded as one batch.
                        if (result != null && result.size() > 0) {
                            List<String> paths = new ArrayList<String>();
                            for (int i = 0; i < result.size(); i++) {
                                paths.add(result.get(i).getRealPath());
                            }
                            uploadMorePhoto(paths);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // 上传选中的图片
    public void uploadMorePhoto(List<String> paths) {
        // A new dialog is created for each batch. Only onComplete changes state: a non-empty list
        // is appended to the grid. The empty-files and failure callbacks have empty bodies, so a
        // failed batch adds no image.
        upLoadFileDialog = new UpLoadFileDialog(this);
        upLoadFileDialog.show();
        upLoadFileDialog.upLoadFile(HuaweiyunUploadFile.PATH_NAME_COMPLAINT, "正在上传", paths,
                new OnUpLoadFileListener() {
                    @Override
                    public void onComplete(List<ImageBean> list, String path) {
                        if (list != null && list.size() > 0) {
                            LogUtils.d("uploadMorePhoto list:" + GsonTools.toJson(list));
                            mImageAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onFilesEmpty() {

                    }

                    @Override
                    public void onFailUploadFile(String error) {

                    }
                });
    }

    /**
     * 得到图片路径，以逗号分隔
     */
    public String getImagePaths() {
        // Example: paths a and b build "a,b," and the trailing comma is cut to give "a,b". With no
        // paths the result is the empty string, which postReport treats as missing screenshots.
        String s = "";
        List<String> paths = mImageAdapter.getPath();

        if (paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                s += paths.get(i) + ",";
            }
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }


}
