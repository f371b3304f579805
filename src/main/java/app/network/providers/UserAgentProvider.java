/*
 * Supplies a fixed user-agent string through Factory; every get call returns the same literal.
 */
package app.network.providers;

import inject.Factory;

public final class UserAgentProvider implements Factory {
    @Override
    public final Object get() {
        return "Persona/1.0 (Android) Inquiry/2.8.0";
    }

    public static final class UserAgentHolder {
        public static final UserAgentProvider INSTANCE = new UserAgentProvider();
    }
}
