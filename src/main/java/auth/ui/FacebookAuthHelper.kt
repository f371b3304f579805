package auth.ui

import app.analytics.Logger2
import app.auth.AuthRepository
import app.navigation4.UserRepository2
import com.gardarel.authentication.session.FacebookLoginManagerProvider

/**
 * authRepository is only a constructor parameter and is not stored as a property.
 */
class FacebookAuthHelper(
    authRepository: AuthRepository,
    val sessionManager: UserRepository2,
    val logger: Logger2,
    val analyticsTracker: FacebookLoginManagerProvider
)
