/*
 * File-private callback that ignores its colour string and changes nothing.
 */
package com.gardarel.checkout.dmviteminfo

private object PreviewStatesGroupScreenColorUpdateAction : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
