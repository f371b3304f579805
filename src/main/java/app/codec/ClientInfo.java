/*
 * Immutable snapshot of client details, copied field by field from a ClientInfoBuilder at
 * construction. Later reassignments on the builder do not change an existing instance, but the
 * languages model is shared by reference. Any Boolean or Integer field the builder never set stays
 * null here.
 */
package app.codec;

public final class ClientInfo {
    public final String packageName;
    public final String versionName;
    public final String sessionId;
    public final String locale;
    public final DetailsModel languages;
    public final String deviceId;
    public final Boolean isDebug;
    public final Boolean isEnabled;
    public final Boolean isEmulator;
    public final Integer maxResults;
    public final Integer timeoutMillis;

    public ClientInfo(ClientInfoBuilder clientInfoBuilder) {
        this.packageName = clientInfoBuilder.packageName;
        this.versionName = clientInfoBuilder.versionName;
        this.sessionId = clientInfoBuilder.sessionId;
        this.locale = clientInfoBuilder.locale;
        this.languages = clientInfoBuilder.languages;
        this.deviceId = clientInfoBuilder.deviceId;
        this.isDebug = clientInfoBuilder.isDebug;
        this.isEnabled = clientInfoBuilder.isEnabled;
        this.isEmulator = clientInfoBuilder.isEmulator;
        this.maxResults = clientInfoBuilder.maxResults;
        this.timeoutMillis = clientInfoBuilder.timeoutMillis;
    }
}
