/*
 * Gives PersonalInfoActivity a new ProfilePresenter, built from the About model and view, on each
 * inject call. A Builder needs both an AboutModule and an AppComponent before build. Each
 * injection gets the API service from AppComponent and turns it into an AboutModel with
 * AboutModelFactory. It combines that model with the view from AboutViewFactory and gives the
 * presenter to ActivityInjector. Nothing is cached, so each call creates its own presenter.
 */
package net.pelvorio.app.mine.dagger;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.di.AboutModelFactory;
import net.pelvorio.app.mine.di.AboutModule;
import net.pelvorio.app.mine.di.AboutViewFactory;
import net.pelvorio.app.mine.mvp.contract.AboutContract.AboutModel;
import net.pelvorio.app.mine.mvp.presenter.ProfilePresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.PersonalInfoActivity;

public final class DaggerPersonalInfoComponent implements PersonalInfoComponent {
  private AboutModule aboutModule;

  private AppComponent appComponent;

  private DaggerPersonalInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model built from the module and the API service; a null service throws
   * NullPointerException with the given message.
   */
  private AboutModel providePresenter() {
    return AboutModelFactory.provideModel(
        aboutModule, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is made first, then the view is fetched from the same module.
   */
  private ProfilePresenter createPresenter() {
    return new ProfilePresenter(
        providePresenter(),
        AboutViewFactory.provideNonNullView(aboutModule));
  }

  private void initialize(final Builder builder) {
    this.aboutModule = builder.aboutModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PersonalInfoActivity activity) {
    injectPersonalInfoActivity(activity);
  }

  private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity) {
    ActivityInjector.injectPresenter(personalInfoActivity, createPresenter());
    return personalInfoActivity;
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the class of any required part that was not set.
     */
    public PersonalInfoComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInfoComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // Null is refused when set rather than in build.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    /**
     * Sets the AppComponent; a repeat call replaces it.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
