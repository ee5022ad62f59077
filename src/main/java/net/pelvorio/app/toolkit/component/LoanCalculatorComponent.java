/*
 * Builds a LoanCalculatorPresenter for LoanCalculatorActivity from the module's view and from a
 * LoanCalculatorModel, which the module creates with the app component's CustomerApi. Both inputs
 * must be given to the Builder before build. Every inject call makes a fresh presenter and model,
 * and the component keeps only the two references.
 */
package net.pelvorio.app.toolkit.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.toolkit.module.LoanCalculatorViewFactory;
import net.pelvorio.app.toolkit.module.LoanCalculatorModule;
import net.pelvorio.app.toolkit.module.LoanCalculatorPresenterFactory;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;
import net.pelvorio.app.toolkit.mvp.presenter.LoanCalculatorPresenter;
import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalculatorActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class LoanCalculatorComponent implements LoanCalculatorInjector {
  private LoanCalculatorModule loanCalculatorModule;

  private AppComponent appComponent;

  private LoanCalculatorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoanCalculatorContract.Presenter providePresenter() {
    // Fails with NullPointerException if the app component returns a null CustomerApi; otherwise
    // the module wraps it in a new LoanCalculatorModel.
    return LoanCalculatorPresenterFactory.provide(loanCalculatorModule, Preconditions.checkNotNull(appComponent.provideCustomerApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoanCalculatorPresenter newPresenter() {
    // Arguments run left to right, so the model is built before the view is requested from the
    // module.
    return new LoanCalculatorPresenter(providePresenter(), LoanCalculatorViewFactory.proxyProvideView(loanCalculatorModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.loanCalculatorModule = builder.loanCalculatorModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoanCalculatorActivity activity) {
    injectActivity(activity);
  }

  private LoanCalculatorActivity injectActivity(LoanCalculatorActivity instance) {
    // The returned instance is the same activity passed in, and inject ignores it.
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private LoanCalculatorModule loanCalculatorModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoanCalculatorInjector build() {
      // Both checks run on every build call, and the first missing input wins, so a builder
      // lacking both reports the module.
      if (loanCalculatorModule == null) {
        throw new IllegalStateException(LoanCalculatorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoanCalculatorComponent(this);
    }

    public Builder loanCalculatorModule(LoanCalculatorModule loanCalculatorModule) {
      this.loanCalculatorModule = Preconditions.checkNotNull(loanCalculatorModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
