/*
 * Maps a match to a range that starts at zero, or to null when the lookup finds nothing.
 */
package app.ui.widgets

import ranges.OffsetRange
import selection.MatchInfo
import text.Bounds

object ItemRangeMapper : (MatchInfo) -> OffsetRange? {

    override fun invoke(input: MatchInfo): OffsetRange? {
        val group = input.content
        val value = group.text
        // The lookup takes the match range's start and the content text, and -1 means not found.
        val index: Int = indexOf(Bounds.start(input.range), other = value)
        if (index != -1) {
            // The end is measured from the match start, so start 4 and index 10 give the range 0
            // to 6.
            return OffsetRange(
                start = 0,
                end = index - Bounds.start(input.range)
            )
        } else {
            return null
        }
    }
}
