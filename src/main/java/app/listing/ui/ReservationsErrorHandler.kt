package app.listing.ui

/** On error, reloads every known address page and refreshes the reservations when more pages remain. */
internal class ReservationsErrorHandler(
    private val viewModel: ReservationsTabViewModel
) : Function1<Throwable, Unit> {
    /**
     * The throwable is not read; every address page already in addressPages is reloaded.
     */
    override fun invoke(t: Throwable) {
        viewModel.addressPages.keys.forEach { addressId ->
            viewModel.loadAddressPage(addressId)
        }
        val addressData = viewModel.reservationsByAddressResponse.value?.data ?: return
        // A null pageInfo skips the refresh.
        if (addressData.pageInfo?.hasNextPage == true)
            viewModel.refreshReservations(false, false)
    }
}
