/*
 * Window insets of one type, held in mutable state so that readers are notified when they change.
 * update copies the insets and the visibility for this type from an InsetsSource. The calculate
 * methods return the stored pixel values without using density or direction. Identity rests on
 * index alone, so two instances with the same index are equal whatever their name or current
 * insets.
 */
package app.compose.layout;

import stringutil.StringAppender;

import runtime.MutableState;
import runtime.MutableStateFactory;

import unit.Density;
import unit.LayoutDirection;

import windowinsets.InsetsSource;

import graphics.Insets;

public final class NamedInsets implements PaddingValues {
    public final MutableState insets;
    /**
     * index is the type bit tested against the mask in update and passed to the source as the type
     * to query.
     */
    public final int index;
    public final String name;
    public final MutableState visible;

    public NamedInsets(int index, String name) {
        this.index = index;
        this.name = name;
        // Starts at Insets.NONE and visible, and keeps those values until the first update that
        // matches this type.
        this.insets = MutableStateFactory.create(Insets.NONE);
        this.visible = MutableStateFactory.create(Boolean.TRUE);
    }

    @Override
    public final int calculateBottom(Density density) {
        return getInsets().bottom;
    }

    public final Insets getInsets() {
        return (Insets) this.insets.getValue();
    }

    @Override
    public final int calculateLeft(Density density, LayoutDirection layoutDirection) {
        return getInsets().left;
    }

    @Override
    public final int calculateRight(Density density, LayoutDirection layoutDirection) {
        return getInsets().right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedInsets)) {
            return false;
        }
        if (this.index != ((NamedInsets) other).index) {
            return false;
        }
        return true;
    }

    @Override
    public final int calculateTop(Density density) {
        return getInsets().top;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        // Prints name(left, top, right, bottom) from the current state value.
        return StringAppender.finish(new StringBuilder().append(this.name).append('(').append(getInsets().left).append(", ").append(getInsets().top).append(", ")
                .append(getInsets().right).append(", "), getInsets().bottom, ')');
    }

    public final void update(InsetsSource insetsSource, int types) {
        int type = this.index;
        // A mask of 0 updates every instance; any other mask updates only an instance whose index
        // bit it contains. For example, types 3 updates index 1 and index 2 but not index 4.
        if (types != 0 && (types & type) == 0) {
            return;
        }
        this.insets.setValue(insetsSource.getInsets(type));
        this.visible.setValue(Boolean.valueOf(insetsSource.impl.isVisible(type)));
    }
}
