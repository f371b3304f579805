/*
 * Shared screen "congrats" in the checkout questionnaire group, without properties.
 */
package com.gardarel.logger.screens

object ScreenCOCongrats :
    Screen(
        screenName = "congrats",
        screenGroup = CheckoutQuestionnaireScreenGroup
    )
