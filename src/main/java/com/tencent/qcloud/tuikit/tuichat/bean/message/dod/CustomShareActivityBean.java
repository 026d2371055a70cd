/*
 * Parses a custom IM message's data bytes as MessageCustom and reads its data, a string or a
 * re-serialised object, as a CustomShareActivity. It keeps the bean and uses its title as the
 * display string; content is not read. setExtra gets the display string, empty when nothing
 * parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

/**
 * A dynamic shared into a chat (businessID "shareActivity"). The payload's data is the
 * CustomShareActivity, sent as its JSON string; the display string is the dynamic's title.
 */
public class CustomShareActivityBean extends TUIMessageBean {
    private String displayString = "";
    private CustomShareActivity mCustomBean;

    /**
     * Returns "" until a payload has parsed; after that, the payload's activity_id, which may be
     * null.
     */
    public String getActivityId() {
        if (mCustomBean != null) {
            return mCustomBean.getActivity_id();
        }
        return "";
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String customElemStr = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            MessageCustom messageCustom = gson.fromJson(customElemStr, MessageCustom.class);
            if (messageCustom != null && messageCustom.data != null) {
                String jsonData = messageCustom.data instanceof String
                        ? (String) messageCustom.data : gson.toJson(messageCustom.data);
                CustomShareActivity customBean = gson.fromJson(jsonData, CustomShareActivity.class);
                if (customBean != null) {
                    // Set only on a non-null parse, so a later failed call keeps the earlier bean.
                    mCustomBean = customBean;
                    displayString = customBean.getTitle() == null ? "" : customBean.getTitle();
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        setExtra(displayString);
    }
}
