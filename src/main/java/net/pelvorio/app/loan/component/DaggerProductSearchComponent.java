/*
 * Supplies a HistoryLabelPresenter to a ProductSearchActivity. The Builder's productSearchModule
 * and initialize methods take the module and the AppComponent, and build checks both before
 * creating the component. Each inject call makes a new model from the module and the product API,
 * and a view from the module. It wraps both in a presenter and gives it to ActivityInjector.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.ProductSearchModule;
import net.pelvorio.app.loan.di.module.ProductSearchModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.ProductSearchModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.loan.mvp.presenter.HistoryLabelPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.ProductSearchActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * DESC: 搜索产品
 */

public final class DaggerProductSearchComponent implements ProductSearchComponent {
  private ProductSearchModule module;

  private AppComponent appComponent;

  private DaggerProductSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HistoryLabelContract.HistoryLabelModel providePresenter() {
    // Returns the HistoryLabel model, wired to the product API that the AppComponent supplies on
    // each call.
    return ProductSearchModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private HistoryLabelPresenter newPresenter() {
    return new HistoryLabelPresenter(providePresenter(), ProductSearchModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProductSearchActivity activity) {
    injectActivity(activity);
  }

  private ProductSearchActivity injectActivity(ProductSearchActivity instance) {
    // The presenter is created for each call and is not stored in the component.
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductSearchModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ProductSearchComponent build() {
      // A missing module is reported first, then a missing AppComponent.
      if (module == null) {
        throw new IllegalStateException(ProductSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductSearchComponent(this);
    }

    public Builder productSearchModule(ProductSearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent. A null throws a NullPointerException at once.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
