/*
 * Names profile attribute keys as string constants, one final nested subclass per key. Each
 * subclass passes its fixed key string to the base constructor and exposes a shared INSTANCE, so
 * callers read the key through INSTANCE.name.
 */
package app.models;

/**
 * Keys of the user profile attributes.
 */

public abstract class ProfileAttributeKey {
	/**
	 * The key string is the only state; the class defines no equals, so two instances compare by
	 * identity even when their names match.
	 */
	public final String name;

	/**
	 * Stores name without checks, so a null passes straight into the field.
	 */
	public ProfileAttributeKey(String name) {
		this.name = name;
	}

	/**
	 * Every nested key follows this pattern: a public constructor hard-coding the name, plus a
	 * static INSTANCE created when the subclass is first initialized. Adding a key means adding
	 * another such subclass with a distinct string.
	 */
	static public final class HostOnboardingVideoViewsKey extends ProfileAttributeKey {
		static public final HostOnboardingVideoViewsKey INSTANCE = new HostOnboardingVideoViewsKey();
		public HostOnboardingVideoViewsKey() { super("host_onboarding_video_views"); }
	}

	static public final class HostOnboardingCompleteKey extends ProfileAttributeKey {
		static public final HostOnboardingCompleteKey INSTANCE = new HostOnboardingCompleteKey();
		public HostOnboardingCompleteKey() { super("host_onboarding_complete"); }
	}

	static public final class AdIdKey extends ProfileAttributeKey {
		static public final AdIdKey INSTANCE = new AdIdKey();
		public AdIdKey() { super("adid"); }
	}

	static public final class TopHostStatusKey extends ProfileAttributeKey {
		static public final TopHostStatusKey INSTANCE = new TopHostStatusKey();
		public TopHostStatusKey() { super("current_top_host_status"); }
	}

	static public final class InviteBountyVersionKey extends ProfileAttributeKey {
		static public final InviteBountyVersionKey INSTANCE = new InviteBountyVersionKey();
		public InviteBountyVersionKey() { super("invite_bounty_version"); }
	}

	static public final class InquiryStatusKey extends ProfileAttributeKey {
		static public final InquiryStatusKey INSTANCE = new InquiryStatusKey();
		public InquiryStatusKey() { super("inquiry_status"); }
	}

	static public final class QmiEligibleKey extends ProfileAttributeKey {
		static public final QmiEligibleKey INSTANCE = new QmiEligibleKey();
		public QmiEligibleKey() { super("qmi_eligible"); }
	}

	static public final class ScheduledDeleteKey extends ProfileAttributeKey {
		static public final ScheduledDeleteKey INSTANCE = new ScheduledDeleteKey();
		public ScheduledDeleteKey() { super("scheduled_to_delete_at"); }
	}

	static public final class TermsAcceptedKey extends ProfileAttributeKey {
		static public final TermsAcceptedKey INSTANCE = new TermsAcceptedKey();
		public TermsAcceptedKey() { super("terms_of_service_accepted"); }
	}

	static public final class ElevatedHostStandardsKey extends ProfileAttributeKey {
		static public final ElevatedHostStandardsKey INSTANCE = new ElevatedHostStandardsKey();
		public ElevatedHostStandardsKey() { super("ab_elevated_host_standards"); }
	}

	static public final class MeltaFenRangeKey extends ProfileAttributeKey {
		static public final MeltaFenRangeKey INSTANCE = new MeltaFenRangeKey();
		public MeltaFenRangeKey() { super("ab_smart_pricing_range"); }
	}
}
