/*
 * Creates a ProductIncomingPresenter for a ProudctIncomingListActivity. The
 * ProductIncomingListModule and the AppComponent must be set on the Builder before build, which
 * otherwise throws an IllegalStateException. On inject, a model is built from the module plus the
 * AppComponent's product API, and a view is taken from the module. The resulting new presenter is
 * handed to ActivityInjector, and each call repeats this.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.ProductIncomingListModule;
import net.pelvorio.app.loan.di.module.ProductIncomingListModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.ProductIncomingListModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;
import net.pelvorio.app.loan.mvp.presenter.ProductIncomingPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.ProudctIncomingListActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * DESC: 贷款单列表
 */

public final class DaggerProductIncomingListComponent implements ProductIncomingListComponent {
  private ProductIncomingListModule module;

  private AppComponent appComponent;

  private DaggerProductIncomingListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductIncomingContract.ProductIncomingModel providePresenter() {
    // Returns the model. A null product API throws before the module factory runs.
    return ProductIncomingListModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductIncomingPresenter newPresenter() {
    // The model goes first and the view second, as the presenter constructor expects.
    return new ProductIncomingPresenter(providePresenter(), ProductIncomingListModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProudctIncomingListActivity activity) {
    injectActivity(activity);
  }

  private ProudctIncomingListActivity injectActivity(ProudctIncomingListActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductIncomingListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ProductIncomingListComponent build() {
      // When both are missing, only the module is reported, because it is checked first.
      if (module == null) {
        throw new IllegalStateException(ProductIncomingListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductIncomingListComponent(this);
    }

    public Builder module(ProductIncomingListModule module) {
      // A null fails here with a NullPointerException, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name, this only stores the AppComponent.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
