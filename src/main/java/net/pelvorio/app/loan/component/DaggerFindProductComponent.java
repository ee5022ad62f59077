/*
 * Supplies a LoanProductPresenter to a FindProductFragment. The Builder must receive a
 * ProductFragmentModule and an AppComponent before build, which copies both into the component. On
 * each inject, a model is made from the module and the AppComponent's product API. It is paired
 * with the module's view in a new presenter and set on the fragment through PresenterInjector. No
 * instance is reused between calls.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.ProductFragmentModule;
import net.pelvorio.app.loan.di.module.ProductFragmentModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.ProductFragmentModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.LoanProductContract;
import net.pelvorio.app.loan.mvp.presenter.LoanProductPresenter;
import net.pelvorio.app.loan.mvp.ui.fragment.FindProductFragment;
import net.pelvorio.app.ui.fragment.PresenterInjector;

/**
 * DESC: 发现产品
 */

public final class DaggerFindProductComponent implements FindProductComponent {
  private ProductFragmentModule module;

  private AppComponent appComponent;

  private DaggerFindProductComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoanProductContract.LoanProductModel providePresenter() {
    // Returns the model, not a presenter, and asks for the product API each time it runs.
    return ProductFragmentModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoanProductPresenter newPresenter() {
    return new LoanProductPresenter(providePresenter(), ProductFragmentModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(FindProductFragment findProductFragment) {
    injectFragment(findProductFragment);
  }

  private FindProductFragment injectFragment(FindProductFragment instance) {
    // A new presenter is built for every call.
    PresenterInjector.setPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private ProductFragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public FindProductComponent build() {
      // The module is checked before the AppComponent, so when both are missing the message names
      // the module.
      if (module == null) {
        throw new IllegalStateException(ProductFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindProductComponent(this);
    }

    public Builder productFragmentModule(ProductFragmentModule module) {
      // Preconditions.checkNotNull throws a NullPointerException on null, which leaves the builder
      // unchanged.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
