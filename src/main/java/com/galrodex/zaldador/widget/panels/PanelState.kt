package com.galrodex.zaldador.widget.panels

/**
 * Where the side panels of the server screen stand.
 */
enum class PanelState {
    Opening,
    Opened,
    Closing,
    Closed
}
