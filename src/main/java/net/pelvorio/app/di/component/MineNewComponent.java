/*
 * Supplies a MineNewFragment with a UserInfoPresenter through PresenterInjector rather than the
 * activity injector. build() needs a MineInfoModule and an AppComponent. Each inject call builds a
 * MineInfoContract model from the app component's API service via the module's factory and pairs
 * it with the module's view in a new presenter. It then sets that presenter on the fragment.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.MineInfoModelFactory;
import net.pelvorio.app.di.module.MineInfoModule;
import net.pelvorio.app.di.module.MineInfoViewFactory;
import net.pelvorio.app.presenter.UserInfoPresenter;
import net.pelvorio.app.contract.MineInfoContract;
import net.pelvorio.app.ui.fragment.MineNewFragment;
import net.pelvorio.app.ui.fragment.PresenterInjector;

public final class MineNewComponent implements MineNewInjector {
  private AppComponent component;

  private MineInfoModule module;

  private MineNewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model. A null API service is caught here with a NullPointerException before it
   * reaches the factory.
   */
  private MineInfoContract.Model provideView() {
    return MineInfoModelFactory.provideModelChecked(module, Preconditions.checkNotNull(component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserInfoPresenter createPresenter() {
    // The second argument is the view held by the module.
    return new UserInfoPresenter(provideView(), MineInfoViewFactory.provideViewChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MineNewFragment mineNewFragment) {
    injectFragment(mineNewFragment);
  }

  /**
   * Makes a new presenter per call; the component holds nothing but the module and the app
   * component.
   */
  private MineNewFragment injectFragment(MineNewFragment mineNewFragment) {
    PresenterInjector.setPresenter(mineNewFragment, createPresenter());
    return mineNewFragment;
  }

  public static final class Builder {
    private AppComponent component;

    private MineInfoModule module;

    private Builder() {
    }

    /**
     * A missing module is reported before a missing component, each as an IllegalStateException.
     */
    public MineNewInjector build() {
      if (module == null) {
        throw new IllegalStateException(MineInfoModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineNewComponent(this);
    }

    public Builder mineInfoModule(MineInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the app component, rejecting null right away.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
