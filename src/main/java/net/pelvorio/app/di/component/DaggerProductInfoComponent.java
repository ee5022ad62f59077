/*
 * Injects ProductInfoActivity with a ProductInfoPresenter. Its model combines ProductInfoModule
 * with the product API from AppComponent, and its view is provided by the module. Callers set both
 * on the Builder, call build, then call inject, which builds everything afresh and passes the
 * presenter to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.ProductInfoModelFactory;
import net.pelvorio.app.di.module.ProductInfoModule;
import net.pelvorio.app.di.module.ProductInfoViewFactory;
import net.pelvorio.app.presenter.ProductInfoPresenter;
import net.pelvorio.app.contract.ProductInfoContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ProductInfoActivity;

public final class DaggerProductInfoComponent implements ProductInfoInjector {
  private ProductInfoModule module;

  /**
   * Kept so the product API is requested on each inject rather than once at build.
   */
  private AppComponent appComponent;

  private DaggerProductInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductInfoContract.Model provideModel() {
    // Null from provideProductApi throws NullPointerException with the message shown, so no model
    // is created.
    return ProductInfoModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Not cached: repeated calls return distinct ProductInfoPresenter instances.
   */
  private ProductInfoPresenter createPresenter() {
    return new ProductInfoPresenter(
        provideModel(), ProductInfoViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProductInfoActivity productInfoActivity) {
    injectActivity(productInfoActivity);
  }

  private ProductInfoActivity injectActivity(ProductInfoActivity instance) {
    // Returns the same instance it received, and inject ignores the return value.
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ProductInfoInjector build() {
      // Module first, then app component, so with both missing the exception names
      // ProductInfoModule.
      if (module == null) {
        throw new IllegalStateException(ProductInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductInfoComponent(this);
    }

    public Builder productInfoModule(ProductInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Null is rejected at set time with NullPointerException, not deferred to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
