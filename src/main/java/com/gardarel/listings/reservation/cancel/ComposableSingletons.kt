/*
 * Holds four composable lambdas as stored values inside nested objects, so each one is created
 * once and can be passed around or invoked like any other @Composable () -> Unit. The first shows
 * a localized text string. The other three each build a fixed
 * HostCancelReservationPresenter.ScreenState with the same six cancellation options and hand it to
 * ScreenComposable together with an empty lambda. Those three differ only in the loading flag,
 * which option is marked selected, and the free-text reason fields. Every callback in them does
 * nothing, so interacting with the rendered screen changes no state.
 */
package com.gardarel.listings.reservation.cancel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.authentication.R

/**
 * Groups the stored lambdas and keeps no state of its own beyond the nested object. Kotlin
 * initializes the vals when that nested object is first accessed, not each time a lambda runs.
 */
internal object ComposableSingletons {


    /**
     * Keeps the four lambdas under one name; their internal modifier limits access to code in the
     * same module.
     */
    object HostCancelReservationFragmentKt {

        /**
         * Renders only the type_your_reason_here string resource. Because stringResource reads the
         * current configuration, this lambda must be invoked inside composition, and its text
         * follows the device locale.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Text(text = stringResource(R.string.type_your_reason_here))
        }

        /**
         * Not-loading sample. The first option, DidntMeetNeeds, is the only one marked selected.
         * isOtherReasonSelected is false and otherReasonText is null, which agrees with Other
         * being unselected. showCalendar is true with submitState null. The option descriptions
         * are literal English strings rather than resources, so unlike lambda_1 they do not change
         * with locale.
         */
        internal val lambda_2: @Composable () -> Unit = {
            ScreenComposable(
                HostCancelReservationPresenter.ScreenState(
                    isLoading = false,
                    options = listOf(
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "My space didn't meet renter's needs",
                            value = HostCancelReservationPresenter.HostCancellationReason.DidntMeetNeeds,
                            isSelected = true,
                            onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter no longer needs storage",
                            value = HostCancelReservationPresenter.HostCancellationReason.StorageNotNeeded,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter found storage elsewhere",
                            value = HostCancelReservationPresenter.HostCancellationReason.FoundStorageElseWhere,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter wants to live in my space",
                            value = HostCancelReservationPresenter.HostCancellationReason.RenterWantsToLive,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter wants to use my space as a workplace",
                            value = HostCancelReservationPresenter.HostCancellationReason.RenterWantsToWork,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "Other",
                            value = HostCancelReservationPresenter.HostCancellationReason.Other,
                            isSelected = false,
                            onClick = {}
                        )
                    ),
                    showCalendar = true,
                    onShowCalendar = {},
                    onSubmitClick = {},
                    submitState = null,
                    isOtherReasonSelected = false,
                    otherReasonText = null,
                    otherReasonTextChanged = {},

                    ),
                { })
        }

        /**
         * Same six options as lambda_2, but isLoading is true and the third option,
         * FoundStorageElseWhere, is the one marked selected. The rest of the state, including
         * showCalendar true and a null submitState, matches lambda_2. Rendering the two side by
         * side therefore isolates the effect of the loading flag and of moving the selection.
         */
        internal val lambda_3: @Composable () -> Unit = {
            ScreenComposable(
                HostCancelReservationPresenter.ScreenState(
                    isLoading = true,
                    options = listOf(
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "My space didn't meet renter's needs",
                            value = HostCancelReservationPresenter.HostCancellationReason.DidntMeetNeeds,
                            isSelected = false,
                            onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter no longer needs storage",
                            value = HostCancelReservationPresenter.HostCancellationReason.StorageNotNeeded,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter found storage elsewhere",
                            value = HostCancelReservationPresenter.HostCancellationReason.FoundStorageElseWhere,
                            isSelected = true, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter wants to live in my space",
                            value = HostCancelReservationPresenter.HostCancellationReason.RenterWantsToLive,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter wants to use my space as a workplace",
                            value = HostCancelReservationPresenter.HostCancellationReason.RenterWantsToWork,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "Other",
                            value = HostCancelReservationPresenter.HostCancellationReason.Other,
                            isSelected = false,
                            onClick = {}
                        )
                    ),
                    showCalendar = true,
                    onShowCalendar = {},
                    onSubmitClick = {},
                    submitState = null,
                    isOtherReasonSelected = false,
                    otherReasonText = null,
                    otherReasonTextChanged = {},
                ),
                { })
        }

        /**
         * Loading sample with Other selected. The isSelected flag on the Other option and
         * isOtherReasonSelected are separate fields, so both are set to true by hand here.
         * otherReasonText carries a non-null sample string so the free-text reason has content to
         * show. Changing which option is selected in a sample means updating isOtherReasonSelected
         * to match, since nothing in this construction derives one from the other.
         */
        internal val lambda_4: @Composable () -> Unit = {
            ScreenComposable(
                HostCancelReservationPresenter.ScreenState(
                    isLoading = true,
                    options = listOf(
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "My space didn't meet renter's needs",
                            value = HostCancelReservationPresenter.HostCancellationReason.DidntMeetNeeds,
                            isSelected = false,
                            onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter no longer needs storage",
                            value = HostCancelReservationPresenter.HostCancellationReason.StorageNotNeeded,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter found storage elsewhere",
                            value = HostCancelReservationPresenter.HostCancellationReason.FoundStorageElseWhere,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter wants to live in my space",
                            value = HostCancelReservationPresenter.HostCancellationReason.RenterWantsToLive,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "The renter wants to use my space as a workplace",
                            value = HostCancelReservationPresenter.HostCancellationReason.RenterWantsToWork,
                            isSelected = false, onClick = {}
                        ),
                        HostCancelReservationPresenter.SelectionOption(
                            desc = "Other",
                            value = HostCancelReservationPresenter.HostCancellationReason.Other,
                            isSelected = true,
                            onClick = {}
                        )
                    ),
                    showCalendar = true,
                    onShowCalendar = {},
                    onSubmitClick = {},
                    submitState = null,
                    isOtherReasonSelected = true,
                    otherReasonText = "I am out of station!",
                    otherReasonTextChanged = {},
                ),
                { })
        }
    }

}
