/*
 * Returns a fresh NoOpValueLookup on every get(). SingletonHolder keeps one shared NoOpProvider
 * instance.
 */
package app.di.factory;

public final class NoOpProvider implements r20.d_2
{
    @Override
    public final Object get() {
        return new NoOpValueLookup();
    }
    
    public static final class SingletonHolder
    {
        public static final NoOpProvider INSTANCE = new NoOpProvider();
    }
}
