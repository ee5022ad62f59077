/*
 * Wires a CertifyPresenter into two activities by hand, in the shape of a Dagger component. A
 * builder collects an IdCardCheckModule and an AppComponent, and build() checks that both are
 * present before copying them into a new component. Each inject call then makes a model from the
 * module plus the app's API service, wraps it with the module's view in a new presenter, and hands
 * that presenter to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IdCardCheckContract;
import net.pelvorio.app.di.module.IdCardCheckModelFactory;
import net.pelvorio.app.di.module.IdCardCheckModule;
import net.pelvorio.app.di.module.IdCardCheckViewFactory;
import net.pelvorio.app.presenter.CertifyPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ProblemFeedbackActivity;
import net.pelvorio.app.ui.activity.UploadIdCardActivity;

/**
 * One component serves two screens, UploadIdCardActivity and ProblemFeedbackActivity, both
 * receiving a CertifyPresenter built from IdCardCheckModule.
 */
public final class IdCardFeedbackComponent implements IdCardFeedbackInjector {
    /**
     * Copied from the builder at construction, and build() has already ensured it is non-null.
     */
    private IdCardCheckModule module;

    private AppComponent appComponent;

    private IdCardFeedbackComponent(IdCardFeedbackComponentBuilder builder) {
        this.initialize(builder);

    }

    public static IdCardFeedbackComponentBuilder builder() {
        return new IdCardFeedbackComponentBuilder();
    }

    /**
     * Asks the AppComponent for the API service on every call; a null service throws a
     * NullPointerException with the given message before the model factory is reached.
     */
    private IdCardCheckContract.Model provideService() {
        return IdCardCheckModelFactory.provideModel(this.module, Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds a new model and a new presenter on each call, so two injections never share a
     * presenter.
     */
    private CertifyPresenter presenter() {
        return new CertifyPresenter(provideService(), IdCardCheckViewFactory.provideNonNullView(this.module));
    }

    /**
     * Copies references only, so setting the builder again after build() leaves this component
     * unchanged.
     */
    private void initialize(IdCardFeedbackComponentBuilder builder) {

        this.module = builder.module;

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(UploadIdCardActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(ProblemFeedbackActivity activity) {
        injectActivity(activity);
    }

    private UploadIdCardActivity injectActivity(UploadIdCardActivity activity) {
        ActivityInjector.injectPresenter(activity, presenter());
        return activity;
    }

    private ProblemFeedbackActivity injectActivity(ProblemFeedbackActivity activity) {

        ActivityInjector.injectPresenter(activity, presenter());
        return activity;
    }

    public static final class IdCardFeedbackComponentBuilder {
        private IdCardCheckModule module;

        private AppComponent appComponent;

        private IdCardFeedbackComponentBuilder() {

        }

        /**
         * The module is checked first, so with neither part set the exception names
         * IdCardCheckModule. The setters already reject null, so this check only catches a setter
         * that was never called.
         */
        public IdCardFeedbackInjector build() {
            if (module == null) {
                throw new IllegalStateException(IdCardCheckModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new IdCardFeedbackComponent(this);
        }

        public IdCardFeedbackComponentBuilder idCardCheckModule(IdCardCheckModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Despite its name this only stores the AppComponent; build() requires it together with
         * idCardCheckModule.
         */
        public IdCardFeedbackComponentBuilder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
