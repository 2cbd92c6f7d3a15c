/*
 * Shows a draggable floating button over the app for a room the user has left open, and keeps that
 * room's info so it can be reopened. showFloat builds the view and window params once, while
 * mWindowManager is null, and attaches the view when isHide is set. closeFloat detaches the view
 * and clears mWindowManager, so the next showFloat builds everything again. The window, view,
 * params, flags and cached room are all static and shared. The one instance also acts as the touch
 * listener: it moves the window while dragging and snaps it to an edge on release.
 */
package com.hs.shenglang.ui.floatIcon;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.ui.room.MusicActivity;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class FloatUtils implements View.OnTouchListener {
    private static String TAG = "浮窗";
    /**
     * Also works as the "view is built" marker: when it is non-null, floatView and mWmParams are
     * set up.
     */
    private static WindowManager mWindowManager;
    //为了方便在屏幕上拖动，所以需要记录一下按下的坐标
    private int lastX;
    private int lastY;
    //按下时的坐标，以及是否已拖动
    private int downX;
    private int downY;
    private boolean isMoved;

    private static WindowManager.LayoutParams mWmParams;
    private static View floatView;

    private static Context mContext;

    /**
     * True while the view is not attached, so addView is never called twice for the same view.
     */
    public static boolean isHide = true;
    private static FloatUtils floatUtils;

    public static FloatUtils getInstance() {
        if (floatUtils == null) {
            floatUtils = new FloatUtils();
        }
        return floatUtils;
    }

    // 要缓存的房间信息，方便再次加房用
    public static RoomDetailBean roomBean = null;
    public static List<ChatRoomMessage> msgList = null;
    public static List<Boolean> svgaPlayStateList = null;

    /**
     * A null room returns early and keeps the previously cached room. mContext is still replaced,
     * because it is assigned before the check.
     */
    public void showFloat(Context context, RoomDetailBean _roomBean) {
        mContext = context;
        if(_roomBean == null){
            return ;
        }
        roomBean = _roomBean;

        if (mWindowManager == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            floatView = LayoutInflater.from(mContext).inflate(R.layout.view_float, null);
            RelativeLayout rootView = (RelativeLayout) floatView.findViewById(R.id.float_root_view);
            ImageView closeView = (ImageView) floatView.findViewById(R.id.iv_float_close);
            ImageView imgView = (ImageView) floatView.findViewById(R.id.iv_float_img);
            ImageView liveStatusView = (ImageView) floatView.findViewById(R.id.iv_live_status);

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e(TAG,"x关闭浮窗");
                    closeFloat();
                    //关闭语音
                    SWService.getInstance().leaveChannel();
                    //退出网易房间
                    RoomYunxinUtils.getInstance();
                    RoomYunxinUtils.extChatRoom();
                    //结束正在运行的活动
                    AppManager.getAppManager().killActivity(MusicActivity.class);
                }
            });

            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e(TAG,"回到悬浮窗的房间");
                    // The context captured here comes from the showFloat call that built the view,
                    // not from later calls.
                    toRoom(context);
                }
            });

            // The picture is loaded only when the view is built. Later calls replace roomBean but
            // leave this image unchanged.
            ImageLoader.getInstance().load(mContext, roomBean.getPic_url(), imgView,
                    new int[]{R.mipmap.icon_default_user_big});

            // The cast requires the live-status drawable to be an AnimationDrawable, whose frames
            // are then started.
            AnimationDrawable animationDrawable = (AnimationDrawable) liveStatusView.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.start();
            }

            mWmParams = new WindowManager.LayoutParams();
            mWmParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;//悬浮窗类型
            mWmParams.format = 1;
            //设置Window flag
            mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // With END gravity, x is measured from the right edge of the screen, which is why
            // onTouch subtracts horizontal movement.
            mWmParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            mWmParams.width = QMUIDisplayHelper.dpToPx(86);
            mWmParams.height = QMUIDisplayHelper.dpToPx(86);

            rootView.setOnTouchListener(this);
            imgView.setOnTouchListener(this);
        }

        if (isHide) {
            mWindowManager.addView(floatView, mWmParams);
            LogUtils.e(TAG,"显示浮窗");
            isHide = false;
        }

    }

    public static void toRoom(Context context){
        if(roomBean != null){
            RoomActivity.startRoomActivity(context, roomBean.getId());
        } else {
            ToastUtil.getInstance().show("房间信息获取失败，请重试");
        }
    }

    /**
     * Even when removeView throws, the state is reset, so the next showFloat rebuilds the view and
     * adds it again.
     */
    public void closeFloat() {
        try {
            if (mWindowManager != null) {
                mWindowManager.removeView(floatView);
                mWindowManager = null;
                isHide = true;
                LogUtils.e(TAG,"关闭浮窗");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mWindowManager = null;
            isHide = true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downX = lastX;
                downY = lastY;
                isMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are measured from the previous event, not from the down point.
                // Example: a finger moving 30px to the right lowers x by 30, and with right-edge
                // anchoring that moves the window right.
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                // The slop is compared against the total distance from the down point, so jitter
                // smaller than the slop still counts as a tap.
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    isMoved = true;
                }

                // 窗口靠右对齐，x 从右边缘计算
                mWmParams.x -= dx;
                mWmParams.y += dy;

                //刷新
                if (mWindowManager != null) {
                    mWindowManager.updateViewLayout(floatView, mWmParams);
                }

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                //松手时根据触点在左半屏还是右半屏，吸附到对应的屏幕边缘
                if (mWindowManager != null) {
                    // Example: on a display 1080px wide, a release at raw x 700 snaps to the right
                    // edge with x=0. A release at 300 sets x to 1080 minus the 86dp width, which
                    // puts the window flush against the left edge.
                    if ((int) event.getRawX() > mWindowManager.getDefaultDisplay().getWidth() / 2) {
                        mWmParams.x = 0;
                        mWindowManager.updateViewLayout(floatView, mWmParams);//刷新
                    } else {
                        mWmParams.x = mWindowManager.getDefaultDisplay().getWidth() - QMUIDisplayHelper.dpToPx(86);
                        mWindowManager.updateViewLayout(floatView, mWmParams);//刷新
                    }
                }

                break;
        }

        // Returning false leaves the event unconsumed, so the image's click listener still fires
        // on a tap. The release after a drag is consumed, so no click follows it.
        return event.getAction() == MotionEvent.ACTION_UP && isMoved;
    }
}
