/*
 * A method-table entry that ignores its value and arguments and returns System.currentTimeMillis()
 * boxed as a Long, so the result changes between calls.
 */
package unnamed;

import functions.MethodFunction;

public final class CurrentTimeFunction implements MethodFunction {
    public static final CurrentTimeFunction INSTANCE = new CurrentTimeFunction();

    @Override
    public final Object apply(Object value, Object arguments) {
        return Long.valueOf(System.currentTimeMillis());
    }
}
