/*
 * Supplies a MineProductLibraryActivity with a ProductLibraryPresenter. The Builder must hold a
 * MineProductLibraryModule and an AppComponent before build() succeeds. Each inject call then has
 * the module's factory build a ProductLibraryContract model on the app component's product API and
 * takes the view from the module. It passes a new presenter holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.MineProductLibraryModelFactory;
import net.pelvorio.app.di.module.MineProductLibraryModule;
import net.pelvorio.app.di.module.MineProductLibraryViewFactory;
import net.pelvorio.app.presenter.ProductLibraryPresenter;
import net.pelvorio.app.contract.ProductLibraryContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MineProductLibraryActivity;

public final class MineProductLibraryComponent implements MineProductLibraryInjector {
  private AppComponent component;

  /**
   * Set once from the Builder and shared by every model and view request.
   */
  private MineProductLibraryModule module;

  private MineProductLibraryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model, drawing on the product API rather than the general API service. A null API
   * fails here with a NullPointerException and the message below.
   */
  private ProductLibraryContract.Model provideView() {
    return MineProductLibraryModelFactory.provideModelChecked(module, Preconditions.checkNotNull(
            component.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductLibraryPresenter createPresenter() {
    // The second argument is the view held by the module.
    return new ProductLibraryPresenter(provideView(), MineProductLibraryViewFactory.provideViewChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MineProductLibraryActivity mineProductLibraryActivity) {
    injectActivity(mineProductLibraryActivity);
  }

  /**
   * Builds everything afresh on each call, so two injections give two unrelated presenters.
   */
  private MineProductLibraryActivity injectActivity(MineProductLibraryActivity mineProductLibraryActivity) {
    ActivityInjector.injectPresenter(mineProductLibraryActivity, createPresenter());
    return mineProductLibraryActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private MineProductLibraryModule module;

    private Builder() {
    }

    /**
     * Checks the module, then the component; the first one missing is named in the
     * IllegalStateException.
     */
    public MineProductLibraryInjector build() {
      if (module == null) {
        throw new IllegalStateException(MineProductLibraryModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineProductLibraryComponent(this);
    }

    public Builder mineProductLibraryModule(MineProductLibraryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the app component after rejecting null; build() still checks the module.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
