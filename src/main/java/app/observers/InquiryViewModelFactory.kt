package app.observers

import app.reservation.delay.CheckoutViewModel
import app.links.InquiryDataBundle
import app.viewmodel.InitializerViewModelFactoryBuilder

class InquiryViewModelFactory(
    val viewModel: CheckoutViewModel.ViewModelFactory,
    val inquiryDataBundle: InquiryDataBundle,
    val isIntentTimedOut: Boolean
) : (InitializerViewModelFactoryBuilder) -> CheckoutViewModel{

    /**
     * The builder argument is unused. The view model depends only on the captured bundle and
     * timeout flag.
     */
    override fun invoke(p1: InitializerViewModelFactoryBuilder): CheckoutViewModel = viewModel.create(
        inquiryDataBundle = inquiryDataBundle,
        isIntentTimedOut = isIntentTimedOut
    )

}
