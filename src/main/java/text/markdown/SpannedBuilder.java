/*
 * Accumulates text in a StringBuilder and span records in a deque used as a stack, so markdown
 * output can be built step by step and turned into an Android spannable later. Appends shift the
 * spans of a Spanned argument by the current length, and pushSpan records ranges for whole
 * rendered nodes. subSequence rebuilds a spannable for a range from the overlapping records.
 */
package text.markdown;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannedBuilder implements Appendable, CharSequence {
    public final ArrayDeque spanStack;
    public final StringBuilder text;

    /**
     * A span with its absolute start, end and flags in the builder's text.
     */
    public static final class SpanRecord {
        public final int end;
        public final int flags;
        public final Object span;
        public final int start;

        public SpanRecord(Object obj, int i, int i2, int i3) {
            this.span = obj;
            this.start = i;
            this.end = i2;
            this.flags = i3;
        }
    }

    public SpannedBuilder() {
        this.spanStack = new ArrayDeque(8);
        StringBuilder sb = new StringBuilder((CharSequence) "");
        this.text = sb;
        // A String is never Spanned, so this call records no spans.
        copySpansFrom(0, "");
    }

    /**
     * Null is ignored, and each element of an Object array is recorded separately with the same
     * range; every record gets flags value 33.
     */
    public static void pushSpan(SpannedBuilder spannedBuilder, Object obj, int i, int i2) {
        if (obj == null) {
            return;
        }
        if (obj.getClass().isArray()) {
            for (Object obj2 : (Object[]) obj) {
                pushSpan(spannedBuilder, obj2, i, i2);
            }
            return;
        }
        spannedBuilder.spanStack.push(new SpanRecord(obj, i, i2, 33));
    }

    /**
     * Same effect as append(char), without returning the builder.
     */
    public final void appendChar(char c) {
        this.text.append(c);
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    /**
     * Offsets each span by i, the position the text will occupy: with current length 4, a span at
     * 0 to 3 in the argument is recorded at 4 to 7. Input that is not Spanned adds nothing.
     */
    public final void copySpansFrom(int i, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            boolean z = spanned instanceof SpannedSnapshot;
            int length = spanned.length();
            Object[] spans = spanned.getSpans(0, length, Object.class);
            int length2 = spans != null ? spans.length : 0;
            if (length2 <= 0) {
                return;
            }
            ArrayDeque arrayDeque = this.spanStack;
            // Snapshot spans are pushed from last to first and others from first to last, which
            // fixes their order on the stack.
            if (z) {
                while (true) {
                    length2--;
                    if (length2 < 0) {
                        return;
                    }
                    Object obj = spans[length2];
                    arrayDeque.push(new SpanRecord(obj, spanned.getSpanStart(obj) + i, spanned.getSpanEnd(obj) + i, spanned.getSpanFlags(obj)));
                }
            } else {
                for (int i2 = 0; i2 < length2; i2++) {
                    Object obj2 = spans[i2];
                    arrayDeque.push(new SpanRecord(obj2, spanned.getSpanStart(obj2) + i, spanned.getSpanEnd(obj2) + i, spanned.getSpanFlags(obj2)));
                }
            }
        }
    }

    @Override
    public final char charAt(int i) {
        return this.text.charAt(i);
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    /**
     * Returns plain text when no span touches the range. Otherwise it returns a new
     * SpannableStringBuilder with every overlapping span clipped to the range. An empty or
     * out-of-order range gets no spans.
     */
    @Override
    public final CharSequence subSequence(int i, int i2) {
        List unmodifiableList;
        int length = length();
        boolean z = i2 > i && i >= 0 && i2 <= length;
        if (z) {
            ArrayDeque arrayDeque = this.spanStack;
            // For the whole text every record is kept, reversed so the oldest push comes first.
            if (i == 0 && length == i2) {
                ArrayList allSpans = new ArrayList(arrayDeque);
                Collections.reverse(allSpans);
                unmodifiableList = Collections.unmodifiableList(allSpans);
            } else {
                ArrayList overlapping = new ArrayList(0);
                // descendingIterator also yields the oldest record first, matching the whole-text
                // order.
                Iterator iterator = arrayDeque.descendingIterator();
                while (iterator.hasNext()) {
                    SpanRecord spanRecord = (SpanRecord) iterator.next();
                    int i3 = spanRecord.start;
                    // keep spans that start inside, end inside, or cover the whole range
                    if (i3 < i || i3 >= i2) {
                        int end = spanRecord.end;
                        if ((end > i2 || end <= i) && (i3 >= i || end <= i2)) {
                            continue;
                        }
                    }
                    overlapping.add(spanRecord);
                }
                unmodifiableList = Collections.unmodifiableList(overlapping);
            }
        } else {
            unmodifiableList = Collections.emptyList();
        }
        if (unmodifiableList.isEmpty()) {
            return this.text.subSequence(i, i2);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text.subSequence(i, i2));
        int length2 = spannableStringBuilder.length();
        for (SpanRecord spanRecord2 : (List<SpanRecord>) unmodifiableList) {
            // Positions are made relative and clamped: for range 2 to 5, a span at 0 to 10 becomes
            // 0 to 3.
            int max = Math.max(0, spanRecord2.start - i);
            spannableStringBuilder.setSpan(spanRecord2.span, max, Math.min(length2, spanRecord2.end - i), spanRecord2.flags);
        }
        return spannableStringBuilder;
    }

    @Override
    public final String toString() {
        return this.text.toString();
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        // Spans are copied before the text so that they are offset by the length before this
        // append.
        copySpansFrom(length(), charSequence);
        this.text.append(charSequence);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        // The slice, not the whole argument, is what gets scanned for spans and appended.
        CharSequence subSequence = charSequence.subSequence(i, i2);
        copySpansFrom(length(), subSequence);
        this.text.append(subSequence);
        return this;
    }

    /**
     * A SpannableStringBuilder subtype whose spans copySpansFrom reads in reverse order.
     */
    public static final class SpannedSnapshot extends SpannableStringBuilder {
        public SpannedSnapshot(StringBuilder sb) {
            super(sb);
        }
    }
}
