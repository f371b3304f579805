/*
 * The two states that the government ID step's list can show.
 */
package com.gardarel.profile.edit.flow.steps.govtid

sealed class ProfileGovtIdScreen {

    data class InitialScreen(val clickAction: () -> Unit) : ProfileGovtIdScreen()
    object SuccessScreen : ProfileGovtIdScreen()

}
