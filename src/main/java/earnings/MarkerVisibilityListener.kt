/*
 * Turns the chart marker's show, move and hide events into a selected column index for the page,
 * playing a long-press haptic each time the marker appears. The shown and moved events both report
 * the first touched entry's x value as an index, and hiding reports null, which returns the header
 * to the period total.
 */
package earnings

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerVisibilityChangeListener

/** Hands the touched column's index to the page (null once the marker hides), with a haptic tick when it shows. */
class MarkerVisibilityListener(
    private val hapticFeedback: HapticFeedback,
    private val setSelectedMarkerIndex: (Int?) -> Unit
) : MarkerVisibilityChangeListener {
    /**
     * Reuses the move path, so the first touch also reports its index right away.
     */
    override fun onMarkerShown(marker: Marker, markerEntryModels: List<Marker.EntryModel>) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onMarkerMoved(marker, markerEntryModels)
    }

    override fun onMarkerMoved(marker: Marker, markerEntryModels: List<Marker.EntryModel>) {
        // graphEntries uses each column's position as x, so x 2.0 becomes column index 2; an empty
        // entry list gives null.
        setSelectedMarkerIndex(markerEntryModels.firstOrNull()?.entry?.x?.toInt())
    }

    override fun onMarkerHidden(marker: Marker) {
        // A null selection makes the page show the total earnings again.
        setSelectedMarkerIndex(null)
    }

    /**
     * Left empty because the shown and hidden callbacks already handle visibility.
     */
    @Deprecated("Vico calls onMarkerShown and onMarkerHidden")
    override fun onMarkerVisibilityChanged(isVisible: Boolean, marker: Marker) = Unit
}
