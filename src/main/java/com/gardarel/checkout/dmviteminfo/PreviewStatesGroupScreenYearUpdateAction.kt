/*
 * File-private callback that ignores its year string and changes nothing.
 */
package com.gardarel.checkout.dmviteminfo

private object PreviewStatesGroupScreenYearUpdateAction : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
