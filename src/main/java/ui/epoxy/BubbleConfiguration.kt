package ui.epoxy

/** Which side a chat bubble sits on and how it joins its neighbours (combinationType). */
data class BubbleConfiguration(val isMine: Boolean, val combinationType: Int) {
    /** A bubble that starts a run of one sender's messages (combinationType 0 or 1) gets space above it. */
    val showFirstInSequenceSpace: Boolean get() = combinationType == 0 || combinationType == 1

    /** A bubble that ends a run (combinationType 0 or 3) shows the tail. */
    val showSequenceTail: Boolean get() = combinationType == 0 || combinationType == 3
}
