/*
 * A Serializable type with no fields, so it carries no data of its own.
 */
package com.galrodex.zaldador.ui.server.leftPanel.bean

import java.io.Serializable

class AtAllTimesBean : Serializable
