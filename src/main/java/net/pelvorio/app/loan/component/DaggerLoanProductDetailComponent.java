/*
 * Creates a ProductDetailPresenter for a LoanProductDetailActivity. build requires a
 * ProductDetailModule and an AppComponent and copies them into the component. inject then
 * assembles a fresh model from the module and the product API, a view from the module, and a
 * presenter around both. ActivityInjector places that presenter on the activity. Each inject call
 * repeats the whole chain.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.ProductDetailModule;
import net.pelvorio.app.loan.di.module.ProductDetailModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.ProductDetailModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.ProductDetailContract;
import net.pelvorio.app.loan.mvp.presenter.ProductDetailPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * DESC: 贷款产品详情
 */

public final class DaggerLoanProductDetailComponent implements LoanProductDetailComponent {
  private ProductDetailModule module;

  private AppComponent appComponent;

  private DaggerLoanProductDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductDetailContract.ProductDetailModel providePresenter() {
    // A null from AppComponent.provideProductApi throws a NullPointerException with this message.
    return ProductDetailModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductDetailPresenter newPresenter() {
    // The constructor takes the model first and the view second. Both come from the same module.
    return new ProductDetailPresenter(providePresenter(), ProductDetailModule_ProvideViewFactory.proxyProvideView(module));
  }

  /**
   * Runs once from the constructor, after build has checked that both fields are non-null.
   */
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoanProductDetailActivity activity) {
    injectActivity(activity);
  }

  private LoanProductDetailActivity injectActivity(LoanProductDetailActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoanProductDetailComponent build() {
      // A missing module is reported before a missing AppComponent.
      if (module == null) {
        throw new IllegalStateException(ProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanProductDetailComponent(this);
    }

    public Builder productDetailModule(ProductDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * This setter for the AppComponent is named initialize. It is separate from the component's
     * private initialize, which copies the builder's fields.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
