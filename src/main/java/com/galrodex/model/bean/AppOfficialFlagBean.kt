/*
 * Carries change_tag, is_change and a list of OfficialFlagInfo, all nullable; as a plain class,
 * its equals is identity.
 */
package com.galrodex.model.bean

import com.zaldador.utilslib.bean.OfficialFlagInfo
import java.io.Serializable

class AppOfficialFlagBean(
    val change_tag: String? = null,
    val is_change: Boolean? = null,
    val officialFlagInfo: List<OfficialFlagInfo>? = null
) : Serializable
