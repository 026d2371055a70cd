/*
 * Holds the bundle key under which ad options reach ad activities.
 */
package com.galrodex.zaldador.ad

open class AdConstants {
    companion object {

        const val KEY_OPTIONS = "KEY_OPTIONS"
    }
}
