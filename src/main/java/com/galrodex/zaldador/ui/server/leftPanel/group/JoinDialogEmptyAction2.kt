package com.galrodex.zaldador.ui.server.leftPanel.group

/**
 * A do-nothing callback. As a singleton it can be reused as a dialog action.
 */
object JoinDialogEmptyAction2 : Function0<Unit> {
    override fun invoke() {}
}
