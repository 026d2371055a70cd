/*
 * Declares no properties and implements only Serializable, so it holds no data.
 */
package com.galrodex.model.bean

import java.io.Serializable

class ProtectorProtect : Serializable
