/*
 * Answers two separate questions about a host string: whether it is allowed and whether it is
 * blocked.
 */
package app.navigation4;

public interface UrlPolicy {
    boolean isAllowedHost(String host);
    boolean isBlockedHost(String host);
}
