// Part of the TUIKit stand-in (TUIKit isn't served): turns an IM message into its message bean
// and keeps the registration of custom messages: a custom payload's businessID names the bean
// class, and the bean class names the view holder that shows it. The app's own beans and holders
// (the "dod" classes) are registered by name, so a class that is not in the build is skipped.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageParser {
    private static final String BEAN = "com.tencent.qcloud.tuikit.tuichat.bean.message.dod.";
    private static final String HOLDER = "com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod.";
    private static final Map<String, String> beanByBusinessID = new HashMap<>();
    private static final Map<String, String> holderByBean = new HashMap<>();

    static {
        register("game_card", BEAN + "CustomGameCardBean", HOLDER + "CustomGameCardMsgHolder");
        register("raid", BEAN + "CustomRaidBean", HOLDER + "CustomRaidMsgHolder");
        register("scene_follow", BEAN + "CustomSceneFollowBean", HOLDER + "CustomSceneFollowHolder");
        register("spring_festival", BEAN + "CustomSpringFestivalMsgBean", HOLDER + "CustomSpringFestivalMsgHolder");
        register("wolf_invite", BEAN + "CustomWolfInviteMessageBean", HOLDER + "CustomWolfInviteMessageHolder");
        register("wolf_team", BEAN + "CustomWolfTeamBean", HOLDER + "CustomWolfTeamHolder");
        register("shareActivity", BEAN + "CustomShareActivityBean", null);
        register("robot_attendance", BEAN + "CustomRobotAttendanceBean", null);
    }

    /** Registers a custom message: its businessID, bean class and holder class (null: the plain text holder). */
    public static void register(String businessID, String beanClass, String holderClass) {
        beanByBusinessID.put(businessID, beanClass);
        if (holderClass != null) holderByBean.put(beanClass, holderClass);
    }

    public static String holderClassOf(TUIMessageBean bean) {
        return holderByBean.get(bean.getClass().getName());
    }

    public static String businessIDOf(V2TIMMessage message) {
        if (message.getCustomElem() == null) return null;
        try {
            MessageCustom custom = new Gson().fromJson(new String(message.getCustomElem().getData()), MessageCustom.class);
            return custom == null ? null : custom.businessID;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static TUIMessageBean parse(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = ReplyMessageBean.previewOf(message) != null ? new ReplyMessageBean() : new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            default:
                bean = customBean(businessIDOf(message));
                break;
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private static TUIMessageBean customBean(String businessID) {
        String name = businessID == null ? null : beanByBusinessID.get(businessID);
        if (name != null) {
            try {
                return (TUIMessageBean) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                TUIChatLog.w("ChatMessageParser", "no bean " + name + " for " + businessID);
            }
        }
        return new CustomMessageBean();
    }
}
