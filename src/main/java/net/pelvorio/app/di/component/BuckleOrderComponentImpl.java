/*
 * Builds BuckleOrderListPresenter instances and hands them to a BuckleOrderFragment or a
 * BuckleOrderListActivity. A caller gives the Builder a BuckleOrderListModule and an AppComponent,
 * and build copies both into a new component. Each inject call makes a model from the module and
 * the app's ApiService, pairs it with the module's view, and passes the presenter to
 * PresenterInjector or ActivityInjector. Presenters are not cached, so every inject call produces
 * a separate one.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.BuckleOrderListModelFactory;
import net.pelvorio.app.di.module.BuckleOrderListModule;
import net.pelvorio.app.di.module.BuckleOrderListViewFactory;
import net.pelvorio.app.presenter.BuckleOrderListPresenter;
import net.pelvorio.app.contract.BuckleOrderListContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.fragment.BuckleOrderFragment;
import net.pelvorio.app.ui.fragment.PresenterInjector;

//扣款订单
public final class BuckleOrderComponentImpl implements BuckleOrderListInjector {
  /**
   * Source of both the model and the view. It is set once from the builder and is never null after
   * build.
   */
  private BuckleOrderListModule module;

  private AppComponent appComponent;

  private BuckleOrderComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fails with a NullPointerException carrying the message below if provideApiService returns
   * null, so a screen never gets a presenter without its API.
   */
  @SuppressWarnings("unchecked")
  private BuckleOrderListContract.Model providePresenter() {
    return BuckleOrderListModelFactory.provideModel(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are evaluated left to right, so a null ApiService throws before the view factory is
   * reached.
   */
  @SuppressWarnings("unchecked")
  private BuckleOrderListPresenter newPresenter() {
    return new BuckleOrderListPresenter(
        providePresenter(),
        BuckleOrderListViewFactory.provideNonNullView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BuckleOrderFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(BuckleOrderListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the fragment it was given; inject discards the value.
   */
  private BuckleOrderFragment injectFragment(BuckleOrderFragment buckleOrderFragment) {
    PresenterInjector.setPresenter(buckleOrderFragment, newPresenter());
    return buckleOrderFragment;
  }

  private BuckleOrderListActivity injectActivity(BuckleOrderListActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Setters throw NullPointerException on a null argument, and calling one again replaces the
   * earlier value. build then refuses to run unless both were set.
   */
  public static final class Builder {
    private BuckleOrderListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when nothing is set the IllegalStateException names
     * BuckleOrderListModule.
     */
    public BuckleOrderListInjector build() {
      if (module == null) {
        throw new IllegalStateException(BuckleOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BuckleOrderComponentImpl(this);
    }

    public Builder buckleOrderListModule(BuckleOrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
