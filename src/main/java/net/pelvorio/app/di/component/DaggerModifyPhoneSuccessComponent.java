/*
 * Gives ModifyPhoneSuccessActivity a LogoutPresenter assembled from LogoutModule and the API
 * service of AppComponent. Builder collects both and build validates them. inject then creates a
 * model and a view from the module, wraps them in a presenter and passes it to ActivityInjector.
 * Each inject call repeats the whole chain, so two activities injected by one component get
 * distinct presenters.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.LogoutModelFactory;
import net.pelvorio.app.di.module.LogoutModule;
import net.pelvorio.app.di.module.LogoutViewFactory;
import net.pelvorio.app.presenter.LogoutPresenter;
import net.pelvorio.app.contract.LogoutContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ModifyPhoneSuccessActivity;

public final class DaggerModifyPhoneSuccessComponent implements ModifyPhoneSuccessInjector {
  private LogoutModule module;

  private AppComponent appComponent;

  private DaggerModifyPhoneSuccessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LogoutContract.Model provideModel() {
    // Called from createPresenter each time, so the service is fetched again per call. A null
    // service fails with NullPointerException carrying the message shown.
    return LogoutModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LogoutPresenter createPresenter() {
    // The model argument is evaluated before the view, so a failing service lookup stops
    // construction before LogoutViewFactory is called.
    return new LogoutPresenter(
        provideModel(), LogoutViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ModifyPhoneSuccessActivity phoneSuccessActivity) {
    injectActivity(phoneSuccessActivity);
  }

  private ModifyPhoneSuccessActivity injectActivity(ModifyPhoneSuccessActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private LogoutModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module is checked before app component. If both are missing, the exception names
     * LogoutModule.
     */
    public ModifyPhoneSuccessInjector build() {
      if (module == null) {
        throw new IllegalStateException(LogoutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPhoneSuccessComponent(this);
    }

    public Builder logoutModule(LogoutModule module) {
      // Rejects null at once with NullPointerException, and a second call replaces the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
