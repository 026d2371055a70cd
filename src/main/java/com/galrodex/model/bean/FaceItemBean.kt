/*
 * Sticker record; isCheck (false) and type (-1) sit outside equals and copy.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FaceItemBean(var id:String,var sticker:String,var created_at:Int) :Serializable{
    var isCheck:Boolean = false
    var type:Int = -1
}
