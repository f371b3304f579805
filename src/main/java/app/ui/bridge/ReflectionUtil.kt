/*
 * Builds a Kotlin property reference from a class, property name, getter signature and flags, and
 * registers it through Reflection.property1 before returning it.
 */
package app.ui.bridge

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object ReflectionUtil {
    @JvmStatic
    fun makeProperty(
        clazz: Class<*>,
        name: String,
        getterSignature: String,
        flags: Int
    ): KProperty1<*, *> = Reflection.property1(PropertyReference1Impl(clazz, name, getterSignature, flags))
}
