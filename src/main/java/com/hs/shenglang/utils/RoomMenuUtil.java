/*
 * Builds the label lists and titles for a voice room's pop-up menus. The first getRoomMenuName
 * overload picks items by click type and by comparing the viewer's member_type with the seat
 * holder's. The other overloads build a member management menu, a single mic statistics toggle and
 * a delete menu, and getRoomMenuTitle supplies the matching heading. Lower member_type values
 * carry more rights: only 1 can set managers, and most actions on another member need the viewer's
 * value to be smaller. Rooms of type PERSONAL leave out the companion, manager and mic statistics
 * items.
 */
package com.hs.shenglang.utils;

import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.RoomDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomMenuUtil {
    /**
     * Click-type codes passed as type; IMageSelect and the two Managers codes give fixed option
     * lists that ignore the beans.
     */
    public static final int ClickMicBlank = 3;
    public static final int ClickMicOneself = 1;
    public static final int ClickMicOthers = 2;
    public static final int ManagersOpenTimer = 4;
    public static final int ManagersOpenCountDown = 5;
    public static final int IMageSelect = 10;



    public static List<String> getRoomMenuName(int type, RoomDetailBean bean, MicSeatsBean micSeatsBean) {
        List<String> list_img = new ArrayList<>();

        // 5 is the default when bean is null, so no item gated by member_type is offered; classX
        // then stays empty and never equals PERSONAL.
        int member_type=5;
        String classX="";
        if(bean!=null){
          member_type = bean.getMember_type();
            classX = bean.getType();

        }
        switch (type) {
            case IMageSelect:
                list_img.add("拍照");
                list_img.add("我的相册");
                break;

            case ClickMicOneself:
                list_img.add("下麦旁听");
                if (member_type<=3&&!classX.equals("PERSONAL")&&bean.getMic_count_status()==1) {
                    list_img.add("清空麦上统计");
                }
                break;

            // Example: a viewer of type 2 in a non-PERSONAL room with mic_count_status 1, tapping
            // an unmuted seat holder of type 4, gets ten items. These are profile, tip, follow,
            // timer, mute mic, clear mic statistics, chat, remove from seat, kick out and set
            // companion.
            case ClickMicOthers:
                list_img.add("看资料");
                list_img.add("打赏");
                list_img.add("关注");
                if (member_type<=3){
                    list_img.add("计时");
                    if (member_type < micSeatsBean.getMember_type()) {
                        if (micSeatsBean.getMember_info().getMute_mic() == 0) {
                            list_img.add("禁麦");
                        } else {
                            list_img.add("解麦");
                        }
                    }
                }


                // Level 2 or below adds chat. It also adds remove-from-seat, kick-out and the
                // companion toggle when the viewer outranks the seat holder; a seat holder of type
                // 1 gets no companion item.
                if (member_type<=2){
                    if (!classX.equals("PERSONAL")&&bean.getMic_count_status()==1){
                        list_img.add("清空麦上统计");
                    }
                    list_img.add("聊天");
                    if (member_type < micSeatsBean.getMember_type()) {
                        list_img.add("抱人下麦");
                        list_img.add("踢出房间");
                        if (!classX.equals("PERSONAL")) {
                            if (micSeatsBean.getMember_type() == 3) {
                                list_img.add("取消陪陪");
                            } else if (micSeatsBean.getMember_type() != 1) {
                                list_img.add("设为陪陪");
                            }
                        }
                    }
                }
                //只有房主才能设置房管
                if (member_type==1&&!classX.equals("PERSONAL")){
                    if (micSeatsBean.getMember_type()==2){
                        list_img.add("取消房管");
                    }else if (micSeatsBean.getMember_type()!=1){
                        list_img.add("设为房管");
                    }
                }
                break;
            case ClickMicBlank:
                list_img.add("自己上麦");
                if (member_type<=3) {
                    //抱人上麦
                    list_img.add("抱人上麦");
                }
                //清空麦上统计
                if (member_type<=2){
                    if (!classX.equals("PERSONAL")&&bean.getMic_count_status()==1) {
                        //清空麦上统计
                        list_img.add("清空麦上统计");
                    }
                    //开启此麦
                    list_img.add(micSeatsBean.getStatus() == 0 ? "开启此麦" : "封闭此麦");
                }
                break;
            case ManagersOpenTimer:
                list_img.add("1分钟");
                list_img.add("2分钟");
                list_img.add("3分钟");
                list_img.add("4分钟");
                list_img.add("5分钟");
                break;
            case ManagersOpenCountDown:
                list_img.add("1分钟");
                list_img.add("5分钟");
                list_img.add("10分钟");
                list_img.add("15分钟");
                list_img.add("30分钟");
                break;
        }
        return list_img;
    }
    /**
     * Takes the roles as plain ints. Remove-from-seat appears only when onMicStatus is non-zero,
     * and kick-out always appears. The companion toggle needs the viewer at 2 or below and
     * outranking othermember; the manager toggle needs only a viewer of 1 and an othermember other
     * than 1.
     */
    public static  List<String> getRoomMenuName(int member_type,String class_type,int othermember,int onMicStatus) {
        // 踢出房间
        // 抱人下麦    当前用户是否在麦上
        // 设为房管 只有房主才能设置为房管
        // 设为陪陪
        List<String>  list_img = new ArrayList<>();
        if (onMicStatus!=0){
            list_img.add("抱人下麦");
        }
        list_img.add("踢出房间");
        if (member_type<=2&&member_type<othermember&&!class_type.equals("PERSONAL")){
            if (othermember==3){
                list_img.add("取消陪陪");
            }else if (othermember!=1){
                list_img.add("设为陪陪");
            }
        }

        if (member_type==1&&!class_type.equals("PERSONAL")){
            if (othermember==2){
                list_img.add("取消房管");
            }else if (othermember!=1){
                list_img.add("设为房管");
            }
        }

        return  list_img;
    }

    /**
     * 0 offers turning mic statistics on; any other value offers turning them off.
     */
    public static  List<String> getRoomMenuName(int mic_count_status) {
        List<String> list_img = new ArrayList<>();
        list_img.add(mic_count_status==0?"开启麦上统计":"取消麦上统计");
        return  list_img;
    }

    public static  List<String> getDeleteMenuName() {
        List<String> list_img = new ArrayList<>();
        list_img.add("删除");
        return  list_img;
    }

    public static String getRoomMenuTitle(int type, MicSeatsBean micSeatsBean) {
        String title = "";
        if (micSeatsBean != null && micSeatsBean.getMember_info() != null) {
            title = getTitleString(type, micSeatsBean.getMember_info().getNickname());
        } else {
            title = getTitleString(type, "");
        }
        return title;
    }
    public static String getRoomMenuTitle(int type ) {
        String title = "";
        title = getTitleString(type, "");
        return title;
    }

    @NotNull
    public static String getTitleString(int type, String nickname) {
        String title;
        if (type == ClickMicOneself) {
            title = "你要对自己做什么";
        } else if (type == ClickMicOthers) {
            // An empty nickname gives the generic question; getRoomMenuTitle passes one when the
            // seat or its member info is null.
            title = nickname.equals("") ? "你要做什么" : "你要对" + nickname + "做什么";
        } else if (type == ClickMicBlank) {
            title = "请选择操作";
        } else {
            title = "操作选项";
        }
        return title;
    }
}
