/*
 * A Serializable class with no fields, so every instance is alike.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

class UploadCommonQuestionMore : Serializable
