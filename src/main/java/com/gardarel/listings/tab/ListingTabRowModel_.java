/*
 * Describes one full-width row in an Epoxy list that shows a ReservationListing: a title, a dimen,
 * a status, an image URL and an optional footer. The model pushes these values onto a
 * ListingTabRow view. Callers chain the fluent setters, and then addTo registers the model with an
 * EpoxyController. addTo rejects the model unless listing, title, dimen, status and imageUrl were
 * all assigned. At bind time the model builds the view in code and copies every attribute onto it;
 * when it is given the previous model for the same view, it copies only the attributes that
 * differ. The assigned-attribute bits, equals and hashCode together let Epoxy spot changes and
 * catch mutation after the model was added.
 */
package com.gardarel.listings.tab;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.gardarel.repositories.network.reservation.ReservationListing;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each setter calls onMutation before storing its value, so Epoxy can reject changes made once the
 * model belongs to a controller. Every setter returns this, so calls can be chained.
 */
public class ListingTabRowModel_ extends EpoxyModel<ListingTabRow> implements GeneratedModel<ListingTabRow>, ListingTabRowModelBuilder {
  /**
   * Optional lifecycle callbacks. equals and hashCode look only at whether each one is set, never
   * at which listener it is.
   */
  private OnModelBoundListener<ListingTabRowModel_, ListingTabRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListingTabRowModel_, ListingTabRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListingTabRowModel_, ListingTabRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListingTabRowModel_, ListingTabRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Tracks which required attributes have been assigned, checked in addTo
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(11);
  /**
   * Required and tracked as bit 0 of the assigned set. It is passed to the view's listing field
   * rather than through a setter.
   */
  private ReservationListing listing;
  /**
   * Optional and not tracked in the bit set, so leaving it unset keeps the footer off.
   */
  private boolean showFooter = false;
  /**
   * Nullable resource ids for the footer. When unset, null is passed straight to the view.
   */
  private Integer footerIconRes = null;
  private Integer footerColorRes = null;
  /**
   * Each text attribute holds a literal CharSequence, a string resource or a plural resource. It
   * is resolved only at bind time, with the view's Context.
   */
  private StringAttributeData title = new StringAttributeData();
  private StringAttributeData dimen = new StringAttributeData();
  private StringAttributeData status = new StringAttributeData();
  private StringAttributeData imageUrl = new StringAttributeData();
  /**
   * Built with a null default, which makes footer text optional: no bit is set for it and addTo
   * never checks it.
   */
  private StringAttributeData footerText = new StringAttributeData(null);
  /**
   * Kotlin callbacks that take the row's listing. Both start null and are compared only by whether
   * they are present.
   */
  private Function1<? super ReservationListing, Unit> clickListener = null;
  private Function1<? super ReservationListing, Unit> footerClickListener = null;

