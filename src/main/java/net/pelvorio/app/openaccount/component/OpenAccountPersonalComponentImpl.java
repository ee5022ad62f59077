/*
 * Wires the personal account-opening screen. A Builder must receive an OpenAccountModule and an
 * AppComponent before build returns a component. After that, each inject call builds a new
 * OpenAccountPersonalPresenter. Its model comes from SavePersonalInfoModelProvider, given the
 * module and the AppComponent's account API, and its view comes from SavePersonalInfoViewProvider.
 * ActivityInjector.injectPresenter then receives the activity and that presenter, so repeated
 * inject calls never share a presenter.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.OpenAccountModule;
import net.pelvorio.app.openaccount.di.module.SavePersonalInfoModelProvider;
import net.pelvorio.app.openaccount.di.module.SavePersonalInfoViewProvider;
import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;
import net.pelvorio.app.openaccount.mvp.presenter.OpenAccountPersonalPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.OpenAccountPersonalActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class OpenAccountPersonalComponentImpl implements OpenAccountPersonalComponent {
  private OpenAccountModule module;

  private AppComponent appComponent;

  private OpenAccountPersonalComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Each call looks up the account API again; a null value stops it with a NullPointerException
   * carrying this message.
   */
  private SavePersonalInfoContract.SavePersonalInfoModel providePresenter() {

    return SavePersonalInfoModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private OpenAccountPersonalPresenter newPresenter() {

    return new OpenAccountPersonalPresenter( providePresenter(),SavePersonalInfoViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(OpenAccountPersonalActivity activity) {

    injectActivity(activity);
  }





  private OpenAccountPersonalActivity injectActivity(OpenAccountPersonalActivity instance) {

    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private OpenAccountModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * Checks the module first, then the AppComponent, throwing IllegalStateException with the
     * missing type's name.
     */
    public OpenAccountPersonalComponent build() {

      if(module == null) {
        throw new IllegalStateException(OpenAccountModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new OpenAccountPersonalComponentImpl(this);

    }





    public Builder openAccountModule(OpenAccountModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    /**
     * Despite its name, this only stores the AppComponent, rejecting null at once;
     * openAccountModule is still required.
     */
    public Builder initialize(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
