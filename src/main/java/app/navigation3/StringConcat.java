/*
 * Concatenates five strings into a new StringBuilder.
 */
package app.navigation3;

public final class StringConcat {
    /**
     * Example: build("a","b","c","d","e").toString() is "abcde"; the builder is returned so
     * callers can keep appending.
     */
    public static StringBuilder build(String s, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4);
    }
}
