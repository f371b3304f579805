/*
 * Builds a c0_2 from the injected set of view bindings by copying its elements into a fresh array
 * on each get().
 */
package app.network.providers

import g60.a_2
import r20.d_2
import r20.j_2
import zu.c0_2
import zu.g0_2

class ViewBindingsProvider(
  viewBindings: j_2<g0_2<*>>,
) : d_2<c0_2> {
  val viewBindings: a_2<Set<@JvmSuppressWildcards g0_2<*>>> = viewBindings

  override fun get(): c0_2 {
    return viewBindings.get().toTypedArray()
        .copyOf()
        .let(::c0_2)
  }
}
