/*
 * Provides a SignFillInLoanInfoActivity with a SignTypePresenter. A Builder must get a
 * SignTypeModule and an AppComponent, in any order, before build() will create the component,
 * which stores only those two references. On inject, the app's API service goes through
 * SignTypeApiFactory with the module to yield the sign-type API, which is paired with the module's
 * view and handed as a fresh presenter to ActivityInjector.
 */
package net.pelvorio.app.signbuckle.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.module.SignTypeApiFactory;
import net.pelvorio.app.signbuckle.di.module.SignTypeModule;
import net.pelvorio.app.signbuckle.di.module.SignTypeViewFactory;
import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;
import net.pelvorio.app.signbuckle.mvp.presenter.SignTypePresenter;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInLoanInfoActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class SignFillInLoanInfoComponent implements SignFillInLoanInfoInjector {
  private AppComponent appComponent;
  private SignTypeModule module;

  private SignFillInLoanInfoComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SignTypeContract.SignTypeApi providePresenter() {
    // A null API service from the AppComponent throws NullPointerException here with the quoted
    // message, so no presenter is injected.
    return SignTypeApiFactory.provideApi(this.module,
        Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignTypePresenter createPresenter() {
    // Called once per inject, so each activity gets a distinct presenter and nothing is shared
    // between calls.
    return new SignTypePresenter(providePresenter(), SignTypeViewFactory.provideViewInstance(this.module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SignFillInLoanInfoActivity activity) {
    this.injectActivity(activity);
  }

  private SignFillInLoanInfoActivity injectActivity(SignFillInLoanInfoActivity instance) {
    ActivityInjector.injectPresenter(instance, this.createPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;
    private SignTypeModule module;

    private Builder() {
    }

    public SignFillInLoanInfoInjector build() {
      // Module comes before AppComponent in the checks, so a builder with neither set reports
      // SignTypeModule.
      if(this.module == null) {
        throw new IllegalStateException(SignTypeModule.class.getCanonicalName() + " must be set");
      } else if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else {
        return new SignFillInLoanInfoComponent(this);
      }
    }

    public Builder setModule(SignTypeModule module) {
      // Rejects null immediately with a NullPointerException, so build() sees null only for a
      // setter never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
