/*
 * Factory whose get builds a set of two screen view factories, passes it through
 * Nulls.requireProvided and returns it; Holder keeps one shared provider.
 */
package app.inquiry.steps;

import java.util.Set;

import binding.Factory;
import checks.Nulls;
import collections.SetFactory;
import views.ScreenViewFactory;

public final class StepSetProvider implements Factory {

  @Override
  public final Object get() {
    // A new set is built on every get call.
    final Set it = SetFactory.setOf(new ScreenViewFactory[]{AddressTypeErrorEpoxyModel.factory, ChatViewModel.factory});
    Nulls.requireProvided(it);
    return (Set) it;
  }

  public static final class Holder {

    public static final StepSetProvider INSTANCE;

    static {
      INSTANCE = new StepSetProvider();
    }
  }
}
