/*
 * Orders SelectionOptionData items so that those whose tag is true come first. For a true tag
 * against a false one, the negation gives compare(false, true) = -1.
 */
package app.listings.discount;

import java.util.Comparator;

import app.layout.SelectionOptionData;

public final class FlagComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SelectionOptionData aOption = (SelectionOptionData) a;
        SelectionOptionData bOption = (SelectionOptionData) b;
        // Both tags must be non-null Booleans; any other tag throws during the cast or the
        // unboxing.
        return Boolean.compare(!((Boolean) aOption.getTagObject()).booleanValue(), !((Boolean) bOption.getTagObject()).booleanValue());
    }
}
