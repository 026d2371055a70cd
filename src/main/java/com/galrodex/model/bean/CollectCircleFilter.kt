/*
 * Has no properties, so every instance holds the same nothing.
 */
package com.galrodex.model.bean

import java.io.Serializable

class CollectCircleFilter : Serializable
