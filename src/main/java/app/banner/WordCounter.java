package app.banner;

import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

/**
 * Utility class for counting words in a string.
 *
 * @see #countWords(String)
 */
public final class WordCounter {
    /**
     * Counts the number of words in a String. Returns 0 if the String is null.
     *
     * <p>The count is done by matching word boundaries (i.e., non-white space
     * sequences of characters) using a regular expression.
     *
     * @param string the String to count words in.
     * @return the number of words in the String.
     */
    public static final int countWords(String string) {
        // Null gives 0, and so does a blank string. Each match must start and end at a word
        // boundary, so "hi -- there" gives 2.
        return string != null
                ? SequencesKt.count(new Regex("\\b\\S+\\b").findAll(string, 0))
                : 0;
    }
}
