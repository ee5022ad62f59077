/*
 * Builds an ExhibitionCustomerPresenter and hands it to an ExhibitionCustomerActivity. The Builder
 * collects the module and the AppComponent, build checks that both are present, and the component
 * keeps them. Each inject call makes a new model from the module and the product API supplied by
 * the AppComponent, and takes a view from the module. It wraps both in a presenter and passes that
 * to ActivityInjector. Nothing is cached, so two inject calls yield two presenters.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.ExhibitionCustomerModule;
import net.pelvorio.app.loan.di.module.ExhibitionCustomerModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.ExhibitionCustomerModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.ExhibitionCustomerContract;
import net.pelvorio.app.loan.mvp.presenter.ExhibitionCustomerPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.ExhibitionCustomerActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * DESC: 展业客户管理模块
 */

public final class DaggerExhibitionCustomerComponent implements ExhibitionCustomerComponent {
  private ExhibitionCustomerModule module;

  private AppComponent appComponent;

  private DaggerExhibitionCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ExhibitionCustomerContract.ExhibitionCustomerModel providePresenter() {
    // Despite its name, this returns the model. It asks the AppComponent for the product API on
    // every call.
    return ExhibitionCustomerModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExhibitionCustomerPresenter newPresenter() {
    return new ExhibitionCustomerPresenter(providePresenter(), ExhibitionCustomerModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ExhibitionCustomerActivity activity) {
    injectActivity(activity);
  }

  private ExhibitionCustomerActivity injectActivity(ExhibitionCustomerActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private ExhibitionCustomerModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ExhibitionCustomerComponent build() {
      // Both dependencies are required. The module is checked first, and the exception names the
      // missing class.
      if (module == null) {
        throw new IllegalStateException(ExhibitionCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExhibitionCustomerComponent(this);
    }

    public Builder module(ExhibitionCustomerModule module) {
      // A null is rejected here with a NullPointerException, so build can fail only when a setter
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
