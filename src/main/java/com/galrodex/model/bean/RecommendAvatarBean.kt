package com.galrodex.model.bean

import java.io.Serializable

/** The avatars a new account can pick from, as picture URLs. */
class RecommendAvatarBean(val avatars: List<String>? = null) : Serializable
