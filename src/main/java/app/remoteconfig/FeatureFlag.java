/*
 * Remote-config feature flag keys, each held by a singleton subclass. Every subclass passes one
 * fixed key string to the base constructor and exposes a shared INSTANCE. toString returns the
 * key, so a flag can be used directly where the key text is expected, such as string concatenation
 * or lookups keyed by String.valueOf. New flags follow the same shape: a final nested subclass, a
 * no-argument constructor supplying the key, and a static INSTANCE.
 */
package app.remoteconfig;

public abstract class FeatureFlag {

    /**
     * Exact text used to look the flag up. The keys mix snake_case and camelCase forms, and the
     * class names do not determine them: DarkThemeFlag uses "ffDarkTheme", and CommonSizesFlag
     * uses "lq_common_sizes_v2".
     */
    public final String key;

    /**
     * equals is not overridden, so two flags compare by identity. Another object built through a
     * public subclass constructor carries the same key but is not equal to INSTANCE, so
     * comparisons should use INSTANCE or the key.
     */
    public FeatureFlag(String key) {
        this.key = key;
    }

    /**
     * Final, so every flag prints as its key; for example, DarkThemeFlag.INSTANCE.toString()
     * returns "ffDarkTheme".
     */
    @Override
    public final String toString() {
        return this.key;
    }

    public static final class CommonSizesFlag extends FeatureFlag {
        /**
         * Shared instance, created when this nested class is first initialized. The other
         * subclasses follow the same pattern.
         */
        public static final CommonSizesFlag INSTANCE = new CommonSizesFlag();

        public CommonSizesFlag() {
            super("lq_common_sizes_v2");
        }
    }

    public static final class PriceFilterBarFlag extends FeatureFlag {
        public static final PriceFilterBarFlag INSTANCE = new PriceFilterBarFlag();

        public PriceFilterBarFlag() {
            super("price_filter_bar");
        }
    }

    public static final class ValuePropsFlag extends FeatureFlag {
        public static final ValuePropsFlag INSTANCE = new ValuePropsFlag();

        public ValuePropsFlag() {
            super("value_props");
        }
    }

    public static final class RentalDetailFlag extends FeatureFlag {
        public static final RentalDetailFlag INSTANCE = new RentalDetailFlag();

        public RentalDetailFlag() {
            super("ffRentalDetailNative");
        }
    }

    public static final class RenterQuickMoveInFlag extends FeatureFlag {
        public static final RenterQuickMoveInFlag INSTANCE = new RenterQuickMoveInFlag();

        public RenterQuickMoveInFlag() {
            super("ffRenterQuickMoveIn");
        }
    }

    public static final class CancelWindowFlag extends FeatureFlag {
        public static final CancelWindowFlag INSTANCE = new CancelWindowFlag();

        public CancelWindowFlag() {
            super("allowedHoursToCancelQuickMoveIn");
        }
    }

    public static final class FirebaseProductionFlag extends FeatureFlag {
        public static final FirebaseProductionFlag INSTANCE = new FirebaseProductionFlag();

        public FirebaseProductionFlag() {
            super("isFirebaseProduction");
        }
    }

    public static final class DarkThemeFlag extends FeatureFlag {
        public static final DarkThemeFlag INSTANCE = new DarkThemeFlag();

        public DarkThemeFlag() {
            super("ffDarkTheme");
        }
    }

    public static final class ProgressGamificationFlag extends FeatureFlag {
        public static final ProgressGamificationFlag INSTANCE = new ProgressGamificationFlag();

        public ProgressGamificationFlag() {
            super("lcf_progress_gamification");
        }
    }

    public static final class FacebookLoginFlag extends FeatureFlag {
        public static final FacebookLoginFlag INSTANCE = new FacebookLoginFlag();

        public FacebookLoginFlag() {
            super("facebook_existing_login");
        }
    }

    public static final class FacebookSignupFlag extends FeatureFlag {
        public static final FacebookSignupFlag INSTANCE = new FacebookSignupFlag();

        public FacebookSignupFlag() {
            super("facebook_new_signup");
        }
    }

    public static final class ProtectionPlanManagementFlag extends FeatureFlag {
        public static final ProtectionPlanManagementFlag INSTANCE = new ProtectionPlanManagementFlag();

        public ProtectionPlanManagementFlag() {
            super("native_protection_plan_management");
        }
    }

    public static final class PhoneValidationFlag extends FeatureFlag {
        public static final PhoneValidationFlag INSTANCE = new PhoneValidationFlag();

        public PhoneValidationFlag() {
            super("validate_phone_on_registration");
        }
    }

    public static final class ProtectionPlanDetailFlag extends FeatureFlag {
        public static final ProtectionPlanDetailFlag INSTANCE = new ProtectionPlanDetailFlag();

        public ProtectionPlanDetailFlag() {
            super("protection_plan_reservation_detail");
        }
    }

    /**
     * Named as a Key rather than a Flag, but built exactly like the other flags, with
     * "photos_in_messaging" as its key.
     */
    public static final class PhotoOptionKey extends FeatureFlag {
        public static final PhotoOptionKey INSTANCE = new PhotoOptionKey();

        public PhotoOptionKey() {
            super("photos_in_messaging");
        }
    }
}
