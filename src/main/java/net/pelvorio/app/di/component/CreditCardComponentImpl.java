/*
 * Builds CreditCardPresenter instances for a CreditCardActivity or a CreditCardFragment. The API
 * object comes from CreditCardApiFactory, fed with the module and the app's ProductApi, and the
 * view comes from CreditCardViewFactory. The activity receives its presenter through
 * ActivityInjector, while the fragment gets it by direct assignment to its presenter field. Every
 * inject call creates a separate presenter.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.CreditCardApiFactory;
import net.pelvorio.app.di.module.CreditCardModule;
import net.pelvorio.app.di.module.CreditCardViewFactory;
import net.pelvorio.app.presenter.CreditCardPresenter;
import net.pelvorio.app.contract.HomeContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CreditCardActivity;
import net.pelvorio.app.ui.fragment.CreditCardFragment;

public final class CreditCardComponentImpl implements CreditCardInjector {
  /**
   * Passed to both factories; build makes sure it is set before the component exists.
   */
  private CreditCardModule module;

  private AppComponent appComponent;

  private CreditCardComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This component fetches provideProductApi, not provideApiService. A null result throws a
   * NullPointerException with this message.
   */
  @SuppressWarnings("unchecked")
  private HomeContract.Api providePresenter() {
    return CreditCardApiFactory.provideWithProvider(
        module,
        Preconditions.checkNotNull(
            appComponent.provideProductApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The ProductApi null check runs before the view factory because arguments are evaluated left to
   * right.
   */
  @SuppressWarnings("unchecked")
  private CreditCardPresenter newPresenter() {
    return new CreditCardPresenter(
        providePresenter(),
        CreditCardViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CreditCardActivity activity) {
    injectActivity(activity);
  }

  /**
   * Assigns the field directly, so a fragment that already holds a presenter has it replaced.
   */
  @Override
  public void inject(CreditCardFragment fragment) {
    fragment.presenter = newPresenter();
  }

  private CreditCardActivity injectActivity(CreditCardActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private CreditCardModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for an unset CreditCardModule first, then for an unset
     * AppComponent.
     */
    public CreditCardInjector build() {
      if (module == null) {
        throw new IllegalStateException(CreditCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreditCardComponentImpl(this);
    }

    /**
     * Stores the module after a null check; calling it again overwrites the previous one.
     */
    public Builder creditCardModule(CreditCardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
