/*
 * Supplies an AddOcrInfoActivity with an OcrPresenter. The Builder must receive both an
 * UploadModule and an AppComponent before build(), and these two references are the component's
 * only state. Each inject call builds the upload API from the app's API service and the module,
 * pairs it with the module's view, and hands the new presenter to ActivityInjector.
 */
package net.pelvorio.app.signbuckle.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.module.UploadApiFactory;
import net.pelvorio.app.signbuckle.di.module.UploadModule;
import net.pelvorio.app.signbuckle.di.module.UploadViewFactory;
import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;
import net.pelvorio.app.signbuckle.mvp.presenter.OcrPresenter;
import net.pelvorio.app.signbuckle.mvp.ui.activity.AddOcrInfoActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class AddOcrInfoComponent implements AddOcrInfoInjector {
  private AppComponent appComponent;
  private UploadModule module;

  private AddOcrInfoComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null API service from the AppComponent stops injection here with a NullPointerException
   * carrying the quoted message.
   */
  private UploadContract.UploadApi providePresenter() {
    return UploadApiFactory.provideApi(this.module,
        Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs on every inject call, so each activity gets a new presenter and nothing is cached.
   */
  private OcrPresenter createPresenter() {
    return new OcrPresenter(providePresenter(), UploadViewFactory.provideViewInstance(this.module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AddOcrInfoActivity activity) {
    this.injectActivity(activity);
  }

  private AddOcrInfoActivity injectActivity(AddOcrInfoActivity instance) {
    ActivityInjector.injectPresenter(instance, this.createPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;
    private UploadModule module;

    private Builder() {
    }

    public AddOcrInfoInjector build() {
      // The module is checked first, so with neither value set the error names UploadModule.
      if(this.module == null) {
        throw new IllegalStateException(UploadModule.class.getCanonicalName() + " must be set");
      } else if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else {
        return new AddOcrInfoComponent(this);
      }
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, so build() sees null only for a setter
      // that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder uploadModule(UploadModule module) {
        this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
