/*
 * Builds the initial checkout state for one listing once its data has loaded. It then hands either
 * a full CheckoutState or a Failure to checkoutState. loadData waits for the session, asks
 * CheckoutHelper for twelve results and sorts them into four outcomes: the listing is reservable
 * and all data is ready, the server says it cannot be reserved, the listing is unpublished or
 * already reserved, or some load failed. When express details are present they fill the duration,
 * storage, contact and protection values. Otherwise those values come from answers stored by the
 * rental questionnaire. The three unavailable outcomes also pass true to unavailableFlag.
 */
package com.gardarel.checkout.initial

import android.content.res.Resources
import androidx.lifecycle.J_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.checkout.CheckoutState
import com.gardarel.checkout.ContactDetailsState
import com.gardarel.checkout.ProtectionSelection
import com.gardarel.models.ListingStatus
import com.gardarel.models.StorageClassInfo
import com.gardarel.models.StorageDomainNW
import com.gardarel.models.UserMetadataItem
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.checkouthelper.CheckoutHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Resource.DataSource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse
import com.gardarel.repositories.network.fee.FeeInfo
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import kotlinx.coroutines.launch
import session.SessionManager

/**
 * listingId is the key used to load data, while listingId2 and listingNumber are only copied into
 * the resulting CheckoutState. checkoutState and unavailableFlag are public, so code outside the
 * view model works with the same instances this class writes to.
 */
