/*
 * Java callers see these functions on LQLaunchModeKt, and isEditMode is true only for
 * EditListingMode.
 */
@file:JvmName("LQLaunchModeKt")

package com.gardarel.listings.questionnaire

fun LQLaunchMode.isEditMode() = this == LQLaunchMode.EditListingMode
