/*
 * Injects an ApplyToUseActivity with a newly built ApplyToUsePresenter, combining the screen's
 * ApplyToUseModule with the ApiService exposed by the app component. Nothing is cached here: each
 * inject call constructs a fresh model and presenter. Builder must receive both the module and the
 * app component before build().
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.contract.ApplyToUseContract;
import net.pelvorio.app.di.module.ApplyToUseViewFactory;
import net.pelvorio.app.di.module.ApplyToUseModule;
import net.pelvorio.app.di.module.ApplyToUseModelFactory;
import net.pelvorio.app.presenter.ApplyToUsePresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ApplyToUseActivity;

public final class ApplyToUseComponentImpl implements ApplyToUseInjector {
    private ApplyToUseModule module;

    private AppComponent appComponent;

    private ApplyToUseComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the contract's Model, built from the module and the ApiService; a null ApiService
     * from the app component becomes a NullPointerException with this message before the model
     * factory is reached.
     */
    private ApplyToUseContract.Model provideView() {
        return ApplyToUseModelFactory.providePresenterChecked(
                this.module,
                dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.provideApiService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ApplyToUsePresenter createPresenter() {
        // Java evaluates arguments left to right, so the model and its ApiService lookup come
        // before the view; if the lookup throws, the view factory never runs.
        return new ApplyToUsePresenter(
                provideView(), ApplyToUseViewFactory.provideViewChecked(module));
    }

    private void initialize(final Builder builder) {

        this.module = builder.module;

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(ApplyToUseActivity activity) {
        injectApplyToUseActivity(activity);
    }

    private ApplyToUseActivity injectApplyToUseActivity(ApplyToUseActivity instance) {
        ActivityInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private ApplyToUseModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both dependencies are required and have no defaults; a missing one fails with
         * IllegalStateException naming its type.
         */
        public ApplyToUseInjector build() {
            if (module == null) {
                throw new IllegalStateException(ApplyToUseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ApplyToUseComponentImpl(this);
        }

        public Builder applyToUseModule(ApplyToUseModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * This public initialize sets the app component on the builder and is separate from the
         * component's private initialize, which copies builder fields.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
