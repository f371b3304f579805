/*
 * Typed wrapper over SharedPreferences holding auth, user and debug settings. Every write goes
 * through edit().apply(), so the in-memory value changes at once and the disk write happens later.
 * Properties map to fixed keys declared above the class, and enum-like values are stored by name
 * and read back with a fallback.
 */
package com.gardarel.repositories

import android.content.SharedPreferences
import android.util.Log

import com.gardarel.Environment
import com.gardarel.models.UserRole

import java.util.Locale

/**
 * Public keys let other classes use the generic set/get, as PlayStoreReviewHelper does with the
 * review flag.
 */
const val ACCESS_TOKEN = "Access-Token"
const val ACTIVE_USER_ROLE = "activeUserRole"
const val DEBUG_ENVIRONMENT = "debugEnvironment"
const val EMAIL = "email"
const val FCM_TOKEN = "fcmRegistrationToken"
const val INSURANCE_PROTECTION_ROW_DISMISSED = "insuranceProtectionRowDismissed"
const val HAS_SEEN_APP_REVIEW_PROMPT = "hasSeenAppReviewPrompt"
private const val BY_PASS_CACHE = "byPassCache"

private const val USER_ID = "user-id"

class Store(private val preferences: SharedPreferences) {
    val locale: Locale = Locale.US

    /**
     * In-memory only: while non-null it overrides userId on reads, but writes still go to the
     * stored id.
     */
    var impersonatedId: Int? = null

    /**
     * A null value removes the key in SharedPreferences.
     */
    fun set(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun set(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun set(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun set(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    /**
     * True while impersonatedId or the stored id is non-zero.
     */
    fun isLoggedIn() = userId != 0

    fun clearAuthData() {
        accessToken = null
        userId = 0
        fcmToken = null
        // Wipes every key in this preferences file, including role, environment and the review
        // flag; impersonatedId is untouched.
        preferences.edit().clear().apply()
    }

    var byPassCache: Boolean
        get() = preferences.getBoolean(BY_PASS_CACHE, false)
        set(value) {
            set(BY_PASS_CACHE, value)
        }

    var fcmToken: String?
        get() = preferences.getString(FCM_TOKEN, null)
        set(value) {
            set(FCM_TOKEN, value)
        }

    var email: String
        get() = preferences.getString(EMAIL, "") ?: ""
        set(value) {
            set(EMAIL, value)
        }

    private val environments = setOf(
        Environment.Staging,
        Environment.Live
    )

    var debugEnvironment: Environment
        get() = readDebugEnvironment()
        set(value) {
            Log.d("DebugEnv - update", value.name)
            preferences.edit().putString(DEBUG_ENVIRONMENT, value.name).apply()
        }

    /**
     * Unknown or missing names fall back to Staging, e.g. a stored "Live" reads as Live and any
     * other text as Staging.
     */
    private fun readDebugEnvironment(): Environment =
        preferences.getString(DEBUG_ENVIRONMENT, Environment.Staging.name)
            .orEmpty().also {
                Log.d("DebugEnv - read", "$it")
            }.let {
                environments.firstOrNull { e ->
                    e.name == it
                } ?: Environment.Staging
            }

    private val userRoles = setOf(
        UserRole.Host,
        UserRole.Renter
    )

    var activeRole: UserRole
        get() = readActiveUserRole()
        set(value) {
            preferences.edit().putString(ACTIVE_USER_ROLE, value.roleName).apply()
        }

    /**
     * Matches on roleName, defaulting to Host when missing or unrecognised.
     */
    private fun readActiveUserRole(): UserRole =
        preferences.getString(ACTIVE_USER_ROLE, UserRole.Host.roleName).orEmpty()
            .let { name ->
                userRoles.firstOrNull { it.roleName == name } ?: UserRole.Host
            }

    /**
     * A missing key reads as "", not null, so after clearAuthData this returns an empty string.
     */
    var accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, "")
        set(value) {
            set(ACCESS_TOKEN, value)
        }

    var userId: Int
        get() = impersonatedId ?: preferences.getInt(USER_ID, 0)
        set(value) {
            set(USER_ID, value)
        }
}
