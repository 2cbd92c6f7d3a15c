/*
 * Checks the menu names that RoomMenuUtil.getRoomMenuName gives for ClickMicOthers, for two
 * pairings of the actor's member type against the type of the seat that was tapped.
 */
package com.hs.shenglang.utils;

import static org.junit.Assert.assertEquals;

import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.RoomDetailBean;

import java.util.Arrays;

import org.junit.Test;

public class RoomMenuUtilTest {

    private static RoomDetailBean room(int actorType) {
        RoomDetailBean bean = new RoomDetailBean();
        bean.setMember_type(actorType);
        bean.setType("PARTY");
        bean.setMic_count_status(1);
        return bean;
    }

    private static MicSeatsBean seat(int targetType) {
        // The member info is the same in every test, and only the seat's type (the sixth
        // constructor argument) changes.
        MicSeatsBean.MemberInfoBean info = new MicSeatsBean.MemberInfoBean(7, 1007, 0, 1, 0, "b", "");
        return new MicSeatsBean(1, 2, 1, 1, 7, targetType, info);
    }

    @Test
    public void managerAboveTheTargetGetsTheActionsOnIt() {
        assertEquals(Arrays.asList("看资料", "打赏", "关注", "计时", "禁麦", "清空麦上统计", "聊天",
                        "抱人下麦", "踢出房间", "设为陪陪"),
                RoomMenuUtil.getRoomMenuName(RoomMenuUtil.ClickMicOthers, room(2), seat(4)));
    }

    @Test
    public void managerNotAboveTheTargetGetsNoActionsOnIt() {
        // When both types are 2, four entries drop out: 禁麦 and the three after 聊天. The remaining
        // entries keep their order.
        assertEquals(Arrays.asList("看资料", "打赏", "关注", "计时", "清空麦上统计", "聊天"),
                RoomMenuUtil.getRoomMenuName(RoomMenuUtil.ClickMicOthers, room(2), seat(2)));
    }
}
