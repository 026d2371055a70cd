/*
 * Maps a bind method's status, and for closed methods its type, to a user message; a null context
 * or method gives an empty string without reading resources.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import com.galrodex.zaldador.R
import com.galrodex.model.bean.BindMethod
import com.galrodex.model.bean.BindType
import com.galrodex.model.bean.BindTypeStatus

fun getBindStatusMessage(context: Context?, bindMethod: BindMethod?): String {
    return if (context == null || bindMethod == null){
        ""
    } else if (bindMethod.status == BindTypeStatus.STATUS_OPEN.getStatus()){
        context.getString(R.string.empty_string)
    } else if (bindMethod.status == BindTypeStatus.STATUS_CLOSE.getStatus()){
        // Only closed methods of the other-phone or others type get a specific message; any other
        // type falls back to the empty_string resource.
        if (bindMethod.type == BindType.TYPE_OTHER_PHONE.type){
            context.getString(R.string.only_mys_phone_support_bind)
        } else if (bindMethod.type == BindType.TYPE_OTHERS.type){
            context.getString(R.string.only_official_server_support_bind)
        }else{
            context.getString(R.string.empty_string)
        }
    } else if (bindMethod.status == BindTypeStatus.STATUS_UPDATE.getStatus()){
        context.getString(R.string.please_update_to_newest_version)
    }else{
        context.getString(R.string.empty_string)
    }
}
