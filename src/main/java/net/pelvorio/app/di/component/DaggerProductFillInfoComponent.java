/*
 * Produces a ProductFillInfoPresenter for ProductFillInfoActivity out of ProductFillInfoModule and
 * the product API exposed by AppComponent. Once the Builder has both and build passes, inject
 * creates the model from the module and the API. It then takes the view from the module and
 * delivers the presenter via ActivityInjector. Only the two builder-supplied references persist in
 * the component.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.ProductFillInfoModelFactory;
import net.pelvorio.app.di.module.ProductFillInfoModule;
import net.pelvorio.app.di.module.ProductFillInfoViewFactory;
import net.pelvorio.app.presenter.ProductFillInfoPresenter;
import net.pelvorio.app.contract.ProductFillInfoContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ProductFillInfoActivity;

public final class DaggerProductFillInfoComponent implements ProductFillInfoInjector {
  /**
   * Non-null by construction: the setter rejects null and build refuses to run without it.
   */
  private ProductFillInfoModule module;

  private AppComponent appComponent;

  private DaggerProductFillInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductFillInfoContract.Model provideModel() {
    // The product API is fetched anew on every call. A null one throws NullPointerException with
    // the message shown before ProductFillInfoModelFactory runs.
    return ProductFillInfoModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call produces a new ProductFillInfoPresenter, so injected activities never share one.
   */
  private ProductFillInfoPresenter createPresenter() {
    // Model is built before the view, so a failing API lookup prevents the view factory from being
    // called.
    return new ProductFillInfoPresenter(
        provideModel(), ProductFillInfoViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProductFillInfoActivity productFillInfoActivity) {
    injectActivity(productFillInfoActivity);
  }

  private ProductFillInfoActivity injectActivity(ProductFillInfoActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductFillInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ProductFillInfoInjector build() {
      if (module == null) {
        throw new IllegalStateException(ProductFillInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductFillInfoComponent(this);
    }

    public Builder productFillInfoModule(ProductFillInfoModule module) {
      // A second call replaces the earlier module, and null throws NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
