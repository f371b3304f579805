/*
 * Mutable holder for ClientInfo fields, filled by direct assignment. Any field left unset becomes
 * null in the built ClientInfo.
 */
package app.codec;

public final class ClientInfoBuilder {
    public String packageName;
    public String versionName;
    public String sessionId;
    public String locale;
    public DetailsModel languages;
    public String deviceId;
    public Boolean isDebug;
    public Boolean isEnabled;
    public Boolean isEmulator;
    public Integer maxResults;
    public Integer timeoutMillis;

    public ClientInfoBuilder() {
    }
}
