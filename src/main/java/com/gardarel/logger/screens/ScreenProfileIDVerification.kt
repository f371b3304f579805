/*
 * Singleton Screen with text "id verification launch", filed under
 * ListingQuestionnaireScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenProfileIDVerification: Screen("id verification launch", ListingQuestionnaireScreenGroup)
