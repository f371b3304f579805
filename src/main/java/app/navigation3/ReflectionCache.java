/*
 * Static shared cache of Method objects for NavArgs classes, with the parameter list those methods
 * take.
 */
package app.navigation3;

import android.os.Bundle;

import java.lang.reflect.Method;

import collections.ArrayMap;

import kotlin.reflect.KClass;

public final class ReflectionCache {
    /**
     * Parameter-type array for a lookup of a method taking a single Bundle.
     */
    public static final Class<?>[] methodSignature = {Bundle.class};
    /**
     * One map shared by all callers, keyed by Kotlin class.
     */
    public static final ArrayMap<KClass<? extends NavArgs>, Method> methodMap = new ArrayMap<>();
}
