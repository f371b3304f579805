/*
 * Holds the error messages for name, email and password validation, plus an input-validation delay
 * constant.
 */
@file:JvmName("EmailLoginFragmentKt")

package com.gardarel.authentication.login

const val INVALID_NAME_ERROR = "Name cannot be empty."

const val INVALID_EMAIL_ERROR = "Please enter a valid email."

const val INVALID_PASSWORD_ERROR = "Password must be at least 8 characters."

const val INPUT_VALIDATION_DELAY = 2000L
