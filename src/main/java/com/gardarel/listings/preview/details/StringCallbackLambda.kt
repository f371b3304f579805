/*
 * Binds a fixed string so that invoking it passes that string to onValueChanged.
 */
package com.gardarel.listings.preview.details

private class StringCallbackLambda(
    private val onValueChanged: (String) -> Unit,
    private val value: String
): () ->Unit {
    override operator fun invoke() = onValueChanged.invoke(value)

}
