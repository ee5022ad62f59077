/*
 * Supplies the business account-opening activity with its presenter. The model comes from
 * BasicInfoModelProvider, given the OpenBusinessAccountModule and the account API from the
 * AppComponent, and the view from BasicInfoViewProvider. Both feed the presenter, which
 * ActivityInjector.injectPresenter receives with the activity. The Builder must be given both the
 * module, through setModule, and the AppComponent before build. The component copies both once and
 * keeps them for every later inject call.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.BasicInfoModelProvider;
import net.pelvorio.app.openaccount.di.module.BasicInfoViewProvider;
import net.pelvorio.app.openaccount.di.module.OpenBusinessAccountModule;
import net.pelvorio.app.openaccount.mvp.contract.BasicInfoContract;
import net.pelvorio.app.openaccount.mvp.presenter.BankInfoPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.OpenBusinessAcountActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * Builds a new BankInfoPresenter for each inject call from the module and AppComponent held here.
 */
public final class OpenBusinessAccountComponentImpl implements OpenBusinessAccountComponent {
  private OpenBusinessAccountModule module;

  private AppComponent appComponent;

  private OpenBusinessAccountComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Takes the account API from the AppComponent each time. If it is null, the NullPointerException
   * raised here carries this message, and no model is built.
   */
  private BasicInfoContract.BasicInfoModel providePresenter() {

    return BasicInfoModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private BankInfoPresenter newPresenter() {

    return new BankInfoPresenter( providePresenter(),BasicInfoViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(OpenBusinessAcountActivity activity) {

    injectActivity(activity);
  }





  private OpenBusinessAcountActivity injectActivity(OpenBusinessAcountActivity instance) {

    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private OpenBusinessAccountModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * A missing module or AppComponent makes build throw IllegalStateException with that type's
     * canonical name. The module is checked first.
     */
    public OpenBusinessAccountComponent build() {

      if(module == null) {
        throw new IllegalStateException(OpenBusinessAccountModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new OpenBusinessAccountComponentImpl(this);

    }





    /**
     * Stores the module and rejects null at once with a NullPointerException.
     */
    public Builder setModule(OpenBusinessAccountModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
