/*
 * Supplies ProductErrorCorrectionActivity with a ProductErrorPresenter. Its model is made from
 * ProductErrorModule and the product API of AppComponent, and its view comes from the same module.
 * Builder gathers the two dependencies, build rejects a missing one, and inject runs
 * createPresenter and hands the result to ActivityInjector. The component stores only the module
 * and AppComponent references and asks AppComponent for the product API on each inject.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.ProductErrorModelFactory;
import net.pelvorio.app.di.module.ProductErrorModule;
import net.pelvorio.app.di.module.ProductErrorViewFactory;
import net.pelvorio.app.presenter.ProductErrorPresenter;
import net.pelvorio.app.contract.ProductErrorContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ProductErrorCorrectionActivity;

public final class DaggerProductErrorCorrectionComponent implements ProductErrorCorrectionInjector {
  private ProductErrorModule module;

  private AppComponent appComponent;

  private DaggerProductErrorCorrectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductErrorContract.Model provideModel() {
    // The dependency is provideProductApi, and a null product API throws NullPointerException with
    // the message shown before the factory runs.
    return ProductErrorModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unscoped: every invocation builds a separate ProductErrorPresenter and model.
   */
  private ProductErrorPresenter createPresenter() {
    return new ProductErrorPresenter(
        provideModel(), ProductErrorViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProductErrorCorrectionActivity productErrorCorrectionActivity) {
    injectActivity(productErrorCorrectionActivity);
  }

  private ProductErrorCorrectionActivity injectActivity(ProductErrorCorrectionActivity instance) {
    // Called once per inject, so repeating inject on the same activity passes a new presenter to
    // ActivityInjector.
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductErrorModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ProductErrorCorrectionInjector build() {
      // Module is checked first, so with both unset the message names ProductErrorModule.
      if (module == null) {
        throw new IllegalStateException(ProductErrorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductErrorCorrectionComponent(this);
    }

    public Builder productErrorModule(ProductErrorModule module) {
      // Rejects null immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