  /**
   * Adds the model, then checks the required bits in this order. A model missing both imageUrl and
   * title therefore fails with the imageUrl message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The bit numbers match the setters: 0 is listing, 4 title, 5 dimen, 6 status and 7 imageUrl.
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setImageUrl");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setDimen");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for listing");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setStatus");
    }
  }

  /**
   * The view is built in code with the parent's Context; no layout resource stands behind this
   * model.
   */
  @Override
  public ListingTabRow buildView(ViewGroup parent) {
    ListingTabRow v = new ListingTabRow(parent.getContext());
    // Full width, with height sized to the content. Margin-capable params let the parent apply
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before each bind and throws with the given message if the model's state no longer matches
   * its state when it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListingTabRow object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Full bind, used for a fresh view or when the previous model is of another type. It sets every
   * attribute, including null resource ids and null listeners, so no value from a recycled row
   * survives.
   */
  @Override
  public void bind(final ListingTabRow object) {
    super.bind(object);
    // StringAttributeData resolves resource ids against the view's Context here, so the locale and
    // configuration at bind time decide the final text.
    object.setImageUrl(imageUrl.toString(object.getContext()));
    object.setShowFooter(showFooter);
    object.setDimen(dimen.toString(object.getContext()));
    object.setFooterIconRes(footerIconRes);
    object.setTitle(title.toString(object.getContext()));
    object.setFooterText(footerText.toString(object.getContext()));
    object.footerClickListener(footerClickListener);
    object.listing = listing;
    object.setFooterColorRes(footerColorRes);
    object.setStatus(status.toString(object.getContext()));
    object.clickListener(clickListener);
  }

  /**
   * Partial bind, used when Epoxy rebinds a view that last showed previousModel. Each attribute is
   * pushed only if it differs from the old model's value, which avoids resetting text or reloading
   * the image when nothing changed.
   */
  @Override
  public void bind(final ListingTabRow object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListingTabRowModel_)) {
      bind(object);
      return;
    }
    ListingTabRowModel_ that = (ListingTabRowModel_) previousModel;
    super.bind(object);
    // Example: if only status changed, every other comparison finds the values equal and only
    // setStatus runs.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl.toString(object.getContext()));
    }
    if (showFooter != that.showFooter) {
      object.setShowFooter(showFooter);
    }
    if ((dimen != null ? !dimen.equals(that.dimen) : that.dimen != null)) {
      object.setDimen(dimen.toString(object.getContext()));
    }
    if ((footerIconRes != null ? !footerIconRes.equals(that.footerIconRes) : that.footerIconRes != null)) {
      object.setFooterIconRes(footerIconRes);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    if ((footerText != null ? !footerText.equals(that.footerText) : that.footerText != null)) {
      object.setFooterText(footerText.toString(object.getContext()));
    }
    // Listeners are compared only as null or not null, matching equals. Replacing one non-null
    // listener with another non-null one does not call the view's setter in this path.
    if ((footerClickListener == null) != (that.footerClickListener == null)) {
      object.footerClickListener(footerClickListener);
    }
    if ((listing != null ? !listing.equals(that.listing) : that.listing != null)) {
      object.listing = listing;
    }
    if ((footerColorRes != null ? !footerColorRes.equals(that.footerColorRes) : that.footerColorRes != null)) {
      object.setFooterColorRes(footerColorRes);
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      object.setStatus(status.toString(object.getContext()));
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      object.clickListener(clickListener);
    }
  }

  /**
   * Runs after bind. The bound listener sees the view first, then the check throws if the bind
   * callbacks changed the model.
   */
  @Override
  public void handlePostBind(final ListingTabRow object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Calls onMutation first, so setting a listener after the model is added is rejected like any
   * other change.
   */
  @Override
  public ListingTabRowModel_ onBind(
      OnModelBoundListener<ListingTabRowModel_, ListingTabRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Called when the view is recycled or detached. The unbound listener runs before the click
   * callbacks are cleared.
   */
  @Override
  public void unbind(final ListingTabRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both callbacks stops a recycled row from invoking callbacks that belong to this
    // model.
    object.clickListener(null);
    object.footerClickListener(null);
  }

  @Override
  public ListingTabRowModel_ onUnbind(
      OnModelUnboundListener<ListingTabRowModel_, ListingTabRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards Epoxy's visibility state to the optional listener, then to the base model.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ListingTabRow object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListingTabRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListingTabRowModel_, ListingTabRow> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Receives the visible share as percentages and in pixels. The listener is called first, then
   * the base model.
   */
  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final ListingTabRow object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListingTabRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListingTabRowModel_, ListingTabRow> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Rejects null before marking bit 0. A failed call therefore leaves listing unassigned, and
   * addTo still reports it.
   */
  @Override
  public ListingTabRowModel_ listing(ReservationListing listing) {
    if (listing == null) {
      throw new IllegalArgumentException("listing cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.listing = listing;
    return this;
  }

  public ReservationListing listing() {
    return listing;
  }

  /**
   * No bit is set, so showFooter never blocks addTo.
   */
  @Override
  public ListingTabRowModel_ showFooter(boolean showFooter) {
    onMutation();
    this.showFooter = showFooter;
    return this;
  }

  public boolean showFooter() {
    return showFooter;
  }

  @Override
  public ListingTabRowModel_ footerIconRes(Integer iconRes) {
    onMutation();
    this.footerIconRes = iconRes;
    return this;
  }

  public Integer footerIconRes() {
    return footerIconRes;
  }

  @Override
  public ListingTabRowModel_ footerColorRes(Integer colorRes) {
    onMutation();
    this.footerColorRes = colorRes;
    return this;
  }

  public Integer footerColorRes() {
    return footerColorRes;
  }

  /**
   * Resolves the stored title with the given Context; a resource-based title yields the string
   * from that Context's resources.
   */
  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  /**
   * Each of the four title setters marks bit 4. Only this CharSequence form throws on null.
   */
  @Override
  public ListingTabRowModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  /**
   * Stores only the resource id; the string is looked up at bind time or by getTitle.
   */
  @Override
  public ListingTabRowModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title.setValue(stringRes);
    return this;
  }

  /**
   * The format arguments are kept and applied when the string is resolved with a Context.
   */
  @Override
  public ListingTabRowModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Plural form: quantity picks the plural entry, for example the "one" form for quantity 1 in
   * English, and formatArgs fill its placeholders.
   */
  @Override
  public ListingTabRowModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getDimen(Context context) {
    return dimen.toString(context);
  }

  /**
   * Same pattern as the title setters, using bit 5.
   */
  @Override
  public ListingTabRowModel_ dimen(CharSequence dimen) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    if (dimen == null) {
      throw new IllegalArgumentException("dimen cannot be null");
    }
    this.dimen.setValue(dimen);
    return this;
  }

  @Override
  public ListingTabRowModel_ dimen(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.dimen.setValue(stringRes);
    return this;
  }

  @Override
  public ListingTabRowModel_ dimen(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.dimen.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ListingTabRowModel_ dimenQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.dimen.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getStatus(Context context) {
    return status.toString(context);
  }

  /**
   * Same pattern as the title setters, using bit 6.
   */
  @Override
  public ListingTabRowModel_ status(CharSequence status) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    this.status.setValue(status);
    return this;
  }

  @Override
  public ListingTabRowModel_ status(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.status.setValue(stringRes);
    return this;
  }

  @Override
  public ListingTabRowModel_ status(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.status.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ListingTabRowModel_ statusQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.status.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getImageUrl(Context context) {
    return imageUrl.toString(context);
  }

  /**
   * Uses bit 7. The URL may also come from a string resource and is then resolved at bind time.
   */
  @Override
  public ListingTabRowModel_ imageUrl(CharSequence imageUrl) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    if (imageUrl == null) {
      throw new IllegalArgumentException("imageUrl cannot be null");
    }
    this.imageUrl.setValue(imageUrl);
    return this;
  }

  @Override
  public ListingTabRowModel_ imageUrl(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.imageUrl.setValue(stringRes);
    return this;
  }

  @Override
  public ListingTabRowModel_ imageUrl(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.imageUrl.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ListingTabRowModel_ imageUrlQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.imageUrl.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getFooterText(Context context) {
    return footerText.toString(context);
  }

  /**
   * Sets no bit and does no null check. Null is accepted, and footerText stays optional.
   */
  @Override
  public ListingTabRowModel_ footerText(CharSequence footerText) {
    onMutation();
    this.footerText.setValue(footerText);
    return this;
  }

  @Override
  public ListingTabRowModel_ footerText(int stringRes) {
    onMutation();
    this.footerText.setValue(stringRes);
    return this;
  }

  @Override
  public ListingTabRowModel_ footerText(int stringRes, Object... formatArgs) {
    onMutation();
    this.footerText.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ListingTabRowModel_ footerTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.footerText.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Stored as given, including null. The view receives it in bind and loses it again in unbind.
   */
  @Override
  public ListingTabRowModel_ clickListener(
      Function1<? super ReservationListing, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function1<? super ReservationListing, Unit> clickListener() {
    return clickListener;
  }

  @Override
  public ListingTabRowModel_ footerClickListener(
      Function1<? super ReservationListing, Unit> footerClickListener) {
    onMutation();
    this.footerClickListener = footerClickListener;
    return this;
  }

  public Function1<? super ReservationListing, Unit> footerClickListener() {
    return footerClickListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this, typed as this class, so chaining
   * keeps working.
   */
  @Override
  public ListingTabRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListingTabRowModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListingTabRowModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListingTabRowModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListingTabRowModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ListingTabRowModel_ id(CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView rather than from a layout resource.
   */
  @Override
  public ListingTabRowModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListingTabRowModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show and hide only toggle the base model's shown flag and keep the chainable return type.
   */
  @Override
  public ListingTabRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListingTabRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListingTabRowModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout: this model has no layout resource.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its starting values. Clearing the bit set means all five required
   * attributes must be set again before addTo succeeds. The text holders are replaced rather than
   * cleared.
   */
  @Override
  public ListingTabRowModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listing = null;
    showFooter = false;
    footerIconRes = null;
    footerColorRes = null;
    title = new StringAttributeData();
    dimen = new StringAttributeData();
    status = new StringAttributeData();
    imageUrl = new StringAttributeData();
    footerText = new StringAttributeData(null);
    clickListener = null;
    footerClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base fields and every attribute match. Listeners count only as
   * present or absent, so two rows with the same data but different lambdas compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListingTabRowModel_)) return false;
    if (!super.equals(o)) return false;
    ListingTabRowModel_ that = (ListingTabRowModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // ReservationListing.equals decides this comparison.
    if ((listing != null ? !listing.equals(that.listing) : that.listing != null)) {
      return false;
    }
    if (showFooter != that.showFooter) {
      return false;
    }
    if ((footerIconRes != null ? !footerIconRes.equals(that.footerIconRes) : that.footerIconRes != null)) {
      return false;
    }
    if ((footerColorRes != null ? !footerColorRes.equals(that.footerColorRes) : that.footerColorRes != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((dimen != null ? !dimen.equals(that.dimen) : that.dimen != null)) {
      return false;
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      return false;
    }
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((footerText != null ? !footerText.equals(that.footerText) : that.footerText != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((footerClickListener == null) != (that.footerClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, folding each field in by multiplying by 31. Listeners add 1 when present and 0
   * when absent. Example: with every field null or false after a base value b, the result is b
   * times 31 to the fifteenth power, in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listing != null ? listing.hashCode() : 0);
    result = 31 * result + (showFooter ? 1 : 0);
    result = 31 * result + (footerIconRes != null ? footerIconRes.hashCode() : 0);
    result = 31 * result + (footerColorRes != null ? footerColorRes.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (dimen != null ? dimen.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (footerText != null ? footerText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (footerClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists only the data attributes and leaves the listeners out, then appends the base model's
   * text.
   */
  @Override
  public String toString() {
    return "ListingTabRowModel_{" +
        "listing_ReservationListing=" + listing +
        ", showFooter_Boolean=" + showFooter +
        ", footerIconRes_Integer=" + footerIconRes +
        ", footerColorRes_Integer=" + footerColorRes +
        ", title_StringAttributeData=" + title +
        ", dimen_StringAttributeData=" + dimen +
        ", status_StringAttributeData=" + status +
        ", imageUrl_StringAttributeData=" + imageUrl +
        ", footerText_StringAttributeData=" + footerText +
        "}" +
        super.toString();
  }

  /**
   * Returns the whole span count, so in a grid the row always takes the full width; with 3 columns
   * it takes all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns a fixed value rather than a layout id, since this model has no layout resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
