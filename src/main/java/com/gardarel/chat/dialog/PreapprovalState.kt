/*
 * Preapproval states the chat can show; states that offer an action carry the click callback to
 * run, and NoPreapproval offers none. Data-class equality compares these lambdas by identity.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Preapproval

sealed class PreapprovalState {
    data class HostEligibleButNotApproved(val preApproveClickAction: () -> Unit) :
        PreapprovalState()

    data class HostAlreadyApproved(
        val approval: Preapproval,
        val revokeApprovalClickAction: () -> Unit
    ) : PreapprovalState()

    data class RenterAlreadyApproved(
        val approval: Preapproval,
        val reserveClickAction: () -> Unit
    ) : PreapprovalState()

    object NoPreapproval : PreapprovalState()
}
