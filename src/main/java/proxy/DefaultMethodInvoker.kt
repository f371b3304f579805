package proxy

import java.lang.invoke.MethodHandles
import java.lang.reflect.Method

/**
 * Invokes the default implementation of an interface method on the proxy instance.
 */
abstract class DefaultMethodInvoker {
    /**
     * The base reports no default methods, so callers should never reach invokeDefault here.
     */
    open fun isDefaultMethod(method: Method): Boolean {
        return false
    }

    @Throws(Throwable::class)
    open fun invokeDefault(method: Method, declaringClass: Class<*>, proxy: Any, vararg args: Array<out Any>): Any {
        throw UnsupportedOperationException()
    }

    /**
     * A [DefaultMethodInvoker] that uses a [MethodHandles.Lookup] created through its private constructor to invoke default methods on the interface of proxy instances.
     */
    class LookupInvoker : DefaultMethodInvoker() {
        @Throws(Throwable::class)
        override fun invokeDefault(method: Method, declaringClass: Class<*>, proxy: Any, vararg args: Array<out Any>): Any {
            // Lookup's (Class, int) constructor is private and is reached by reflection.
            val constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(Class::class.java, Int::class.javaPrimitiveType)
            // Without this, newInstance throws IllegalAccessException.
            constructor.isAccessible = true
            // An allowed-modes value of -1 sets every access bit, which unreflectSpecial needs to
            // call the interface's own body rather than the proxy's override.
            return constructor.newInstance(declaringClass, -1)
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(args.flatten())
        }

        override fun isDefaultMethod(method: Method): Boolean {
            return method.isDefault
        }
    }

    /**
     * Used when `java.util.Optional` is unavailable; no method is treated as a default method.
     */
    class FallbackInvoker : DefaultMethodInvoker()

    companion object {
        /**
         * A singleton: a [LookupInvoker] if `java.util.Optional` can be loaded, else a [FallbackInvoker].
         */
        val instance: DefaultMethodInvoker = try {
            // Only the presence of this class selects the invoker.
            Class.forName("java.util.Optional")
            LookupInvoker()
        } catch (ignored: ClassNotFoundException) {
            FallbackInvoker()
        }
    }
}
