/*
 * Supplies IncomingMonthDetailActivity with a MonthIncomingPresenter built from a
 * MonthIncomingDetailModule and the app component's product API. The Builder receives both
 * dependencies, and build validates them. After that, every inject call produces a new model
 * through MonthIncomingDetailModelFactory, a view through MonthIncomingDetailViewFactory, and a
 * presenter wrapping both, which ActivityInjector sets on the activity.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.MonthIncomingDetailModule;
import net.pelvorio.app.di.module.MonthIncomingDetailModelFactory;
import net.pelvorio.app.di.module.MonthIncomingDetailViewFactory;
import net.pelvorio.app.presenter.MonthIncomingPresenter;
import net.pelvorio.app.contract.MonthIncomingDetailContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.IncomingMonthDetailActivity;

public final class DaggerIncomingMonthDetailComponent
		implements IncomingMonthDetailInjector {
	private MonthIncomingDetailModule module;

	private AppComponent appComponent;

	private DaggerIncomingMonthDetailComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The product API is fetched on each call. A null return throws NullPointerException, and the
	 * activity is left without a presenter.
	 */
	private MonthIncomingDetailContract.Model provideModel() {
		return MonthIncomingDetailModelFactory.proxyProvidePresenter(module, checkNotNull(
				appComponent.provideProductApi(),
				"Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * The model is created before the view because Java evaluates constructor arguments left to
	 * right. A failure in either factory stops the presenter from being built.
	 */
	private MonthIncomingPresenter providePresenter() {
		return new MonthIncomingPresenter(
				provideModel(), MonthIncomingDetailViewFactory.proxyGetView(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(IncomingMonthDetailActivity activity) {
		injectActivity(activity);
	}

	private IncomingMonthDetailActivity injectActivity(IncomingMonthDetailActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private MonthIncomingDetailModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * Checks run module first, then app component. Each missing value raises
		 * IllegalStateException with its type name followed by "must be set".
		 */
		public IncomingMonthDetailInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						MonthIncomingDetailModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerIncomingMonthDetailComponent(this);
		}

		public Builder monthIncomingDetailModule(MonthIncomingDetailModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
