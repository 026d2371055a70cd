/*
 * Gson model for a team payload with a status, counts and IDs. The string fields start as "", so
 * keys absent from the JSON stay "".
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import java.io.Serializable;

public class CustomWolfTeam implements Serializable {
    public int status;
    public int total_count;
    public int cur_count;
    public String region_id = "";
    public String meta_id = "";
    public String cover = "";
}
