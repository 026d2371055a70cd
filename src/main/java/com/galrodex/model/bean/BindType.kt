package com.galrodex.model.bean

/**
 * 描述：绑定状态
 */
enum class BindType(val type: Int) {
    // 小程序绑定
    TYPE_MINI_PROGRAM(1),

    // 其他手机号绑定
    TYPE_OTHER_PHONE(2),

    // 其他
    TYPE_OTHERS(3);
}
