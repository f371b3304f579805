/*
 * Single shared "checkout questionnaire" group used by the ScreenCO screens.
 */
package com.gardarel.logger.screens

object CheckoutQuestionnaireScreenGroup :
    ScreenGroup(screenGroupName = "checkout questionnaire")
