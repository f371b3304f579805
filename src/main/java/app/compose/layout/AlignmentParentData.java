/*
 * Modifier node that carries an alignment and a fill-width flag as parent data for the enclosing
 * layout.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;

import unit.Density;

import node.ParentDataModifier;

import alignment.Alignment;

public final class AlignmentParentData extends Modifier.Node implements ParentDataModifier {
    public Alignment alignment;
    public boolean fillWidth;

    public AlignmentParentData(Alignment alignment, boolean fillWidth) {
        this.alignment = alignment;
        this.fillWidth = fillWidth;
    }

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        // Discards the incoming parent data and returns this node, so the parent reads alignment
        // and fillWidth straight from it.
        return this;
    }
}
