/*
 * Groups a list of top charm entries with a separate self entry.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class CharmBean(
    val charm_top: ArrayList<CharmItem>,
    val self:CharmItem
) : Serializable
