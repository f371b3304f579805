package com.gardarel.authentication.session

/** Clears the stored session data during logout. */
internal suspend fun SessionManagerImpl.logoutCompletion() {
    sessionStore.clear()
}
