/*
 * Hands a MonthAnalysisPresenter to a MouthAnalysisActivity. The Builder's mouthAnalysisModule and
 * initialize methods supply the module and the AppComponent, and build throws unless both were
 * given. inject builds the model from the module and the AppComponent's product API and takes the
 * view from the module. It combines them in a new presenter and passes it to ActivityInjector, and
 * it repeats this for every call.
 */
package net.pelvorio.app.loan.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.MouthAnalysisModule;
import net.pelvorio.app.loan.di.module.MouthAnalysisModule_ProvideModelFactory;
import net.pelvorio.app.loan.di.module.MouthAnalysisModule_ProvideViewFactory;
import net.pelvorio.app.loan.mvp.contract.MouthAnalysisContract;
import net.pelvorio.app.loan.mvp.presenter.MonthAnalysisPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.MouthAnalysisActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerMouthAnalysisComponent implements MouthAnalysisComponent {
  private MouthAnalysisModule module;

  private AppComponent appComponent;

  private DaggerMouthAnalysisComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MouthAnalysisContract.MouthAnalysisModel providePresenter() {
    // Returns the model. A null product API stops construction before the module is used.
    return MouthAnalysisModule_ProvideModelFactory.proxyProvideModel(module, Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MonthAnalysisPresenter newPresenter() {
    return new MonthAnalysisPresenter(providePresenter(), MouthAnalysisModule_ProvideViewFactory.proxyProvideView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MouthAnalysisActivity activity) {
    injectActivity(activity);
  }

  private MouthAnalysisActivity injectActivity(MouthAnalysisActivity instance) {
    // Each injected activity gets a fresh presenter.
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private MouthAnalysisModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public MouthAnalysisComponent build() {
      // Fails fast, with the missing class's canonical name in the message.
      if (module == null) {
        throw new IllegalStateException(MouthAnalysisModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMouthAnalysisComponent(this);
    }

    public Builder mouthAnalysisModule(MouthAnalysisModule module) {
      // checkNotNull makes a null fail at this call rather than later at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
