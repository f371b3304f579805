/*
 * Gives each listing field a typed key that carries its string name. toString returns that string,
 * so a key can stand in wherever the plain name is concatenated or printed. Every subclass fixes
 * its string in its constructor and exposes a shared instance.
 */
package com.gardarel.models;

public abstract class ListingFieldKey {

  /**
   * Set once by the constructor and never changed. Each subclass passes a literal, so an
   * instance's value is fixed by its class.
   */
  public final  String value;

  public ListingFieldKey(String value) {
    this.value = value;
  }

  /**
   * Declared final, so no subclass can make toString differ from value.
   */
  @Override
  public final String toString() {
    return this.value;
  }

  public static final class FeaturesKey extends ListingFieldKey {

    /**
     * ListingFieldKey does not override equals. Two separately constructed keys with the same
     * value are therefore unequal, while comparing their value fields treats them as the same
     * field.
     */
    public static final FeaturesKey instance = new FeaturesKey();

    public FeaturesKey() {
      super("features");
    }

  }

  public static final class MinimumPriceKey extends ListingFieldKey {

    public static final MinimumPriceKey instance = new MinimumPriceKey();

    public MinimumPriceKey() {
      super("minimum_price");
    }

  }

  public static final class HeightKey extends ListingFieldKey {

    public static final HeightKey instance = new HeightKey();

    public HeightKey() {
      super("height");
    }

  }

  /**
   * The string here is "smart_pricing", which does not follow the class name. Code that looks this
   * field up by string must use that literal.
   */
  public static final class MeltaFenKey extends ListingFieldKey {

    public static final MeltaFenKey instance = new MeltaFenKey();

    public MeltaFenKey() {
      super("smart_pricing");
    }

  }

  public static final class QuickMoveInKey extends ListingFieldKey {

    public static final QuickMoveInKey instance = new QuickMoveInKey();

    public QuickMoveInKey() {
      super("quick_move_in");
    }

  }

  public static final class FirstMonthDiscountKey extends ListingFieldKey {

    public static final FirstMonthDiscountKey instance = new FirstMonthDiscountKey();

    public FirstMonthDiscountKey() {
      super("first_month_discount");
    }
  }

  public static final class QualityScoreKey extends ListingFieldKey {

    public static final QualityScoreKey instance = new QualityScoreKey();

    public QualityScoreKey() {
      super("quality_score");
    }

  }

  public static final class AppointmentRequiredKey extends ListingFieldKey {

    public static final AppointmentRequiredKey instance = new AppointmentRequiredKey();

    public AppointmentRequiredKey() {
      super("appointment_required");
    }

  }

  public static final class AccessFrequencyKey extends ListingFieldKey {

    public static final AccessFrequencyKey instance = new AccessFrequencyKey();

    public AccessFrequencyKey() {
      super("access_frequency");
    }

  }

  public static final class AccessHoursKey extends ListingFieldKey {

    public static final AccessHoursKey instance = new AccessHoursKey();

    public AccessHoursKey() {
      super("access_hours");
    }

  }

  public static final class OtherStorageTypeKey extends ListingFieldKey {

    public static final OtherStorageTypeKey instance = new OtherStorageTypeKey();

    public OtherStorageTypeKey() {
      super("other_storage_type");
    }

  }

  public static final class PermissionToListAcknowledgedKey extends ListingFieldKey {

    public static final PermissionToListAcknowledgedKey instance = new PermissionToListAcknowledgedKey();

    public PermissionToListAcknowledgedKey() {
      super("permission_to_list_acknowledged");
    }
  }

  public static final class WelcomeMessageKey  extends ListingFieldKey {

    /**
     * Unlike the other instance fields, this one is declared with the base type ListingFieldKey.
     * Callers reading it get a ListingFieldKey, not a WelcomeMessageKey, without a cast.
     */
    public static final ListingFieldKey.WelcomeMessageKey instance = new ListingFieldKey.WelcomeMessageKey();

    public WelcomeMessageKey() {
      super("welcome_message");
    }
  }
}
