/*
 * Declares an empty class whose only member is a companion object named instance.
 */
package com.galrodex.zaldador.util

class InputUtil {

    companion object instance

}
