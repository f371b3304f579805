package app.di;

import com.gardarel.checkout.congrats.CongratsActivity;

public final class CongratsInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public CongratsInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Null or non-CongratsActivity seeds throw; otherwise a new injector is returned.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((CongratsActivity) seedInstance).getClass();
    return new CongratsMembersInjector(component);
  }
}
