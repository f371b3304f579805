/*
 * Wraps SharedPreferences to read and write session values (token, user id, impersonated id, role,
 * email) and flags such as the review prompt key.
 */
package app.review

import android.content.SharedPreferences
import com.gardarel.models.UserRole
import java.util.Locale
import environment.AppEnvironment

private const val ACCESS_TOKEN_KEY = "Access-Token"
private const val USER_ID_KEY = "user-id"
private const val FCM_REGISTRATION_TOKEN = "fcmRegistrationToken"
private const val ACTIVE_USER_ROLE = "activeUserRole"
private const val EMAIL_KEY = "email"
private const val IMPERSONATED_USER_ID_KEY = "impersonatedUserId"

class UserPreferences(val prefs: SharedPreferences) {

  fun readString(key: String) = prefs.getString(key, null)

  /**
   * The final clear() removes every key in these preferences, including the review-prompt flag, so
   * the prompt can show again after logout.
   */
  fun clearSession() {
    saveString(ACCESS_TOKEN_KEY, null)
    prefs.edit().putInt(USER_ID_KEY, 0).apply()
    saveString(FCM_REGISTRATION_TOKEN, null)
    prefs.edit().clear().apply()
  }

  /**
   * Returns an empty string rather than null when no token is stored, since saving null removes
   * the key.
   */
  fun getAccessToken(): String? = prefs.getString(ACCESS_TOKEN_KEY, "")

  /**
   * A missing or unmatched role name falls back to Host, so a stored "Admin" yields UserRole.Host.
   */
  fun getActiveUserRole(): UserRole = prefs
    .getString(ACTIVE_USER_ROLE, "Host")
    .orEmpty()
    .let { roleName -> userRoles.firstOrNull { it.roleName == roleName } ?: UserRole.Host }

  fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

  fun getEmail(): String = prefs.getString(EMAIL_KEY, "").orEmpty()

  fun getImpersonatedUserId(): Int? = readString(IMPERSONATED_USER_ID_KEY)?.let { it.toIntOrNull() }

  /**
   * An impersonated id takes priority; a non-numeric stored value gives null and falls through to
   * the stored user id, which defaults to 0.
   */
  fun getUserId(): Int = getImpersonatedUserId() ?: prefs.getInt(USER_ID_KEY, 0)

  /**
   * Zero means no user, so impersonating any nonzero id also counts as logged in.
   */
  fun isLoggedIn(): Boolean = getUserId() != 0

  fun setUserId(userId: Int) = prefs.edit().putInt(USER_ID_KEY, userId).apply()

  fun setImpersonatedUserId(userId: Int?) = saveString(IMPERSONATED_USER_ID_KEY, userId?.toString())

  fun saveString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

  fun saveBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

  fun setActiveUserRole(role: UserRole): Unit = prefs
    .edit()
    .putString(ACTIVE_USER_ROLE, role.roleName)
    .apply()

  val locale: Locale = Locale.US

  val environments = setOf(AppEnvironment.DebugAppEnvironment, AppEnvironment.ReleaseAppEnvironment)

  val userRoles = setOf(UserRole.Host, UserRole.Renter)
}
