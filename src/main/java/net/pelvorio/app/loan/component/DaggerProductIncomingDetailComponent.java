/*
 * Gives a ProductIncomingDetailActivity its IncomingDetailPresenter. The Builder stores a
 * ProductIncomingDetailModule and an AppComponent, build verifies that neither is missing, and the
 * private initialize copies them into the component. Every inject call creates a new model from
 * the module and the product API and obtains the view from the module. It constructs the presenter
 * from both and installs it through ActivityInjector.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.ProductIncomingDetailModule;
import net.pelvorio.app.loan.di.module.ProductIncomingDetailModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.ProductIncomingDetailModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.IncomingDetailContract;
import net.pelvorio.app.loan.mvp.presenter.IncomingDetailPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.ProductIncomingDetailActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * DESC: 贷款单详情
 */

public final class DaggerProductIncomingDetailComponent implements ProductIncomingDetailComponent {
  private ProductIncomingDetailModule module;

  private AppComponent appComponent;

  private DaggerProductIncomingDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private IncomingDetailContract.IncomingDetailModel providePresenter() {
    // Returns the model. The AppComponent is asked for the product API each time this runs.
    return ProductIncomingDetailModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private IncomingDetailPresenter newPresenter() {
    return new IncomingDetailPresenter(providePresenter(), ProductIncomingDetailModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProductIncomingDetailActivity activity) {
    injectActivity(activity);
  }

  private ProductIncomingDetailActivity injectActivity(ProductIncomingDetailActivity instance) {
    // No presenter is kept here, so injecting the same activity twice builds two presenters.
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductIncomingDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ProductIncomingDetailComponent build() {
      // The module is checked before the AppComponent, which sets the order in which failures are
      // reported.
      if (module == null) {
        throw new IllegalStateException(ProductIncomingDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductIncomingDetailComponent(this);
    }

    public Builder module(ProductIncomingDetailModule module) {
      // A null is rejected at once with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Although it is named initialize, this only sets the AppComponent, and it rejects null at
     * once.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
