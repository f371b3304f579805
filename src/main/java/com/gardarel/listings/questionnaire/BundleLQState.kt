/*
 * Bundles a nullable server LQState, a current LQState and two Users into one Parcelable through
 * @Parcelize.
 */
package com.gardarel.listings.questionnaire

import android.os.Parcelable
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.LQState
import kotlinx.parcelize.Parcelize

@Parcelize data class BundleLQState(
    val serverLQState: LQState?,
    val lqState: LQState,
    val user: User, val userAtLaunch: User,
): Parcelable
