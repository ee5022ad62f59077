/*
 * Wires a presenter into CustomersBatchBuyActivity through ActivityInjector. A caller gets a
 * Builder, supplies a BatchBuyFilterModule and an AppComponent in either order, and calls build;
 * inject may then be called repeatedly. Each inject call goes through providePresenter, which
 * builds a new presenter from the module's view and from a model made from the module plus the app
 * component's customer API.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.BatchBuyFilterApiFactory;
import net.pelvorio.app.di.module.BatchBuyFilterModule;
import net.pelvorio.app.di.module.BatchBuyFilterViewFactory;
import net.pelvorio.app.presenter.BatchBuyFilterPresenter;
import net.pelvorio.app.contract.BatchBuyFilterContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CustomersBatchBuyActivity;

public final class DaggerCustomersBatchBuyComponent
		implements CustomersBatchBuyInjector {
	private BatchBuyFilterModule module;

	private AppComponent appComponent;

	private DaggerCustomersBatchBuyComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The customer API is read from the app component on every call. A null result throws
	 * NullPointerException with this message, so the failure surfaces at inject time, not at
	 * build.
	 */
	private BatchBuyFilterContract.Api provideModel() {
		return BatchBuyFilterApiFactory.provideWithProvider(module, checkNotNull(
				appComponent.provideCustomerApi(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private BatchBuyFilterPresenter providePresenter() {
		return new BatchBuyFilterPresenter(provideModel(),
				BatchBuyFilterViewFactory.provideChecked(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(CustomersBatchBuyActivity activity) {
		injectActivity(activity);
	}

	private CustomersBatchBuyActivity injectActivity(
			CustomersBatchBuyActivity instance) {
		// A new presenter is created for every inject call, because this component caches nothing.
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private BatchBuyFilterModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * Fails with IllegalStateException naming the first missing dependency, checking the
		 * module before the app component, so a component never exists with either field null.
		 */
		public CustomersBatchBuyInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						BatchBuyFilterModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerCustomersBatchBuyComponent(this);
		}

		public Builder module(BatchBuyFilterModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
