/*
 * Defines the closed set of row kinds on a rental details screen, each carrying the data and click
 * callbacks its view needs. TitledRow groups title-and-content rows that share a trailing corner
 * style and a top-divider choice. The other subtypes describe rating input, actions, location,
 * title, inventory and dividers. Because the class is sealed, a when over these types can be
 * checked for completeness.
 */
package com.gardarel.rentals.rentalDetails

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.gardarel.js.R
import ui.epoxy.CornerConfiguration

sealed class RentalDetailsRow {

  /**
   * By default a row gets a chevron trailing style and a top divider. Subclasses override the open
   * properties and pass the same values up, and only StatusRow and StartDateRow turn the divider
   * off.
   */
  sealed class TitledRow(
    @StringRes open val titleRes: Int,
    open val content: String,
    open val onClick: (() -> Unit)? = null,
    open val cornerConfiguration: CornerConfiguration = CornerConfiguration.ChevronTrailingStyle,
    val showTopDivider: Boolean = true
  ) : RentalDetailsRow() {

    /**
     * Has no onClick, so a status row is never clickable, and it uses a rounded-top style with no
     * trailing element.
     */
    data class StatusRow(
      @StringRes override val titleRes: Int = R.string.status,
      override val content: String
    ) : TitledRow(
      titleRes,
      content,
      cornerConfiguration = CornerConfiguration.NoTrailingRoundedTopStyle,
      showTopDivider = false
    )

    /**
     * The caller must choose the corner style, since this row has no default for it.
     */
    data class StartDateRow(
      @StringRes override val titleRes: Int = R.string.start_date,
      override val content: String,
      override val cornerConfiguration: CornerConfiguration
    ) : TitledRow(titleRes, content, cornerConfiguration = cornerConfiguration, showTopDivider = false)

    /**
     * Unlike MonthlyPriceRow and ProtectionPlanRow, this row uses NoTrailingStyle instead of the
     * chevron default.
     */
    data class NextPaymentRow(
      @StringRes override val titleRes: Int = R.string.next_payment,
      override val content: String,
      override val onClick: (() -> Unit)?
    ) : TitledRow(titleRes, content, onClick, cornerConfiguration = CornerConfiguration.NoTrailingStyle)

    data class MonthlyPriceRow(
      @StringRes override val titleRes: Int = R.string.monthly_price,
      override val content: String,
      override val onClick: (() -> Unit)?
    ) : TitledRow(titleRes, content, onClick)

    data class ProtectionPlanRow(
      @StringRes override val titleRes: Int = R.string.protection_plan,
      override val content: String,
      override val onClick: (() -> Unit)?
    ) : TitledRow(titleRes, content, onClick)
  }

  data class RatingInputRow(
    val currentStarSelection: Int,
    val hostProfilePhoto: String?,
    val showIndicator: Boolean,
    val showTopDivider: Boolean,
    val showBottomDivider: Boolean,
    val rowClick: () -> Unit,
    val onStarSelected: (index: Int) -> Unit
  ) : RentalDetailsRow()

  data class RentalAction(
    val hostId: Int,
    val reservationId: Int,
    val showNextStepButton: Boolean,
    val nextStepClickAction: () -> Unit,
    val showCancelButton: Boolean,
    val showMessageHostButton: Boolean,
    val cancelButtonClickAction: () -> Unit
  ) : RentalDetailsRow()

  /**
   * latLng may be null, and RentalLocationModel then places no map position and attaches no
   * address click.
   */
  data class RentalLocation(
    val address: String,
    val latLng: LatLng?,
    val addressClickable: Boolean
  ) : RentalDetailsRow()

  data class RentalTitle(
    val coverPhotoUrl: String,
    val title: String,
    val listingId: Int
  ) : RentalDetailsRow()

  data class RentalStorageItems(
    val inventory: String,
    val showProtectionPlanText: Boolean,
    val showEditButton: Boolean,
    val onProtectionEmailClicked: () -> Unit
  ) : RentalDetailsRow()

  data class RentalVehicleItems(
    val inventory: String,
    val showEditButton: Boolean,
    val onEditVehicleInfoClicked: () -> Unit
  ) : RentalDetailsRow()

  data class Divider(@ColorRes val color: Int = R.color.gray_10_dynamic) : RentalDetailsRow()
}
