/*
 * File-private callback that ignores its make string and changes nothing.
 */
package com.gardarel.checkout.dmviteminfo

private object PreviewStatesGroupScreenMakeUpdateAction : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
