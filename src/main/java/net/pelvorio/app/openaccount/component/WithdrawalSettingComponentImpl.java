/*
 * Supplies the withdrawal-setting activity with its presenter. A model from
 * SaveWithdrawModelProvider, given the WithdrawalSettingModule and the account API from the
 * AppComponent, is combined with a view from WithdrawalSettingViewProvider. The result goes to
 * ActivityInjector.injectPresenter with the activity. The Builder must receive both the module and
 * the AppComponent before build. The component copies them once and keeps them for every later
 * inject call.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.SaveWithdrawModelProvider;
import net.pelvorio.app.openaccount.di.module.WithdrawalSettingModule;
import net.pelvorio.app.openaccount.di.module.WithdrawalSettingViewProvider;
import net.pelvorio.app.openaccount.mvp.contract.SaveWithdrawContract;
import net.pelvorio.app.openaccount.mvp.presenter.SubmitPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.WithdrawalSettingActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * Builds a new SubmitPresenter for each inject call from the module and AppComponent
 * held here.
 */
public final class WithdrawalSettingComponentImpl implements WithdrawalSettingComponent {
  private WithdrawalSettingModule module;

  private AppComponent appComponent;

  private WithdrawalSettingComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Pulls the account API from the AppComponent per call. A null result throws
   * NullPointerException with this message, so no model is built around it.
   */
  private SaveWithdrawContract.SaveWithdrawModel providePresenter() {

    return SaveWithdrawModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private SubmitPresenter newPresenter() {

    return new SubmitPresenter( providePresenter(),WithdrawalSettingViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(WithdrawalSettingActivity activity) {

    injectActivity(activity);
  }





  private WithdrawalSettingActivity injectActivity(WithdrawalSettingActivity instance) {

    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private WithdrawalSettingModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * Each missing dependency causes an IllegalStateException naming its type, the module being
     * checked before the AppComponent.
     */
    public WithdrawalSettingComponent build() {

      if(module == null) {
        throw new IllegalStateException(WithdrawalSettingModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new WithdrawalSettingComponentImpl(this);

    }





    /**
     * Rejects null immediately with a NullPointerException and returns the Builder for chaining.
     */
    public Builder withdrawalSettingModule(WithdrawalSettingModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
