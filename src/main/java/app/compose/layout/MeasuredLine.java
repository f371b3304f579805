/*
 * Immutable result for one measured line: its main-axis and cross-axis sizes and the measured
 * items placed on it.
 */
package app.compose.layout;

import collection.ImmutableList;

public final class MeasuredLine {
    public final int mainAxisSize;
    public final int crossAxisSize;
    public final ImmutableList<MeasuredItem> placeables;

    public MeasuredLine(int mainAxisSize, int crossAxisSize, ImmutableList<MeasuredItem> placeables) {
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSize = crossAxisSize;
        this.placeables = placeables;
    }
}
