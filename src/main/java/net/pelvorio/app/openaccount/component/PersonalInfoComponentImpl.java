/*
 * Wires the personal-info fragment, not an activity. A Builder needs a PersonalInfoModule and an
 * AppComponent before build succeeds. Each inject call builds a new PersonalInfoPresenter from a
 * model made by EmptyModelProvider, given the module and the AppComponent's account API, and a
 * view from PersonalInfoViewProvider. The fragment and presenter then go to
 * PresenterInjector.setPresenter, not to ActivityInjector.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.EmptyModelProvider;
import net.pelvorio.app.openaccount.di.module.PersonalInfoModule;
import net.pelvorio.app.openaccount.di.module.PersonalInfoViewProvider;
import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;
import net.pelvorio.app.openaccount.mvp.presenter.PersonalInfoPresenter;
import net.pelvorio.app.openaccount.mvp.ui.fragment.PesonalInfoFragment;
import net.pelvorio.app.ui.fragment.PresenterInjector;

public final class PersonalInfoComponentImpl implements PersonalInfoComponent {
  private PersonalInfoModule module;

  private AppComponent appComponent;

  private PersonalInfoComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Fetches the account API on every call; null triggers a NullPointerException with this message
   * before the provider runs.
   */
  private EmptyContract.EmptyModel providePresenter() {

    return EmptyModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private PersonalInfoPresenter newPresenter() {

    return new PersonalInfoPresenter( providePresenter(),PersonalInfoViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(PesonalInfoFragment fragment) {

    injectFragment(fragment);
  }





  private PesonalInfoFragment injectFragment(PesonalInfoFragment instance) {

    PresenterInjector.setPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private PersonalInfoModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * Throws IllegalStateException naming whichever of the two types is still unset, checking the
     * module first.
     */
    public PersonalInfoComponent build() {

      if(module == null) {
        throw new IllegalStateException(PersonalInfoModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new PersonalInfoComponentImpl(this);

    }





    /**
     * Null is refused here with a NullPointerException rather than left for build to report.
     */
    public Builder personalInfoModule(PersonalInfoModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
