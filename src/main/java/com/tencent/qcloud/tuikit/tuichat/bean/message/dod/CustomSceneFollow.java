/*
 * Gson model for a scene payload. The string fields start as "", so keys missing from the JSON
 * leave "" rather than null, while status and jump_type default to 0.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomSceneFollow implements Serializable {
    public String region_id = "";
    public String meta_id = "";
    public String cover = "";
    public int status;
    /**
     * Null when the JSON has no pos object, which the bean's coordinate getters check for.
     */
    public CustomScenePos pos;
    public int jump_type;

    public class CustomScenePos implements Serializable {
        public float x;
        public float y;
        public float z;

    }
}
