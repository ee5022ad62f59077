/*
 * Supplies the qualification screen with its presenter. The model comes from
 * SaveImageModelProvider, given the QualificationModule and the account API from the AppComponent,
 * and the view from QualificationViewProvider, both built from the same module.
 * ActivityInjector.injectPresenter receives the activity and the new presenter. The Builder
 * requires the module, through qualificationModule, and the AppComponent, through its initialize
 * method, before build.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.QualificationModule;
import net.pelvorio.app.openaccount.di.module.QualificationViewProvider;
import net.pelvorio.app.openaccount.di.module.SaveImageModelProvider;
import net.pelvorio.app.openaccount.mvp.contract.SaveImageContract;
import net.pelvorio.app.openaccount.mvp.presenter.ImageUploadPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.QualificationActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * Builds a new ImageUploadPresenter for each inject call from the module and AppComponent held
 * here.
 */
public final class QualificationComponentImpl implements QualificationComponent {
  private QualificationModule module;

  private AppComponent appComponent;

  private QualificationComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Requests the account API anew for each presenter; null ends the call with a
   * NullPointerException carrying this message.
   */
  private SaveImageContract.SaveImageModel providePresenter() {

    return SaveImageModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private ImageUploadPresenter newPresenter() {

    return new ImageUploadPresenter( providePresenter(),QualificationViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(QualificationActivity activity) {

    injectActivity(activity);
  }





  private QualificationActivity injectActivity(QualificationActivity instance) {

    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private QualificationModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * The module is checked first, then the AppComponent. Either missing yields
     * IllegalStateException with that type's name, and no component is made.
     */
    public QualificationComponent build() {

      if(module == null) {
        throw new IllegalStateException(QualificationModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new QualificationComponentImpl(this);

    }





    public Builder qualificationModule(QualificationModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    /**
     * Sets only the AppComponent and throws NullPointerException on null; qualificationModule is
     * still needed before build.
     */
    public Builder initialize(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
