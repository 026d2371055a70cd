package com.galrodex.model.bean

import java.io.Serializable

/**
 * 验证码加密数据
 */
data class VerifyCodeBean(val sign: String) : Serializable
