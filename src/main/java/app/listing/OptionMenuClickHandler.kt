/*
 * Passes the chosen DraftOption on to the variation row's own option-menu callback.
 */
package app.listing

class OptionMenuClickHandler(private val row: AddressRow.VariationRow) : Function1<DraftOption, Unit> {
    override fun invoke(option: DraftOption) {
        row.onOptionMenuClicked.invoke(option)
    }
}
