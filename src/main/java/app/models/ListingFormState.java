/*
 * Contract for a form entry with an index, name, text, count, a settable UserRole value, a
 * settable flag and an enabled state.
 */
package app.models;

import com.gardarel.models.UserRole;

public interface ListingFormState {

	int getIndex();

	String getName();

	String getText();

	int getCount();

	UserRole getValue();

	void setValue(UserRole value);

	void setFlag(boolean flag);

	boolean isFlagSet();

	boolean isEnabled();
}
