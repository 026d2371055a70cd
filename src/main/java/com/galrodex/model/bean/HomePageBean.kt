/*
 * Wraps the recommended entries; Recommended must also be Serializable for serialization to
 * succeed.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class HomePageBean(val recommended_list: ArrayList<Recommended>): Serializable
