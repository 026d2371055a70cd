package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment

/** The post's detail page that holds a Q&A comment list: the post's content page. */
typealias DynamicDetailFragment = DynamicVideoContentFragment
