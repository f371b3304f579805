/*
 * Builds a saver from a restore function and a wrapped save function, and converts input by
 * casting it to a nullable byte array.
 */
package support

import converters.Converter
import m2.a_2
import m2.n_2
import m2.o_2

object ListSaverFactory : Converter {
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun listSaver(
    restore: Function1<*, *>,
    save: Function2<*, *, *>
  ): o_2 {
    val saveWrapper = a_2(save)
    val typedRestore = restore as (Any) -> Any?
    val defaultSaver = n_2.a_6
    return o_2(typedRestore, saveWrapper)
  }

  override fun apply(input: Any?): Any? = input as ByteArray?
}
