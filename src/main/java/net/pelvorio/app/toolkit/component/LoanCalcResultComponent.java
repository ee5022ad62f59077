/*
 * Injects LoanCalcResultActivity with a LoanCalcResultPresenter built from the module's model and
 * view and from the app component's CustomerApi. The Builder must receive both the module and the
 * app component before build. Each inject call creates a new presenter and model, and nothing is
 * cached between calls.
 */
package net.pelvorio.app.toolkit.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.toolkit.module.LoanCalcViewFactory;
import net.pelvorio.app.toolkit.module.LoanCalcModule;
import net.pelvorio.app.toolkit.module.LoanCalcPresenterFactory;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;
import net.pelvorio.app.toolkit.mvp.presenter.LoanCalcResultPresenter;
import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalcResultActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class LoanCalcResultComponent implements LoanCalcResultInjector {
  private LoanCalcModule loanCalcModule;

  private AppComponent appComponent;

  private LoanCalcResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoanCalcResultContract.Presenter providePresenter() {
    // The module turns the CustomerApi into a new LoanCalcResultModel. A null CustomerApi from the
    // app component throws NullPointerException here, before the module is called.
    return LoanCalcPresenterFactory.provide(loanCalcModule, Preconditions.checkNotNull(appComponent.provideCustomerApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoanCalcResultPresenter newPresenter() {
    // Java evaluates the model argument first, so a missing CustomerApi fails before the view is
    // fetched from the module.
    return new LoanCalcResultPresenter(providePresenter(), LoanCalcViewFactory.proxyProvideView(loanCalcModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.loanCalcModule = builder.loanCalcModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoanCalcResultActivity activity) {
    injectActivity(activity);
  }

  private LoanCalcResultActivity injectActivity(LoanCalcResultActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private LoanCalcModule loanCalcModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoanCalcResultInjector build() {
      // A missing setter call surfaces here as an IllegalStateException naming the absent type,
      // not later at injection.
      if (loanCalcModule == null) {
        throw new IllegalStateException(LoanCalcModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoanCalcResultComponent(this);
    }

    public Builder loanCalcModule(LoanCalcModule loanCalcModule) {
      this.loanCalcModule = Preconditions.checkNotNull(loanCalcModule);
      return this;
    }

    /**
     * Supplies the app component; null is rejected immediately.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
