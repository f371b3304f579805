package app.listing

private class IconUrlChangedLambda(
    private val viewModel: VariationActionsProvider,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // A null URL arrives at updateIconUrl as an empty string, never as null.
        viewModel.updateIconUrl(it.orEmpty())
    }
}
