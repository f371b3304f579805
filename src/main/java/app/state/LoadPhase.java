/*
 * Three-value load phase enum with a TYPE_INFO descriptor built from its Kotlin class through
 * Reflection, for code that needs the type at runtime.
 */
package app.state;

import kotlin.jvm.internal.Reflection;

import types.TypeInfo;

public enum LoadPhase {
    None,
    First,
    Other;

    public static final LoadPhase.LoadPhaseType TYPE_INFO = new LoadPhase.LoadPhaseType();

    public static final class LoadPhaseType extends TypeInfo<LoadPhase> {
        public LoadPhaseType() {
            super(Reflection.getOrCreateKotlinClass(LoadPhase.class));
        }
    }
}
