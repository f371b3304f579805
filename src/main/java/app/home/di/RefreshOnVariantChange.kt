/*
 * Mediator callback that ignores the new flag, because publishState rereads it anyway.
 */
package app.home.di

internal class RefreshOnVariantChange(private val viewModel: ReferralViewModel) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.publishState()
}
