package app.referral3

// Emits an event that opens the URL provided by the view model's URL helper.
class ScreenInitializer(
    private val viewModel: HowItWorksViewModel
) : () -> Unit {

    /**
     * The URL is fetched on each click, not when the object is built. LiveData requires setting
     * value on the main thread.
     */
    override fun invoke() {
        viewModel.events.value =
            HowItWorksViewModel.ViewModelEvent.LaunchCustomerChromeTab(viewModel.neighborURLHelper.referralProgramUrl())
    }

}
