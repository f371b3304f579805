/*
 * Supplies a Source on request through its single getter.
 */
package app.codec;

public interface SourceProvider {
    Source getSource();
}
