/*
 * Builds a GoToBorrowPresenter from a GoToBorrowModule and an AppComponent, then puts it into
 * either a GoToBorrowFragment or a ProductLibraryActivity. The Builder must receive both parts
 * before build(). provideModel then feeds the product api from the AppComponent into the module's
 * model factory, and newPresenter pairs that model with the module's view.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.GoToBorrowModule;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.presenter.GoToBorrowPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ProductLibraryActivity;
import net.pelvorio.app.ui.fragment.GoToBorrowFragment;

/**
 * Injects the product library page, as a fragment or as an activity; every inject builds a new
 * presenter.
 */
public final class DaggerGoToBorrowComponent {
  private final GoToBorrowModule module;

  private final AppComponent appComponent;

  private DaggerGoToBorrowComponent(Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private HistoryLabelContract.HistoryLabelModel provideModel() {
    // Both steps fail fast: a null api or a null model throws NullPointerException with the given
    // message here, not later in the presenter.
    return Preconditions.checkNotNull(module.createModel(Preconditions.checkNotNull(
        appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private GoToBorrowPresenter newPresenter() {
    // module.getView() is checked for null the same way before the presenter is made.
    return new GoToBorrowPresenter(provideModel(),
        Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(GoToBorrowFragment fragment) {
    // The fragment gets the presenter field set directly, while the activity goes through
    // ActivityInjector instead.
    fragment.presenter = newPresenter();
  }

  public void inject(ProductLibraryActivity activity) {
    ActivityInjector.injectPresenter(activity, newPresenter());
  }

  public static final class Builder {
    private GoToBorrowModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public DaggerGoToBorrowComponent build() {
      // The setters reject null at once, and build() rejects a part that was never set, naming its
      // class in the IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(GoToBorrowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoToBorrowComponent(this);
    }

    public Builder goToBorrowModule(GoToBorrowModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
