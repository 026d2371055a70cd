/*
 * A single shared Function0 that does nothing when invoked, for places that need a callback.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

object JoinDialogNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
