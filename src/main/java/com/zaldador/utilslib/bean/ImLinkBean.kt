/*
 * Holds a link type and a back string as a serializable value whose equality, hash and text form
 * depend on both fields, so equal pairs match in sets and maps.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

class ImLinkBean(linkType: Int, backStr: String) : Serializable {
    /** 链接类型 **/
    val linkType = linkType

    val backStr = backStr

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ImLinkBean) {
            return false
        } else if (this.linkType != other.linkType) {
            return false
        } else {
            return this.backStr == other.backStr
        }
    }

    /**
     * Combines both fields with the usual 31 multiplier, e.g. linkType 2 and a string hashing to 5
     * give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = this.linkType.hashCode()

        result = 31 * result + this.backStr.hashCode()

        return result
    }

    override fun toString(): String {
        return "ImLinkBean(linkType=${this.linkType}, backStr=${this.backStr})"
    }
}