class COInitialLoadingViewModel(
    private val checkoutHelper: CheckoutHelper,
    private val rentalQuestionnaireHelper: RentalQuestionnaireHelper,
    private val resources: Resources,
    private val sessionManager: SessionManager,
    private val listingId: String,
    private val listingNumber: Int?,
    private val listingId2: String?,
    val checkoutState: J_2<Resource<CheckoutState>>,
    val unavailableFlag: J_2<Boolean>,
) : ViewModel() {

    /**
     * Can be called more than once. Work only starts when checkoutState.d() returns null or a
     * Failure, so a second call after a non-failure value does nothing and a call after an error
     * retries.
     */
    fun loadData() {
        viewModelScope.launch {
            val currentState = checkoutState.d()
            if (currentState != null && currentState !is Failure) return@launch
            // The session has to finish initializing before any loading starts, because the loads
            // below run in the same coroutine after this point.
            sessionManager.awaitInitialization()

            AuthProviderHelper.postLoading(null, checkoutState)

            // The lambda destructures the twelve results in their declared order, so reordering
            // the names here would silently swap values. Each outcome calls checkoutState.i once,
            // but only if its conditions match. If express data is a Success with a null
            // reservable and the listing is published and unreserved, no branch runs.
            checkoutHelper.loadCheckoutData(viewModelScope, listingId) { (listing, reservations, users, metadata, availabilityDates, storageDomains, hasPaymentMethod, userMetadata, organizations, locationTosData, feeInfo, expressCheckoutDataResponse) ->
                if (listing is Success &&
                    listing.data.status == ListingStatus.Published &&
                    reservations is Success && reservations.data.isEmpty() &&
                    expressCheckoutDataResponse is Success &&
                    expressCheckoutDataResponse.data.reservable == true
                ) {
                    // userMetadata and feeInfo are the only results allowed to be null. The other
                    // loads must all be Success before the state is built.
                    if (users is Success &&
                        metadata is Success &&
                        availabilityDates is Success &&
                        storageDomains is Success &&
                        (userMetadata is Success || userMetadata == null) &&
                        organizations is Success &&
                        locationTosData is Success &&
                        (feeInfo is Success || feeInfo == null)
                    ) {
                        val listingWithFeatures = listing.data
                        val user = users.data
                        val metadataItem = metadata.data
                        val localDates = availabilityDates.data
                        val storageDomainList = storageDomains.data
                        // This cast cannot fail, because the check above allows only Success or
                        // null for userMetadata. The same reasoning covers the feeInfo cast below.
                        val userMetadataList = (userMetadata as Success<List<UserMetadataItem>>?)?.data
                        val orgList = organizations.data
                        val tosData = locationTosData.data
                        val feeInfoValue = (feeInfo as Success<FeeInfo>?)?.data
                        val buildCheckoutResponse = expressCheckoutDataResponse.data

                        val expressDetails = buildCheckoutResponse.expressDetails
                        val startDate = checkoutHelper.resolveStartDate(
                            listing = listingWithFeatures,
                            availabilityDates = localDates,
                            expressCheckoutData = expressDetails
                        )

                        // Without express details the answers stored from the rental questionnaire are used.
                        val duration = if (expressDetails != null) {
                            expressDetails.duration
                        } else {
                            // A blank stored string is treated the same as no stored value, so the
                            // screen starts with a null duration.
                            val storedDuration = rentalQuestionnaireHelper.preferences.getString("checkout-duration-v1", null)
                            if (storedDuration.isNullOrBlank()) null else storedDuration
                        }

                        val advancedConfig = listingWithFeatures.advancedConfig
                        val reservationStoring = if (expressDetails != null) {
                            expressDetails.reservationStoring
                        } else {
                            val storedStoring = rentalQuestionnaireHelper.preferences.getString("checkout-storage-v1", null)
                            // A locked storage selection ignores any stored storage answer. This
                            // lets the listing's configuration win over the questionnaire answer.
                            if (storedStoring.isNullOrBlank() || advancedConfig?.storageSelectionLocked == true) null else storedStoring
                        }

                        val vehicleContainsItems = if (expressDetails != null) {
                            expressDetails.vehicleContainsItems
                        } else if (!reservationStoring.isNullOrBlank() && listingWithFeatures.hasStorageClasses == true) {
                            rentalQuestionnaireHelper.preferences.sharedPreferences.getBoolean("items-contained-in-vehicle", false)
                        } else {
                            null
                        }

                        val selectedQuoteId = buildCheckoutResponse.expressDetails?.selectedQuoteId

                        val preselectPolicy = buildCheckoutResponse.expressDetails?.protectionPlanPolicy
                        // The quote is matched against the previously chosen quote id. For
                        // example, if the quotes have ids A and B and the selected id is B, the
                        // quote with id B is used.
                        val preselectQuote = preselectPolicy?.quotes?.firstOrNull { it.quoteId == selectedQuoteId }
                        val selectedProtection = when {
                            // Has a policy and got a match to the prior quote selected
                            preselectPolicy != null && selectedQuoteId != null && preselectQuote != null ->
                                ProtectionSelection.Selected(
                                    policyId = preselectPolicy.policyId,
                                    policyName = preselectPolicy.policyName,
                                    quoteId = preselectQuote,
                                )

                            // Express checkout without a matching policy-quote pair stays Unselected.
                            buildCheckoutResponse.expressCheckout == true ->
                                ProtectionSelection.Unselected

                            // Otherwise let's just default to declined.
                            else ->
                                ProtectionSelection.Declined
                        }

                        // Only the first organization in the list is used as the active one. An
                        // empty list gives null.
                        val orgInfo = orgList.firstOrNull()

                        // The fees come only from the first adjusted fee entry. This is null when
                        // fee info is missing or has no adjusted fees.
                        val cFees = feeInfoValue?.adjustedFees?.firstOrNull()?.items
                        // The chosen policy itself becomes the quotes response. Without express
                        // details or a policy, the response is a Failure carrying the generic
                        // error string.
                        val predefinedProtectionPlan: Resource<AvailableQuotesResponse> =
                            preselectPolicy?.let {
                                Success(it, DataSource.Idle)
                            } ?: Failure(resources.getString(R.string.response_error))

                        // Secondary contact fields are only prefilled from express details.
                        // Otherwise every field of ContactDetailsState below is null.
                        val secondaryContactInfo = if (expressDetails != null) {
                            expressDetails.secondaryContactInfoNW?.contactInfo
                        } else {
                            null
                        }

                        val expressCheckoutContactDetailsState = ContactDetailsState(
                            firstName = secondaryContactInfo?.firstName,
                            lastName = secondaryContactInfo?.lastName,
                            email = secondaryContactInfo?.email,
                            phoneNumber = secondaryContactInfo?.phone,
                            streetName = secondaryContactInfo?.street,
                            apartmentNumber = secondaryContactInfo?.unit,
                            city = secondaryContactInfo?.city,
                            zipCode = secondaryContactInfo?.postalCode,
                        )

                        // Storage domains are dropped when hasStorageClasses is false or null. As
                        // a result, the pair filter below then matches nothing.
                        val availableStorageDomains: List<StorageDomainNW>? = if (listingWithFeatures.hasStorageClasses == true) {
                            storageDomainList
                        } else null

                        val storageClassInfoList: List<StorageClassInfo>? = if (expressDetails != null) {
                            // Quiz entries that toStorageClassInfo turns into null are skipped. If
                            // quizFlowData is null, the whole list is null.
                            expressDetails.quizFlowData?.mapNotNull {
                                rentalQuestionnaireHelper.toStorageClassInfo(classInfo = it)
                            }
                        } else {
                            val combinedClassInfoList = rentalQuestionnaireHelper.getCombinedClassInfoList()
                            // Every (domain, class) value pair offered by the listing's storage domains
                            val domainClassPairs = availableStorageDomains.orEmpty().flatMap { sDomain ->
                                sDomain.classes.map { sClass ->
                                    sDomain.value to sClass.value
                                }
                            }
                            // Only combined class infos whose domain and class values both equal
                            // one of the pairs are kept.
                            combinedClassInfoList.filter { classInfo ->
                                domainClassPairs.any { (domainName, className) ->
                                    classInfo.domainValue == domainName && classInfo.classValue == className
                                }
                            }.let {
                                // When storage selection is locked, items-area entries are removed
                                // and the first remaining entry is dropped. For example, [X, Y
                                // (items area), Z] becomes [X, Z] and then [Z].
                                if (advancedConfig?.storageSelectionLocked == true) {
                                    it.filter { classInfo ->
                                        !classInfo.isItemsArea()
                                    }.drop(1)
                                } else {
                                    it
                                }
                            }
                        }

                        // When there are no fee items, fees stays null rather than becoming a
                        // Failure, unlike quotesResponse.
                        val selectedFees = if (cFees != null) Success(cFees, DataSource.Idle) else null
                        // loading is false and the validation errors start empty, so the built
                        // state comes out ready with no errors.
                        checkoutState.i(
                            Success(CheckoutState(
                                duration = duration,
                                reservationStoring = reservationStoring,
                                vehicleContainsItems = vehicleContainsItems,
                                liabilityProtectionSelection = selectedProtection,
                                secondaryContactInfo = expressCheckoutContactDetailsState,
                                minStartDate = rentalQuestionnaireHelper.getMinStartDate(
                                    listingWithFeatures,
                                    expressDetails,
                                ),
                                maxStartDate = rentalQuestionnaireHelper.getMaxStartDate(
                                    listingWithFeatures,
                                    expressDetails,
                                ),
                                hasPaymentMethod = hasPaymentMethod,
                                startDate = startDate,
                                listing = listingWithFeatures,
                                listingMetadata = metadataItem,
                                availabilityDates = localDates,
                                storageDomains = availableStorageDomains,
                                storageClassInfoList = storageClassInfoList,
                                legalDocuments = tosData,
                                userMetadata = userMetadataList,
                                user = user,
                                activeOrganization = orgInfo,
                                listingId = listingId2,
                                listingNumber = listingNumber,
                                expressCheckoutData = buildCheckoutResponse,
                                quotesResponse = predefinedProtectionPlan,
                                fees = selectedFees,
                                loading = false,
                                validationErrors = emptyList(),
                            ), DataSource.Idle),
                        )
                    } else if (users is Failure
                        || metadata is Failure
                        || availabilityDates is Failure
                        || storageDomains is Failure
                        || userMetadata is Failure
                        || organizations is Failure
                        || locationTosData is Failure
                        || feeInfo is Failure
                    ) {
                        // Reached when at least one secondary load failed. The express response
                        // passed in here is known to be a Success.
                        checkoutState.i(RefreshCoordinator.combineErrors(users, metadata, availabilityDates, storageDomains, userMetadata, organizations, locationTosData, feeInfo, expressCheckoutDataResponse))
                    } else {
                        // Reached when nothing failed but some required result is neither Success
                        // nor Failure, or is null where null is not allowed. The generic error
                        // string is used in that case.
                        checkoutState.i(Failure(resources.getString(R.string.response_error)))
                    }
                } else if (expressCheckoutDataResponse is Success &&
                    expressCheckoutDataResponse.data.reservable == false
                ) {
                    // The flag is set before the error state is passed on, in all three
                    // unavailable outcomes.
                    unavailableFlag.i(true)
                    // Each refusal reason has its own message. Archived listings, already reserved
                    // listings, a null reason and any other reason all share the same "no longer
                    // available" string.
                    val errorMessage = when (expressCheckoutDataResponse.data.reason) {
                        ExpressCheckoutDataResponse.ExpressCheckoutReason.CANT_RESERVE_OWN_LISTING -> resources.getString(R.string.c2rent_text_unable_rent_own_listing_message)
                        ExpressCheckoutDataResponse.ExpressCheckoutReason.CANT_RESERVE_WHILE_SUSPENDED -> resources.getString(R.string.c2rent_text_unable_rent_relisting_message)
                        ExpressCheckoutDataResponse.ExpressCheckoutReason.CANT_RESERVE_ARCHIVED_LISTING -> resources.getString(R.string.o2unsub_text_listing_no_longer_unavailable)
                        ExpressCheckoutDataResponse.ExpressCheckoutReason.CANT_RESERVE_SUSPENDED_HOST -> resources.getString(R.string.c2rent_text_unable_rent_account_suspended)
                        ExpressCheckoutDataResponse.ExpressCheckoutReason.CANT_RESERVE_ALREADY_RESERVE -> resources.getString(R.string.o2unsub_text_listing_no_longer_unavailable)
                        ExpressCheckoutDataResponse.ExpressCheckoutReason.CANT_RESERVE_RENTER_ALREADY_RESERVED -> resources.getString(R.string.c2rent_text_unable_rent_already_have_parking)
                        null -> resources.getString(R.string.o2unsub_text_listing_no_longer_unavailable)
                        else -> resources.getString(R.string.o2unsub_text_listing_no_longer_unavailable)
                    }
                    checkoutState.i(Failure(
                        errorCallback = errorMessage
                    ))
                } else if ((listing is Success && listing.data.status != ListingStatus.Published) ||
                    (reservations is Success && reservations.data.isNotEmpty())
                ) {
                    // This is reached when the server did not refuse, but the listing is
                    // unpublished or already has reservations.
                    unavailableFlag.i(true)
                    checkoutState.i(Failure(
                        errorCallback = resources.getString(R.string.o2unsub_text_listing_no_longer_unavailable)
                    ))
                } else if (listing is Failure
                    || reservations is Failure
                    || expressCheckoutDataResponse is Failure
                ) {
                    // Only these three results are combined here, because the secondary loads play
                    // no part in deciding whether the listing is available.
                    checkoutState.i(RefreshCoordinator.combineErrors(listing, reservations, expressCheckoutDataResponse))
                }
            }
        }
    }
}
