package ui.epoxy

/** Which side a chat bubble sits on and how it joins its neighbours (combinationType). */
data class BubbleConfiguration(val isMine: Boolean, val combinationType: Int)
