/*
 * Gives a MineContractActivity both a MineContractPresenter and an adapter, each taken from one
 * MineContractListModule. build() requires the module and an AppComponent. Each inject call builds
 * a model from the app component's API service through the module's factory and pairs it with the
 * module's view in a new presenter. It hands that presenter to ActivityInjector and then sets the
 * module-provided adapter through ActivityExtrasInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.MineContractAdapterFactory;
import net.pelvorio.app.di.module.MineContractListModule;
import net.pelvorio.app.di.module.MineContractListModelFactory;
import net.pelvorio.app.di.module.MineContractListViewFactory;
import net.pelvorio.app.presenter.MineContractPresenter;
import net.pelvorio.app.contract.MineContractListContract;
import net.pelvorio.app.ui.activity.ActivityExtrasInjector;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MineContractActivity;

public final class MineContractComponent implements MineContractInjector {
  private AppComponent component;

  /**
   * Fixed at build time and shared by the model, view and adapter requests.
   */
  private MineContractListModule module;

  private MineContractComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the list model. A null API service ends here with a NullPointerException.
   */
  private MineContractListContract.Model provideView() {
    return MineContractListModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private MineContractPresenter createPresenter() {
    return new MineContractPresenter(provideView(), MineContractListViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MineContractActivity mineContractActivity) {
    injectActivity(mineContractActivity);
  }

  private MineContractActivity injectActivity(MineContractActivity mineContractActivity) {
    // The presenter is set before the adapter, and both are requested again on every injection.
    ActivityInjector.injectPresenter(mineContractActivity, createPresenter());
    ActivityExtrasInjector.setAdapter(mineContractActivity, MineContractAdapterFactory.proxyProvideAdapter(module));
    return mineContractActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private MineContractListModule module;

    private Builder() {
    }

    /**
     * The module is checked first, then the component; each gap throws an IllegalStateException.
     */
    public MineContractInjector build() {
      if (module == null) {
        throw new IllegalStateException(MineContractListModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineContractComponent(this);
    }

    public Builder mineContractListModule(MineContractListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the app component, rejecting null immediately.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
