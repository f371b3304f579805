/*
 * Epoxy model that creates a full-width SectionRowView in code and binds one required title to it.
 * The controller adds it through c, which rejects a second add of the same model and a missing
 * title. e binds the title outright, while d rebinds it only when the previous model was another
 * type or held a different title. equals and hashCode both rest on the superclass state and the
 * title, so a model whose title data changed compares unequal to its predecessor.
 */
package app.banner;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IllegalEpoxyUsage;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model for a section title row that delegates to a SectionRowView instance.
 */
public final class SectionTitleRowModel
        extends EpoxyModel
        implements GeneratedModel<SectionRowView> {
    public final StringAttributeData title = new StringAttributeData();
    /**
     * Set to true for attributes that are non-null, or for which a non-null
     * default was set in the model constructor.
     */
    public final BitSet assignedAttributes = new BitSet(1);

    @Override
    public final int j() {
        return 0;
    }

    @Override
    public final void b(int position, Object dataBinding) {
        SectionRowView object = (SectionRowView) dataBinding;
        super.r(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // The model is added first and then checked; on a duplicate the exception reports the
        // index of its first occurrence in the controller's building list.
        controller.addInternal(this);
        if (controller.isModelAddedMultipleTimes(this)) {
            throw new IllegalEpoxyUsage("This model was already added to the controller at position " + controller.getFirstIndexOfModelInBuildingList(this));
        }
        // Only the first controller is recorded, with the hash at that moment, in inherited
        // fields; later adds skip this block and register no further callback.
        if (firstControllerAddedTo == null) {
            firstControllerAddedTo = controller;
            hashCodeWhenAdded = hashCode();
            controller.addAfterInterceptorCallback(new com.airbnb.epoxy.u_2(this));
        }
        // Bit 0 of assignedAttributes stands for the title; the check runs after the model is
        // already added to the controller, so a missing title still throws here.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void e(Object obj) {
        SectionRowView object = (SectionRowView) obj;
        object.getContext();
        StringAttributeData banner_title = title;

        object.setTitle(banner_title.a);
    }

    @Override
    public final void q(Object dataBinding) {
        SectionRowView object = (SectionRowView) dataBinding;
    }

    @Override
    public final int hashCode() {
        // The four constant zero terms leave the result as super.hashCode() times 31^5 plus the
        // title hash, that is super times 28629151 plus titleHash with int overflow wrapping; for
        // a super hash of 1 and a title hash of 5 that gives 28629156.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + ((title != null) ? title.hashCode() : 0);
    }

    @Override
    public final void d(EpoxyModel previousModel, Object dataBinding) {
        SectionRowView object = (SectionRowView) dataBinding;
        // A previous model of another type offers no title to compare, so the title is set
        // unconditionally.
        if (!(previousModel instanceof SectionTitleRowModel)) {
            object.getContext();
            StringAttributeData banner_title = title;

            object.setTitle(banner_title.a);
        } else {
            SectionTitleRowModel model = (SectionTitleRowModel) previousModel;
            StringAttributeData previousTitle = model.title;

            // Objects.equals is null-safe; an equal title skips setTitle and so skips a redundant
            // view update.
            if (!Objects.equals(title, previousTitle)) {
                object.getContext();
                StringAttributeData banner_title = title;

                object.setTitle(banner_title.a);
            }
        }
    }

    @Override
    public final EpoxyModel k(long id) {
        super.k(id);
        return this;
    }

    @Override
    public final View g(ViewGroup parent) {
        SectionRowView object = new SectionRowView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // takes the height of its content.
        object.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return object;
    }

    @Override
    public final int i(int totalSpanCount) {
        // Returning the full span count makes the row take every column of a grid.
        return totalSpanCount;
    }

    /**
     * Rejects another type or unequal superclass state before comparing titles null-safely, using
     * the same fields as hashCode so equal models hash equally.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SectionTitleRowModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        Object that = (SectionTitleRowModel) object;
        SectionTitleRowModel other = (SectionTitleRowModel) that;

        StringAttributeData otherBanner_title = other.title;
        StringAttributeData banner_title = title;

        if (banner_title == null) {
            if (otherBanner_title != null) {
                return false;
            }
        } else {
            boolean result = banner_title.equals(otherBanner_title);

            if (!result) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int h() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("SectionTitleRowModel_{title_StringAttributeData=").append(title);

        return append.append("}").append(super.toString()).toString();
    }

    @Override
    public final void a(Object object, int position) {
        SectionRowView object2 = (SectionRowView) object;

        super.r(position, "The model was changed between being added to the controller and being bound.");
    }
}
