/*
 * Declares an AdConstants subclass that adds nothing but an empty companion object.
 */
package com.galrodex.zaldador.ad

class RewardAdConstants : AdConstants() {
    companion object
}
