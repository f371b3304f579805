/*
 * Lists the kinds of startup prompt, each tied to the string key that StartUpPromptData compares
 * with its prompt_type value.
 */
package com.gardarel.repositories.network.bff

enum class StartUpPromptType(val key: String) {
    DISINTERMEDIATION_SUSPENSION("disintermediation_suspension"),
    HOST_QUALITY("host_quality"),
    UPDATE_APP("update_app"),
    SUBMIT_REVIEW("submit_review"),
    /**
     * Lookup goes by key only, so a constant whose name differs from its key, like this one, still
     * matches.
     */
    HOST_CALENDAR_INTRO("unavailability_calendar"),
    GOOGLE_MAP_APPLICATION("google_map_application"),
    PUSH_NOTIFICATION_PERMISSIONS("push_notification_permissions"),
    LOCAL_MISSING_AUTH_DATA("local_missing_auth_data_prompt"),
    SUBMIT_PLAY_STORE_REVIEW("submit_app_store_review")
}
