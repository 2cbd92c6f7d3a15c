/*
 * Shows a bottom dialog for editing a room's name, notice, welcome text, cover image and category.
 * The constructor wires up clicks and text watchers, then setRoomInfo fills the fields from the
 * RoomDetailBean and builds a tag grid from the cached categories that are open to personal use.
 * Choosing a cover goes through gallery, then crop, then upload, and the uploaded path is stored
 * in choiceImageUrl. Save checks that the name is not empty, then sends a JSON body. On code 2000
 * it posts an "action_update_room_info" event and dismisses. The save text turns grey while the
 * name is empty and dark otherwise.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomTagAdapter;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.databinding.DialogEditRoomBinding;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.GlideEngine;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HuaweiyunUploadFile;
import com.hs.shenglang.utils.ResourceUtil;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RoomEditDialog extends BaseBottomDialog implements View.OnClickListener, TextWatcher {
    private String TAG = RoomEditDialog.class.getName();
    private Activity activity;
    private DialogEditRoomBinding mBinding;
    private RoomDetailBean bean;
    private String roomName = "";
    private List<RoomCategoriesBean> tagBean;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private UpLoadFileDialog upLoadFileDialog;
    /**
     * Holds the storage path returned by the upload, not its display URL; it is sent as pic_path
     * only when not empty, so the cover stays unchanged if nothing was uploaded.
     */
    private String choiceImageUrl;
    /**
     * ShowToast and HideToast are the two values passed to checkEmptyEdit to show or suppress its
     * toast.
     */
    private Boolean ShowToast = true;
    private Boolean HideToast = false;
    /**
     * A filtered copy of the cached categories, so removing entries never changes the cached list
     * itself.
     */
    private List<RoomCategoriesBean> createtagBean = new ArrayList<>();
    /**
     * Starts as the room's current category and is replaced by whatever the tag adapter reports
     * when a tag is picked.
     */
    private int category_id;
    private int roomId;

    public RoomEditDialog(Activity activity, RoomDetailBean bean) {
        super(activity);
        setContentView(R.layout.dialog_edit_room);
        this.activity = activity;
        this.bean = bean;
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mBinding = (DialogEditRoomBinding) viewDataBinding;
        mBinding.llContent.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivChatBack.setOnClickListener(this);
        mBinding.ivUnionImage.setOnClickListener(this);
        mBinding.etRoomName.addTextChangedListener(this);
        mBinding.etRoomNotice.addTextChangedListener(this);
        mBinding.etWelcome.addTextChangedListener(this);
        // Called last so the binding and watchers already exist; the setText calls inside fire
        // onTextChanged, which sets the save colour.
        setRoomInfo();
    }

    @Override
    public void onClick(View view) {
        // A click on llContent matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_chat_back: {
                this.dismiss();
                break;
            }
            case R.id.iv_union_image: {
                selectRoomImg();
                break;
            }
            case R.id.tv_save: {
                // checkEmptyEdit returns true for an empty name, and with ShowToast it also shows
                // a toast. A name of " " is not equal to "", so it passes and is saved.
                if (!checkEmptyEdit(ShowToast)) {
                    changeRoomInfo();
                }
                break;
            }
        }
    }


    private void selectRoomImg() {
        // Only one image can be picked, and it goes through a free-style crop before the result
        // comes back.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isEnableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // Cropping is enabled, so the cropped file's path is used rather than
                            // the original.
                            String path = result.get(0).getCutPath();
                            LogUtils.d(TAG, "selectHeadImg result :" + path);
                            File file = new File(path);
                            uploadPhoto(file);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    public void uploadPhoto(File file) {
        // A new upload dialog is made and shown for each upload.
        upLoadFileDialog = new UpLoadFileDialog(activity);
        upLoadFileDialog.show();
        upLoadFileDialog.upLoadPhoto(HuaweiyunUploadFile.PATH_NAME_VOICE_ROOM_COVER, file, new OnUpLoadFileListener() {
            @Override
            public void onComplete(List<ImageBean> mPhotoInfos, String str) {
                // Only the first uploaded item is used: its url is loaded into the cover view, and
                // its path is kept for saving.
                if (mPhotoInfos != null) {
                    String url = mPhotoInfos.get(0).getUrl();
                    String path = mPhotoInfos.get(0).getPath();
                    LogUtils.i(TAG, "uploadPhoto url :" + url + ",path:" + path);
                    choiceImageUrl = path;
                    ImageLoader.getInstance().load(activity, url, mBinding.ivUnionImage, new int[]{R.mipmap.icon_default_user_big});
                }
            }

            @Override
            public void onFilesEmpty() {

            }

            @Override
            public void onFailUploadFile(String str) {

            }
        });
    }

    private void setRoomInfo() {
        category_id = bean.getCategory_id();
        mBinding.etRoomName.setText(bean.getName());
        mBinding.etRoomNotice.setText(bean.getAnnouncement());
        mBinding.etWelcome.setText(bean.getWelcome_word());
        ImageLoader.getInstance().load(activity, bean.getPic_url(), mBinding.ivUnionImage, new int[]{R.mipmap.icon_default_user_big});

        // If the cached tag list is null, no tag grid is built and this method does not call
        // changeSaveStyle.
        tagBean = SaveBeanUtils.getInstance().getTagBean();
        if (tagBean != null) {
            createtagBean.addAll(tagBean);
            if (createtagBean != null && createtagBean.size() > 0) {
                for (int i = 0; i < createtagBean.size(); i++) {
                    // Keeps only categories whose personal_can_use is not 0. For flags [0,1,0]:
                    // index 0 is removed and i returns to 0, leaving [1,0]; the 1 is kept, then
                    // index 1 is removed, leaving [1].
                    if (createtagBean.get(i).getPersonal_can_use() == 0) {
                        createtagBean.remove(i);
                        // the next element has moved into index i
                        i--;
                    }
                }
            }
           RoomTagAdapter adapter = new RoomTagAdapter(getContext(), createtagBean, true, bean.getCategory_id());
           adapter.setRecyclerItemClickListener(new RoomTagAdapter.OnRoomTagSelect() {
               @Override
               public void onItemClick(int postion, String str) {
                   Log.i(TAG, "测试房间" + str + postion);
                   // The first value the adapter passes becomes the category_id sent on save.
                   category_id = postion;
               }
           });
            mBinding.tagGridview.setAdapter(adapter);
            changeSaveStyle();
        }

    }

    private void changeRoomInfo() {
        SortedMap<String, Object> params = new TreeMap<>();
        // The room id goes into the JSON body and is also passed as a separate argument to
        // changeRoomInfo.
        params.put("voice_room_id", bean.getId());
        params.put("category_id", category_id);
        params.put("name", mBinding.etRoomName.getText().toString());
        params.put("announcement", mBinding.etRoomNotice.getText().toString());
        params.put("welcome_word", mBinding.etWelcome.getText().toString());
        if (!TextUtils.isEmpty(choiceImageUrl)) {
            params.put("pic_path", choiceImageUrl);
        }
        HeadParamsUtils.setmParams(params);
        // The sorted parameter map, now including the header values, is serialized with Gson into
        // a JSON request body.
        RequestBody updateRoomBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mDisposables.add(RxUtils.rx(activity, 2, appApi.changeRoomInfo(updateRoomBody,bean.getId()), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "changeRoomInfo,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "changeRoomInfo,onNext :" + response.code + response.data.toString());
                // The toast appears for every response that reaches onNext and shows the server's
                // msg whatever the code.
                Toast.makeText(getContext(), "修改房间" + response.msg, Toast.LENGTH_SHORT).show();
                // Only code 2000 notifies listeners and closes the dialog; for any other code the
                // dialog stays open with the user's edits.
                if (response.code == 2000) {
                    EventBusManager.getInstance().post(new MessageEvent("action_update_room_info", ""));
                    dismiss();
                }

            }
        }));

    }

    private boolean checkEmptyEdit(Boolean isToast) {
        // Returns true when the name is empty; the notice and welcome fields are not checked.
        if (mBinding.etRoomName.getText().toString().equals("")) {
            if (isToast)
                ToastUtil.getInstance().show("请设置房间名");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit to any of the three fields recolours the save text, but only the name decides
        // the colour.
        changeSaveStyle();
    }

    private void changeSaveStyle() {
        // HideToast keeps this check silent, so typing never triggers the "set a room name" toast.
        if (checkEmptyEdit(HideToast)) {
            mBinding.tvSave.setTextColor(ResourceUtil.getColor(R.color.grey_acb5c5));
        } else {
            mBinding.tvSave.setTextColor(ResourceUtil.getColor(R.color.black_2c3546));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
