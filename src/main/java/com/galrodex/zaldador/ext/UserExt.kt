/*
 * User helpers built on CacheUtil: gender labels, a login check and comparison with uid2.
 */
package com.galrodex.zaldador.ext

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ZhGender

fun Int?.getGenderText() =
    when (this) {
        ZhGender.MALE.value -> "男"
        ZhGender.WOMEN.value -> "女"
        else -> ""
    }

/**
 * 判断是否已经登录过（存在缓存）
 */
fun hasCachedCredentials(): Boolean =
    CacheUtil.run {
        // Both token and imUserSig must be non-empty to count as logged in.
        val userSigEmpty = TextUtils.isEmpty(getImUserSig())
        !TextUtils.isEmpty(getToken()) && !userSigEmpty
    }

/**
 * 判断是否是当前登录用户
 */
fun String?.isCurrentUser() = !this.isNullOrBlank() && this == CacheUtil.uid2

/** Opens a user's card (sourcePage: the page it is opened from). */
fun Fragment.toUserPage(userId: String, sourcePage: String = "") = navigateToUserHome(userId)

/**
 * 当前登录用户 =1 ，不是当前登录用户 = 2
 */
fun String?.getUserRelation() =
    if (isCurrentUser()) 1 else 2
