/*
 * Supplies IntentionCustomersActivity with a CheckCustomerPresenter. The Builder collects a
 * CheckCustomerModule through setModule and an AppComponent through appComponent, and build
 * verifies both. Each inject call asks CheckCustomerApiFactory for a model from the module and the
 * app component's ApiService. It also asks CheckCustomerViewFactory for a view from the module,
 * then wraps both in a new presenter for ActivityInjector.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.CheckCustomerApiFactory;
import net.pelvorio.app.di.module.CheckCustomerModule;
import net.pelvorio.app.di.module.CheckCustomerViewFactory;
import net.pelvorio.app.presenter.CheckCustomerPresenter;
import net.pelvorio.app.contract.CheckCustomerContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.IntentionCustomersActivity;

public final class DaggerIntentionCustomersComponent
		implements IntentionCustomersInjector {
	private CheckCustomerModule module;

	private AppComponent appComponent;

	private DaggerIntentionCustomersComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * A null ApiService throws NullPointerException carrying this message. The check runs on each
	 * inject, not once.
	 */
	private CheckCustomerContract.Api provideModel() {
		return CheckCustomerApiFactory.provideWithDependency(module, checkNotNull(
				appComponent.provideApiService(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private CheckCustomerPresenter providePresenter() {
		return new CheckCustomerPresenter(provideModel(),
				CheckCustomerViewFactory.provideChecked(module));
	}

	/**
	 * Keeps the references the builder holds. Build guarantees they are non-null by the time this
	 * runs.
	 */
	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(IntentionCustomersActivity activity) {
		injectActivity(activity);
	}

	private IntentionCustomersActivity injectActivity(
			IntentionCustomersActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private CheckCustomerModule module;

		private AppComponent appComponent;

		private Builder() {}

		public IntentionCustomersInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						CheckCustomerModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerIntentionCustomersComponent(this);
		}

		/**
		 * Rejects null at once with NullPointerException, so a bad argument fails at its source
		 * rather than later inside build.
		 */
		public Builder setModule(CheckCustomerModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
