/*
 * Forwards chart selection changes as a position. Each callback first records 9 with the tracker,
 * then calls the function with the first entry's x truncated to an int, or with null when the
 * selection is cleared.
 */
package earnings;

import app.chart2.ChartEntryRenderer;
import app.chart2.ChartSelectionListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracking.SelectionTracker;

public final class PositionSelectionListener implements ChartSelectionListener {

    public final SelectionTracker selectionTracker;

    public final Function1<Integer, Unit> onPositionSelected;

    public PositionSelectionListener(SelectionTracker selectionTracker, Function1<? super Integer, Unit> onPositionSelected) {
        this.selectionTracker = selectionTracker;
        this.onPositionSelected = (Function1<Integer, Unit>) onPositionSelected;
    }

    @Override // app.chart2.ChartSelectionListener
    public final void onEntriesSelected(ChartEntryRenderer chartEntryRenderer, List<ChartEntryRenderer.Entry> entries) {
        this.selectionTracker.record(9);
        // The cast truncates toward zero, so an x of 3.7 passes 3. An empty entries list throws
        // IndexOutOfBoundsException before the function runs but after the tracker has recorded.
        this.onPositionSelected.invoke((int) entries.get(0).point.getX());
    }

    @Override // app.chart2.ChartSelectionListener
    public final void onSelectionCleared(ChartEntryRenderer chartEntryRenderer) {
        this.selectionTracker.record(9);
        // Null signals that nothing is selected; the function accepts it because it takes a boxed
        // Integer.
        this.onPositionSelected.invoke(null);
    }

    @Override // app.chart2.ChartSelectionListener
    public final void onEntriesChanged(ChartEntryRenderer chartEntryRenderer, List<ChartEntryRenderer.Entry> entries) {
        this.selectionTracker.record(9);
        this.onPositionSelected.invoke((int) entries.get(0).point.getX());
    }
}
