package com.galrodex.zaldador.constant

/**
 *Server permissions
 *
 */
object PrivilegeConstant {
    enum class PrivilegeStatus(private val value: Int) {
        // default
        DEFAULT(-1),

        // 开启
        OPEN(0),

        // 关闭
        CLOSE(1),

        // 灰显且没有的权限
        GONE_NOT_HAS(2);

        fun getValue(): Int {
            return value
        }

        companion object {
            // return权限
            fun allStatuses(): Array<PrivilegeStatus> {
                return arrayOf(DEFAULT, OPEN, CLOSE, GONE_NOT_HAS)
            }
        }
    }

    /**
     * parseStatus
     *
     * @param permissions List of authority statuses
     * @param position current permission position
     * @return Permission status
     */
    fun parseStatus(permissions: String?, position: Int): Int {
        // Each character of permissions is one digit for one position. For example, "021" at
        // position 1 gives 2. Null permissions give DEFAULT (-1). An out-of-range position or a
        // non-digit character throws and also yields -1.
        return try {
            val splitLetters = permissions?.get(position)?.toString()
            splitLetters?.toInt() ?: PrivilegeStatus.DEFAULT.getValue()
        } catch (e: Exception) {
            e.printStackTrace()
            PrivilegeStatus.DEFAULT.getValue()
        }
    }

    /**
     * Does the judgment have this permission
     *
     * @param permissions List of authority statuses
     * @param position current permission position
     * @return Do you have this permission?
     */
    fun isOpen(permissions: String?, position: Int): Boolean {
        // True only when the character at position is '0' (OPEN). For example, "021" at position 0
        // gives true. Null, out-of-range or non-digit input gives false.
        try {
            val splitLetters = permissions?.get(position)?.toString()
            return splitLetters != null && splitLetters.toInt() == PrivilegeStatus.OPEN.getValue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /** isOpen, under the name most of its callers use. */
    fun hasPrivilege(permissions: String?, position: Int): Boolean = isOpen(permissions, position)
}
