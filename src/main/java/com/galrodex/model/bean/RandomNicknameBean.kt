package com.galrodex.model.bean

import java.io.Serializable

/** A nickname no user has yet, offered to a new account. */
class RandomNicknameBean(val nickname: String? = null) : Serializable
