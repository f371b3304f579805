/*
 * Declares two stateless actions, Refresh and Retry, each exposed as a shared static instance.
 */
package app.home.di;

public abstract class HomeAction {

    public static final class Refresh extends HomeAction {
        public static final Refresh instance = new Refresh();
    }

    public static final class Retry extends HomeAction {
        public static final Retry instance = new Retry();
    }
}
