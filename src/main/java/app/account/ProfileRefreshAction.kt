package app.account

internal suspend fun AccountViewModel.ProfileRefreshAction() {
    // While loading, the cache is cleared before SwitchRoleClickedEvent is sent. Otherwise
    // the session is signed out before LogOutClickedEvent.
    if (sessionManager.isLoading()) {
        sessionManager.clearCache()
        eventChannel.setValue(AccountViewModel.AccountEvent.SwitchRoleClickedEvent)
    } else {
        sessionManager.refreshPreferences()
        eventChannel.setValue(AccountViewModel.AccountEvent.LogOutClickedEvent)
    }
}
