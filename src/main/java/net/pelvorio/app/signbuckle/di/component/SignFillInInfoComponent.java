/*
 * Connects a SignFillInInfoActivity to a SignFillInPresenter. Its Builder takes a SignBuckleModule
 * and an AppComponent, and build() throws IllegalStateException if either is absent. Those two
 * references are the only state the component holds. Each inject asks the AppComponent for its API
 * service, passes it with the module to SignBuckleApiFactory, joins the result with the module's
 * view, and gives the resulting presenter to ActivityInjector.
 */
package net.pelvorio.app.signbuckle.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.module.SignBuckleApiFactory;
import net.pelvorio.app.signbuckle.di.module.SignBuckleModule;
import net.pelvorio.app.signbuckle.di.module.SignBuckleViewFactory;
import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;
import net.pelvorio.app.signbuckle.mvp.presenter.SignFillInPresenter;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInInfoActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class SignFillInInfoComponent implements SignFillInInfoInjector {
  private AppComponent appComponent;
  private SignBuckleModule module;

  private SignFillInInfoComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SignBuckleContract.SignBuckleApi providePresenter() {
    // If the AppComponent returns a null API service, a NullPointerException with the quoted
    // message ends injection here.
    return SignBuckleApiFactory.provideApi(this.module,
        Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignFillInPresenter createPresenter() {
    // Not cached: every inject call builds its own API and presenter from the stored module and
    // AppComponent.
    return new SignFillInPresenter(providePresenter(), SignBuckleViewFactory.provideViewInstance(this.module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SignFillInInfoActivity activity) {
    this.injectActivity(activity);
  }

  private SignFillInInfoActivity injectActivity(SignFillInInfoActivity instance) {
    ActivityInjector.injectPresenter(instance, this.createPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;
    private SignBuckleModule module;

    private Builder() {
    }

    public SignFillInInfoInjector build() {
      // The module is checked first, so when neither is set the message names SignBuckleModule.
      if(this.module == null) {
        throw new IllegalStateException(SignBuckleModule.class.getCanonicalName() + " must be set");
      } else if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else {
        return new SignFillInInfoComponent(this);
      }
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(SignBuckleModule module) {
      // Null arguments throw NullPointerException at once, so build() finds null only where a
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
