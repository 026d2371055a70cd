package com.galrodex.zaldador.widget.layoutManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical linear layout manager of the comment and reply lists. */
class ZhLinearLayoutManager(context: Context) : LinearLayoutManager(context)
