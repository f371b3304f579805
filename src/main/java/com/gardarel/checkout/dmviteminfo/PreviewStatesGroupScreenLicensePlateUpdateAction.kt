/*
 * File-private callback that ignores its plate string and changes nothing.
 */
package com.gardarel.checkout.dmviteminfo

private object PreviewStatesGroupScreenLicensePlateUpdateAction : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
