/*
 * Wraps a list of FaceItemBean stickers for one Serializable page.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FacePageBean(var stickers:ArrayList<FaceItemBean>) :Serializable
