/*
 * File-private callback that ignores its model string and changes nothing.
 */
package com.gardarel.checkout.dmviteminfo

private object PreviewStatesGroupScreenModelUpdateAction : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
