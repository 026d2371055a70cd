// Stand-in for TUIKit's MessageCustom: the JSON payload of a custom message. businessID picks the
// message bean (see ChatMessageParser); data carries the business object, content a text.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    public String businessID;
    public Object data;
    public String content;
}
