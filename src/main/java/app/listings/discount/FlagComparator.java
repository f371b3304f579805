package app.listings.discount;

import java.util.Comparator;

import app.layout.SelectionOptionData;

public final class FlagComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SelectionOptionData aOption = (SelectionOptionData) a;
        SelectionOptionData bOption = (SelectionOptionData) b;
        return n60.b_2.a(!((Boolean) aOption.tagObject).booleanValue(), !((Boolean) bOption.tagObject).booleanValue());
    }
}
