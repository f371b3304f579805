/*
 * A final class with no members, so it holds no state and adds no bindings of its own.
 */
package app.di;

public final class EmptyRepositoryModule {
}
