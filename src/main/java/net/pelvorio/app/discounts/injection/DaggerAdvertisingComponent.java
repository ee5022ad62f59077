/*
 * Supplies an AdvertisingPresenter to an AdvertisingActivity. A Builder gathers an OpenPageModule
 * and an AppComponent, and build rejects a missing value of either. The built component keeps
 * both. On every inject it obtains the token API from appComponent, builds an
 * OpenPageContract.Model with it, pairs that model with the view from OpenPageViewFactory in a new
 * presenter, and passes the presenter to ActivityInjector.injectPresenter.
 */
package net.pelvorio.app.discounts.injection;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.OpenPageModelFactory;
import net.pelvorio.app.discounts.component.OpenPageModule;
import net.pelvorio.app.discounts.component.OpenPageViewFactory;
import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;
import net.pelvorio.app.discounts.mvp.presenter.AdvertisingPresenter;
import net.pelvorio.app.discounts.mvp.ui.activity.AdvertisingActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerAdvertisingComponent implements AdvertisingActivityInjector {
    private OpenPageModule module;
    private AppComponent appComponent;

    private DaggerAdvertisingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls provideTokenApi on every invocation and throws with the quoted message if it returns
     * null, before OpenPageModelFactory receives it.
     */
    private OpenPageContract.Model getModel() {
        return OpenPageModelFactory.provideModel(module, Preconditions.checkNotNull(appComponent.provideTokenApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new presenter and model are built per inject call; two activities injected by one
     * component do not share them.
     */
    private AdvertisingPresenter getPresenter() {
        return new AdvertisingPresenter(getModel(), OpenPageViewFactory.provideViewNonNull(module));
    }

    /**
     * Copies the builder's references once, so reusing or changing the builder afterwards has no
     * effect on this component.
     */
    private void initialize(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override // net.pelvorio.app.discounts.injection.AdvertisingActivityInjector
    public void inject(AdvertisingActivity advertisingActivity) {
        injectAdvertisingActivity(advertisingActivity);
    }

    private AdvertisingActivity injectAdvertisingActivity(AdvertisingActivity advertisingActivity) {
        ActivityInjector.injectPresenter(advertisingActivity, getPresenter());
        return advertisingActivity;
    }

    public static final class Builder {
        private OpenPageModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module before the AppComponent, so with both unset the reported missing type
         * is OpenPageModule.
         */
        public AdvertisingActivityInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(OpenPageModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerAdvertisingComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder module(OpenPageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null at once rather than deferring the failure to build, and repeated calls keep
         * only the last value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
