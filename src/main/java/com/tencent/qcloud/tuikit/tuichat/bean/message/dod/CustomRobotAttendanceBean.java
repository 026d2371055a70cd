/*
 * Parses a custom IM message's data bytes as MessageCustom JSON. Its content becomes the display
 * string. When data is present, it is read as an Attendance, and a non-null url is kept for
 * getUrl. The display string is then passed to setExtra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.io.Serializable;

/**
 * A robot's check-in card (businessID "robot_attendance"). A tap checks in, or opens url when the
 * payload gives one; the display string is the payload's content.
 */
public class CustomRobotAttendanceBean extends TUIMessageBean {
    private String displayString = "";
    private String url = "";

    /** The payload's data: the page a tap opens, if any. */
    public static class Attendance implements Serializable {
        public String url;
    }

    public String getUrl() {
        return url;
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
            if (messageCustom != null) {
                displayString = messageCustom.content == null ? "" : messageCustom.content;
                if (messageCustom.data != null) {
                    // data may arrive as a JSON string or as an already parsed object;
                    // re-serialising the object lets one fromJson read both.
                    String jsonData = messageCustom.data instanceof String
                            ? (String) messageCustom.data : gson.toJson(messageCustom.data);
                    Attendance attendance = gson.fromJson(jsonData, Attendance.class);
                    if (attendance != null && attendance.url != null) {
                        url = attendance.url;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // This runs after a syntax error too, with whatever was set before it. Content read and
        // then malformed data keeps the new display string and the old url.
        setExtra(displayString);
    }
}
