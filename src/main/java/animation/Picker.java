/*
 * Contract for a component that loads a list of ranges, reports whether it is loaded or empty, and
 * tracks one selected range.
 */
package animation;

import java.util.List;

public interface Picker {
    boolean isLoaded();

    boolean isEmpty();

    void select(Range selected);

    Range getSelected();

    List<Range> getItems();

    public static final class Range {

        /**
         * Start and end are stored as given; nothing checks that start is not after end.
         */
        public final int start;
        public final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

}
