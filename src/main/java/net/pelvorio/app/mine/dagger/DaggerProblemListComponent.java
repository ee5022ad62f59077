/*
 * Gives ProblemListActivity a new ProblemListPresenter on each inject call. A Builder must receive
 * a ProblemModule and an AppComponent before build, which copies both into the component. Each
 * injection gets the API service from AppComponent and makes a ProblemModel through
 * ProblemModelFactory. It pairs that model with the view from ProblemViewFactory and passes the
 * presenter to ActivityInjector. No presenter or model is kept, so repeated injections each build
 * new ones.
 */
package net.pelvorio.app.mine.dagger;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.di.ProblemModelFactory;
import net.pelvorio.app.mine.di.ProblemModule;
import net.pelvorio.app.mine.di.ProblemViewFactory;
import net.pelvorio.app.mine.mvp.presenter.ProblemListPresenter;
import net.pelvorio.app.mine.mvp.ui.activity.ProblemListActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerProblemListComponent implements ProblemListComponent {
  private ProblemModule problemModule;

  private AppComponent appComponent;

  private DaggerProblemListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model built from the module and the API service; a null service throws
   * NullPointerException with the given message.
   */
  private net.pelvorio.app.mine.mvp.contract.ProblemContract.ProblemModel
      providePresenter() {
    return ProblemModelFactory.provideModel(
        problemModule, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is created before the view is taken from the same module.
   */
  private ProblemListPresenter createPresenter() {
    return new ProblemListPresenter(
        providePresenter(),
        ProblemViewFactory.provideNonNullView(problemModule));
  }

  private void initialize(final Builder builder) {
    this.problemModule = builder.problemModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ProblemListActivity activity) {
    injectProblemListActivity(activity);
  }

  private ProblemListActivity injectProblemListActivity(ProblemListActivity problemListActivity) {
    ActivityInjector.injectPresenter(problemListActivity, createPresenter());
    return problemListActivity;
  }

  public static final class Builder {
    private ProblemModule problemModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; whichever is missing is named in the thrown IllegalStateException.
     */
    public ProblemListComponent build() {
      if (problemModule == null) {
        throw new IllegalStateException(ProblemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProblemListComponent(this);
    }

    public Builder problemModule(ProblemModule problemModule) {
      // Null is rejected when set, not in build.
      this.problemModule = Preconditions.checkNotNull(problemModule);
      return this;
    }

    /**
     * Sets the AppComponent; calling it again replaces the previous one.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
