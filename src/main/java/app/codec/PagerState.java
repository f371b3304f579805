/*
 * Options model that can also look up a wrapped list for a key.
 */
package app.codec;

public interface PagerState extends OptionsModel {
    WrappedList lookup(Object obj);
}
