/*
 * Keeps app data between screens in static fields and, for some of it, as JSON strings in
 * SPDeviceUtil storage. Tags and app init info live in both places and are read from memory first,
 * falling back to parsing the stored string. Music and background lists live only in storage, and
 * room info and the user list string only in memory. Instance methods serialize with the static
 * gson that getInstance creates, so obtain the object through getInstance.
 */
package com.hs.shenglang.utils;

import com.google.gson.Gson;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.bean.BackgroundListBean;
import com.hs.shenglang.bean.MusicListBean;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.net.utils.GsonTools;
import com.braritec.android.basic.util.SPDeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class SaveBeanUtils {

    private static SaveBeanUtils mInstance;
    private static Gson gson;
    private static RoomListBean roomListBean;
    private static List<RoomCategoriesBean> bean;
    //一个房间里所需要的数据
    private static RoomDetailBean roomInfoBean;
    //app初始化信息里包含的数据
    private static AppInitInfoBean appInitInfoBean;
    private static BackgroundListBean backgroundListBean;
    private static String userListStr="";

    public static SaveBeanUtils getInstance() {
        if (mInstance == null) {
            synchronized (SaveBeanUtils.class) {
                if (mInstance == null) {
                    mInstance = new SaveBeanUtils();
                }
            }
        }
        if (gson==null){
            gson = new Gson();
        }
        return mInstance;
    }


    //保存标签信息
    public void saveTagInfo(List<RoomCategoriesBean> beanList) {
        if (beanList != null) {
            String bnfoStr=gson.toJson(beanList);
            SPDeviceUtil.getInstance().putString("tag_data",bnfoStr);
        }
        // Assigned even when beanList is null, which makes the next getTagBean parse the stored
        // copy instead.
        bean=beanList;
    }

    public List<RoomCategoriesBean> getTagBean() {
        if (bean!=null){
            return  bean;
        }else {
            String str=SPDeviceUtil.getInstance().getString("tag_data");
            return GsonTools.getBeanInArrayData(str, RoomCategoriesBean.class);
        }
    }


    //app初始化信息信息保存,双重保存
    public void saveInitInfo(AppInitInfoBean bean,String str) {
        // The bean and the raw JSON are kept apart, so str should be the text the bean was parsed
        // from; after a restart only str remains to rebuild it.
        appInitInfoBean=bean;
        SPDeviceUtil.getInstance().putString("jsonStr",str);
    }
    public AppInitInfoBean getAppInitInfoBean() {
if (appInitInfoBean==null){
    String jsonStr = SPDeviceUtil.getInstance().getString("jsonStr");
    // The parsed result is not written back to appInitInfoBean, so each call made before
    // saveInitInfo parses the string again.
    AppInitInfoBean bean =GsonTools.fromJson(jsonStr,AppInitInfoBean.class);
    return bean ;
}else {
    return  appInitInfoBean;
}

    }

    //点歌列表保存
    public void saveMusicList(List<MusicListBean.ListBean> response) {
        String strList=gson.toJson(response);
        SPDeviceUtil.getInstance().putString("music_list", strList);
    }


    //点歌列表信息
    public List<MusicListBean.ListBean> getMusicList() {
        List<MusicListBean.ListBean> listBean = new ArrayList<>();
        String str=SPDeviceUtil.getInstance().getString("music_list");
        // When nothing is stored this returns an empty list, while getBackground returns null in
        // the same case.
        if (str==null){
            return  listBean;
        }else {
            listBean = GsonTools.getBeanInArrayData(str, MusicListBean.ListBean.class);
        }
        return listBean;
    }

    //背景保存
    public void saveBackground(List<BackgroundListBean.ListBean> response) {

        String beanStr=gson.toJson(response);
        SPDeviceUtil.getInstance().putString("background_list", beanStr);
    }


//背景信息
    public List<BackgroundListBean.ListBean> getBackground() {
        String str=SPDeviceUtil.getInstance().getString("background_list");
        List<BackgroundListBean.ListBean> listBean = new ArrayList<>();
        if (str==null){
            return  null;
        }else {
            listBean = GsonTools.getBeanInArrayData(str, BackgroundListBean.ListBean.class);
        }
        return listBean;
    }

    //房间信息列表保存
    public void saveRoomInfo(RoomDetailBean bean) {
        roomInfoBean = bean;
    }

    //房间信息列表信息
    public RoomDetailBean getRoomInfo() {
        return roomInfoBean;
    }

    public static String getUserListStr() {
        return userListStr;
    }

    public static void setUserListStr(String userListStr) {
        SaveBeanUtils.userListStr = userListStr;
    }
}
