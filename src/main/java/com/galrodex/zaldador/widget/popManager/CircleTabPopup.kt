package com.galrodex.zaldador.widget.popManager

/** The popups that wait on the circle tab until it shows; the home shell drops one it won't show. */
enum class CircleTabPopup {
    PullNew
}
