/*
 * Three alert states, each carrying its lowercase snake_case string key.
 */
package com.gardarel.models

public enum class HostQualityAlertStatus(
    public val key: String
) {
    WARNING(key = "warning"),
    AT_RISK(key = "at_risk"),
    SUSPENDED(key = "suspended")
}
