/*
 * Supplies a MineIncomingActivity with an IncomingMonthPresenter. build() needs a
 * MineIncomingModule and an AppComponent. Each inject call then asks the module's factory for a
 * MineIncomingContract model made from the app component's product API and takes the view from the
 * module. It passes a new presenter holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.MineIncomingModule;
import net.pelvorio.app.di.module.MineIncomingModelFactory;
import net.pelvorio.app.di.module.MineIncomingViewFactory;
import net.pelvorio.app.presenter.IncomingMonthPresenter;
import net.pelvorio.app.contract.MineIncomingContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MineIncomingActivity;

public final class MineIncomingComponent implements MineIncomingInjector {
  private AppComponent component;

  private MineIncomingModule module;

  private MineIncomingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Uses the product API, not the general API service. A null result stops here with a
   * NullPointerException.
   */
  private MineIncomingContract.Model provideView() {
    return MineIncomingModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(component.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private IncomingMonthPresenter createPresenter() {
    return new IncomingMonthPresenter(provideView(), MineIncomingViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MineIncomingActivity mineIncomingActivity) {
    injectActivity(mineIncomingActivity);
  }

  /**
   * No state is kept between calls, so every injection builds its own model and presenter.
   */
  private MineIncomingActivity injectActivity(MineIncomingActivity mineIncomingActivity) {
    ActivityInjector.injectPresenter(mineIncomingActivity, createPresenter());
    return mineIncomingActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private MineIncomingModule module;

    private Builder() {
    }

    /**
     * The module is checked before the component, so the module is the one named when both are
     * absent.
     */
    public MineIncomingInjector build() {
      if (module == null) {
        throw new IllegalStateException(MineIncomingModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineIncomingComponent(this);
    }

    public Builder mineIncomingModule(MineIncomingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Records the app component after a null check; build() must still follow.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
