package com.hs.shenglang.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;
import com.hs.shenglang.utils.HuaweiyunUploadFile;
import com.braritec.android.basic.util.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * Progress dialog for sending picked pictures to the file store through HuaweiyunUploadFile. It
 * cannot be cancelled while the files go out; it closes itself when the upload ends, whatever the
 * outcome, tells the user when it failed, and then hands the outcome to the caller's listener.
 */
public class UpLoadFileDialog extends Dialog {

    private final TextView tvTip;

    public UpLoadFileDialog(Activity activity) {
        super(activity, R.style.DarkBackgroundDialog);
        setContentView(R.layout.dialog_up_load_file);
        tvTip = findViewById(R.id.tv_tip);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sends the files at localPaths into folder (one of HuaweiyunUploadFile's PATH_NAME_ values),
     * showing title while they go.
     */
    public void upLoadFile(String folder, String title, List<String> localPaths, OnUpLoadFileListener listener) {
        tvTip.setText(title);
        HuaweiyunUploadFile.getInstance().upLoadFile(folder, localPaths, wrap(listener));
    }

    /**
     * Sends one picture into folder.
     */
    public void upLoadPhoto(String folder, File file, OnUpLoadFileListener listener) {
        HuaweiyunUploadFile.getInstance().upLoadPhoto(folder, file, wrap(listener));
    }

    private OnUpLoadFileListener wrap(final OnUpLoadFileListener listener) {
        return new OnUpLoadFileListener() {
            @Override
            public void onComplete(List<ImageBean> imageBeans, String paths) {
                dismiss();
                listener.onComplete(imageBeans, paths);
            }

            @Override
            public void onFilesEmpty() {
                dismiss();
                listener.onFilesEmpty();
            }

            @Override
            public void onFailUploadFile(String error) {
                dismiss();
                ToastUtil.getInstance().show("上传失败，请重试");
                listener.onFailUploadFile(error);
            }
        };
    }
}
