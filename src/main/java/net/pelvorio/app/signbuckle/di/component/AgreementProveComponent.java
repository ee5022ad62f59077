/*
 * Gives an AgreementProveActivity its AgreementPresenter. A Builder collects a SignUploadModule
 * and an AppComponent, and build() throws unless both are present. The component keeps just those
 * two references, copied from the builder at construction. On inject it fetches the app's API
 * service, turns it into the sign-upload API through the module, adds the module's view and passes
 * the fresh presenter to ActivityInjector.
 */
package net.pelvorio.app.signbuckle.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.module.SignUploadApiFactory;
import net.pelvorio.app.signbuckle.di.module.SignUploadModule;
import net.pelvorio.app.signbuckle.di.module.SignUploadViewFactory;
import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;
import net.pelvorio.app.signbuckle.mvp.presenter.AgreementPresenter;
import net.pelvorio.app.signbuckle.mvp.ui.activity.AgreementProveActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class AgreementProveComponent implements AgreementProveInjector {
  private AppComponent appComponent;
  /**
   * Copied once in initialize, so later setter calls on the builder do not reach a component
   * already built.
   */
  private SignUploadModule module;

  private AgreementProveComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SignUploadContract.SignUploadApi providePresenter() {
    // The API service must be non-null; otherwise injection fails here with a NullPointerException
    // and the quoted message.
    return SignUploadApiFactory.provideApi(this.module,
        Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private AgreementPresenter createPresenter() {
    return new AgreementPresenter(providePresenter(), SignUploadViewFactory.provideViewInstance(this.module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AgreementProveActivity activity) {
    this.injectActivity(activity);
  }

  private AgreementProveActivity injectActivity(AgreementProveActivity instance) {
    // A new presenter is created per call, so injecting two activities never shares one presenter.
    ActivityInjector.injectPresenter(instance, this.createPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;
    private SignUploadModule module;

    private Builder() {
    }

    public AgreementProveInjector build() {
      // With both values missing, this earlier module check decides which error is thrown.
      if(this.module == null) {
        throw new IllegalStateException(SignUploadModule.class.getCanonicalName() + " must be set");
      } else if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else {
        return new AgreementProveComponent(this);
      }
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(SignUploadModule module) {
      // Null fails fast with a NullPointerException rather than surfacing later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
