package com.gardarel.rentals.rentalDetails

import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.gardarel.models.BookingStatus
import com.gardarel.js.R
import ui.epoxy.CornerConfiguration
import l60.K
import listings.listingName
import app.models.Money
import app.review.Success

/**
 * Builds every row of the rental detail screen from one reservation and its listing, then
 * publishes the list to the view model.
 */
class RentalDetailRowsLoader(
    private val listing: Listing,
    private val listingMetadataItems: List<ListingMetadataItem>,
    private val reservation: Reservation,
    private val viewModel: RentalDetailViewModel,
    private val review: Review,
    private val user: User,
    private val protectionPlanResponse: RentalProtectionPlanResponse?,
    private val sectionTitle: String?,
    private val isOwner: Boolean,
    private val reservationMetadata: List<ReservationMetadatum>,
    private val protectionPlanName: String?,
) {
    
    /**
     * Rows are collected into a local list and published once at the end, so observers never see a
     * partial screen.
     */
    suspend fun load(){
        val resources = viewModel.resources
        val items = ArrayList<RentalDetailItem>().apply {
            add(
                RentalDetailItem.TitleItem(
                    listing.imageUrl,
                    listingName(listing, listingMetadataItems),
                    listing.id
                )
            )
            
            if (reservation.isTerminalState) {
                add(
                    viewModel.buildReservationItem(
                        review,
                        user,
                        reservation,
                        isCompleted = true
                    )
                )
            }
            
            // Details
            val priceInfo = reservation.computePriceInfo
            // Only the first quote counts. With no quote the plan adds 0.
            val protectionPlan = protectionPlanResponse?.quotes?.firstOrNull()
            val protectionPlanCents = protectionPlan?.priceCents ?: 0
            val salesTaxCents = reservation.salesTaxCents ?: 0
            // The total is price plus protection plan plus sales tax, and a missing plan or tax
            // counts as 0. For example, 10000 + 1500 + 800 gives 12300. Without price info the
            // total is null and the row shows the unknown text.
            val totalAmount = priceInfo
                ?.let {
                    priceInfo.amount
                        .plus(protectionPlanCents)
                        .let(::Money)
                        .amount
                        .plus(salesTaxCents)
                        .let(::Money)
                }
            
            val rows = ArrayList<RentalDetailItem>().apply {
                add(RentalDetailItem.DetailsItem.ReservationStateRow(reservation.state.localizedLabel(resources)))
                add(RentalDetailItem.DividerItem(null))
                // A click handler is always passed, so the row renders as clickable, but only
                // owners get navigation to price details.
                add(RentalDetailItem.DetailsItem.MonthlyPriceRow(totalAmount?.format(2) ?: resources.getString(R.string.unknown), {
                    if (isOwner) {
                        viewModel.navigationEvents.value = RentalDetailsEvent.DismissEvent
                    }
                }))
                
                // Plain let, not ?.let, so the row can still appear with no quote. The plan row
                // needs an active state and one of: a quote, isNotFacility, or a decline flag in
                // the metadata.
                val planRow = protectionPlanResponse?.quotes?.firstOrNull().let {
                    if (reservation.isActiveState) {
                        val shouldShowPlanRow = it != null ||
                                viewModel.isNotFacility ||
                                reservationMetadata.firstOrNull {
                                    // This it is the metadatum, not the quote. toBoolean is true
                                    // only for "true", ignoring case.
                                    it.key == "protection_plan_decline"
                                }?.value?.toBoolean() == true
                        if (shouldShowPlanRow) {
                            // Without a quote the row shows the not-protected label.
                            val planName = it?.name ?: resources.getString(R.string.not_protected)
                            RentalDetailItem.DetailsItem.ProtectionPlanRow(
                                planName,
                                if (listing.customProtectionPlan == null) {
                                    {
                                        viewModel.navigationEvents.value = RentalDetailsEvent.GoToProtectionPlanInfo(viewModel.reservationId)
                                    }
                                } else null
                            )
                        } else null
                    } else null
                }
                // The divider is added only with the row, so no two dividers stack.
                if (planRow != null) {
                    add(RentalDetailItem.DividerItem(null))
                    add(planRow)
                }
                
                val statusRow = if (reservation.isActiveState) {
                    RentalDetailItem.DetailsItem.StatusRow(protectionPlanName ?: resources.getString(R.string.unknown), {
                        viewModel.navigationEvents.value = RentalDetailsEvent.GoToReservationEvent(reservation.reservationId)
                    })
                } else null
                
                add(RentalDetailItem.DividerItem(null))
                // The start date row shows a chevron only when a status row follows it.
                add(
                    RentalDetailItem.DetailsItem.StartDateRow(sectionTitle ?: resources.getString(R.string.unknown),
                        if (statusRow == null) {
                            CornerConfiguration.NoTrailingStyle
                        } else {
                            CornerConfiguration.ChevronTrailingStyle
                        }
                    )
                )
                
                if (statusRow != null) {
                    add(RentalDetailItem.DividerItem(null))
                    add(statusRow)
                }
            }.K()
            
            addAll(rows)
            
            val isSubsequentRental = reservation.isActiveState
            val isCancelable = reservation.isActiveState
            add(
                RentalDetailItem.OptionsItem(
                    listing.adjustedFees,
                    viewModel.reservationId,
                    isSubsequentRental,
                    {
                        viewModel.navigationEvents.value = RentalDetailsEvent.NavigateBackEvent
                    },
                    isCancelable,
                    listing.advancedListingConfig?.disableOptions != true,
                    {
                        viewModel.navigationEvents.value = RentalDetailsEvent.GoToReservationEvent(reservation.reservationId)
                    }
                )
            )
            
            add(RentalDetailItem.DividerItem(null))
            if (reservation.state == BookingStatus.Active) {
                add(viewModel.buildReservationItem(review, user, reservation, true))
            }
            add(RentalDetailItem.DividerItem(R.color.gray_50_dynamic))
            
            
            // Vehicle info
            if (viewModel.dmvInfoList.isNotEmpty()) {
                
                // Gives one line per vehicle, skipping blank fields and putting the plate in
                // parentheses. For example, 2019, Red, Honda, Civic, ABC123 becomes "2019 Red
                // Honda Civic (ABC123)". The final trim drops the last newline.
                val vehicleText = StringBuilder().apply {
                    viewModel.dmvInfoList.forEach {
                        val text: StringBuilder = StringBuilder().apply {
                            if (it.year?.isNotBlank() == true) append("${it.year} ")
                            if (it.color?.isNotBlank() == true) append("${it.color} ")
                            if (it.make?.isNotBlank() == true) append("${it.make} ")
                            if (it.model?.isNotBlank() == true) append("${it.model} ")
                            if (it.licensePlateNumber?.isNotBlank() == true) append("(${it.licensePlateNumber})")
                        }
                        append(text.toString().trim())
                        append('\n')
                    }
                }.toString().trim()
                // This shadows the constructor isOwner. Here it is only the active state.
                val isOwner = reservation.isActiveState
                add(
                    RentalDetailItem.VehicleItem(
                        vehicleText,
                        {
                            viewModel.navigationEvents.value = RentalDetailsEvent.GoToEditVehiclePage(
                                    viewModel.reservationId,
                                    listing
                                )
                        },
                        isOwner
                    )
                )
            }
            
            // Items
            if( listing.advancedListingConfig?.hideItems != true) {
                // A null description shows as empty text.
                val itemText = reservation.itemsDescription ?: ""
                // Editing needs both canEditItems and an active reservation.
                val isOwner = viewModel.canEditItems && reservation.isActiveState
                val isActive = reservation.isActiveState
                add(
                    RentalDetailItem.ItemsItem(itemText, {
                        viewModel.navigationEvents.value = RentalDetailsEvent.InitiateEmailDraft(
                                resources.getString(R.string.protection_plan_help_email_address),
                                "Updated Items (${reservation.reservationId})"
                            )
                    }, isOwner, isActive)
                )
            }
            
            val hostApprovalItem = viewModel.buildHostApprovalItem(reservation, listing)
            if( hostApprovalItem != null ){
                add(hostApprovalItem)
            }
        }
        
        viewModel.actionsLiveData.value = Success(items)
        
    }
    
    
}
