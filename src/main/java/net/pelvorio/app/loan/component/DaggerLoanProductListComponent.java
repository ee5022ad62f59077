/*
 * Builds ProductListPresenter instances for two targets, LoanProductListActivity and
 * LoanProductListFragment. The Builder takes a LoanProductListModule and an AppComponent, and
 * build refuses to continue unless both are set. Both inject overloads call newPresenter, which
 * creates a model from the module and the product API plus a view from the module. The activity
 * receives its presenter through ActivityInjector and the fragment through PresenterInjector. The
 * two targets never share a presenter, because each injection constructs its own.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.LoanProductListModule;
import net.pelvorio.app.loan.di.module.LoanProductListModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.LoanProductListModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.ProductTypeListContract;
import net.pelvorio.app.loan.mvp.presenter.ProductListPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductListActivity;
import net.pelvorio.app.loan.mvp.ui.fragment.LoanProductListFragment;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.fragment.PresenterInjector;

public final class DaggerLoanProductListComponent implements LoanProductListComponent {
  private LoanProductListModule module;

  private AppComponent appComponent;

  private DaggerLoanProductListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductTypeListContract.ProductTypeListModel providePresenter() {
    // Returns a model. The product API is fetched from the AppComponent on every call and must not
    // be null.
    return LoanProductListModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductListPresenter newPresenter() {
    return new ProductListPresenter(providePresenter(), LoanProductListModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoanProductListActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(LoanProductListFragment fragment) {
    injectFragment(fragment);
  }

  private LoanProductListActivity injectActivity(LoanProductListActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Builds the presenter the same way as the activity path and differs only in the injector it
   * uses.
   */
  private LoanProductListFragment injectFragment(LoanProductListFragment instance) {
    PresenterInjector.setPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private LoanProductListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoanProductListComponent build() {
      // The module check comes first, so it is the one reported when neither is set.
      if (module == null) {
        throw new IllegalStateException(LoanProductListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanProductListComponent(this);
    }

    public Builder module(LoanProductListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name, this sets the AppComponent. A null throws a NullPointerException.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
