package app.rentals.edit

/** The rental details rows' clicks, handled by the screen (RentalDetailFragment). */
interface RentalDetailListener {
    fun openRental(listingId: Int)
    fun openMap(latitude: Double, longitude: Double)
    fun openInventory()
    /** Messages the host of the rental (the options row's message button). */
    fun refresh()
}
