/*
 * Supplies a TopUpResultsPresenter to a TopUpResultsActivity. A Builder must be given a
 * BlankModule and an AppComponent, and build throws if either is absent. The resulting component
 * holds both and, for each inject call, creates a BlankContract.Model from the module and the
 * token API provided by appComponent. It then wraps that model with the module's view in a new
 * presenter and passes it to ActivityInjector.injectPresenter.
 */
package net.pelvorio.app.discounts.injection;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.BlankModelFactory;
import net.pelvorio.app.discounts.component.BlankModule;
import net.pelvorio.app.discounts.component.BlankViewFactory;
import net.pelvorio.app.discounts.mvp.contract.BlankContract;
import net.pelvorio.app.discounts.mvp.presenter.TopUpResultsPresenter;
import net.pelvorio.app.discounts.mvp.ui.activity.TopUpResultsActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerTopUpResultsComponent implements TopUpResultsInjector {
    private BlankModule module;
    private AppComponent appComponent;

    private DaggerTopUpResultsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Throws with the quoted message if provideTokenApi returns null, so BlankModelFactory is
     * never called with a null token API.
     */
    private BlankContract.Model getModel() {
        return BlankModelFactory.provideModel(module,
                Preconditions.checkNotNull(appComponent.provideTokenApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Nothing is cached: every inject call yields a fresh presenter around a fresh model.
     */
    private TopUpResultsPresenter getPresenter() {
        return new TopUpResultsPresenter(getModel(), BlankViewFactory.provideViewNonNull(module));
    }

    /**
     * Copies the references once at construction, so changing the builder afterwards leaves this
     * component unaffected.
     */
    private void initialize(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override // net.pelvorio.app.discounts.injection.TopUpResultsInjector
    public void inject(TopUpResultsActivity topUpResultsActivity) {
        injectTopUpResultsActivity(topUpResultsActivity);
    }

    private TopUpResultsActivity injectTopUpResultsActivity(TopUpResultsActivity topUpResultsActivity) {
        ActivityInjector.injectPresenter(topUpResultsActivity, getPresenter());
        return topUpResultsActivity;
    }

    public static final class Builder {
        private BlankModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * With neither value set, the BlankModule check fires first and its class name appears in
         * the exception.
         */
        public TopUpResultsInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(BlankModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerTopUpResultsComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        /**
         * A null module is rejected here and not at build time; the last non-null value set is the
         * one build sees.
         */
        public Builder module(BlankModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
