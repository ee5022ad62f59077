/*
 * One injector serves two screens, BuckleOrderInfoActivity and BuckleStagingSettingActivity,
 * giving each a BuckleOrderPresenter built from the BuckleOrderDetailModule and the app
 * component's ApiService. Both inject overloads go through the same createPresenter, so the
 * screens get identical wiring but separate presenter and model instances, even when one component
 * injects both. Builder needs the module and the app component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.contract.BuckleOrderDetailContract;
import net.pelvorio.app.di.module.BuckleOrderDetailModelFactory;
import net.pelvorio.app.di.module.BuckleOrderDetailModule;
import net.pelvorio.app.di.module.BuckleOrderDetailViewFactory;
import net.pelvorio.app.presenter.BuckleOrderPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BuckleOrderInfoActivity;
import net.pelvorio.app.ui.activity.BuckleStagingSettingActivity;

public final class BuckleComponentImpl implements BuckleOrderInjector {
    private BuckleOrderDetailModule module;

    private AppComponent appComponent;

    private BuckleComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the order-detail Model; a null ApiService from the app component throws
     * NullPointerException with this message before the model factory runs.
     */
    private BuckleOrderDetailContract.Model provideView() {
        return BuckleOrderDetailModelFactory.provideModel(
                this.module,
                dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.provideApiService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private BuckleOrderPresenter createPresenter() {
        // The model is built before the view, and both read the same module held by this
        // component.
        return new BuckleOrderPresenter(
                provideView(), BuckleOrderDetailViewFactory.provideNonNullView(module));
    }

    private void initialize(final Builder builder) {

        this.module = builder.module;

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(BuckleOrderInfoActivity activity) {
        // The overload is picked from the static activity type; both paths end in createPresenter.
        injectBuckleOrderInfoActivity(activity);
    }

    @Override
    public void inject(BuckleStagingSettingActivity activity) {
        injectBuckleStagingSettingActivity(activity);
    }

    private BuckleOrderInfoActivity injectBuckleOrderInfoActivity(BuckleOrderInfoActivity instance) {
        ActivityInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    private BuckleStagingSettingActivity injectBuckleStagingSettingActivity(
            BuckleStagingSettingActivity instance) {
        // Same as the info-screen path: a new presenter per call, passed to ActivityInjector with
        // this activity.
        ActivityInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private BuckleOrderDetailModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first, so with nothing set the error names
         * BuckleOrderDetailModule.
         */
        public BuckleOrderInjector build() {
            if (module == null) {
                throw new IllegalStateException(BuckleOrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BuckleComponentImpl(this);
        }

        public Builder buckleOrderDetailModule(BuckleOrderDetailModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Public builder step that records the app component; null is rejected immediately, not in
         * build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
