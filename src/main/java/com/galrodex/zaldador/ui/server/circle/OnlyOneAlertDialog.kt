package com.galrodex.zaldador.ui.server.circle

import android.content.Context
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog

/**
 * Tells that a circle's last channel cannot be deleted.
 */
class OnlyOneAlertDialog(context: Context) : AlertFragmentDialog(
    context, context.getString(R.string.circle_channel_only_one_tips), context.getString(R.string.app_i_know)
)
