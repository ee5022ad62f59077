/*
 * Injects an OpenAccountPresenter into FindCustomerFragment through PresenterInjector. The
 * presenter pairs a model, made by FindCustomerApiFactory from a FindCustomerModule and the app
 * component's customer API, with a view taken from the same module. The Builder needs
 * findCustomerModule and initialize before build, and each inject call assembles everything again.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.FindCustomerViewFactory;
import net.pelvorio.app.di.module.FindCustomerModule;
import net.pelvorio.app.di.module.FindCustomerApiFactory;
import net.pelvorio.app.presenter.OpenAccountPresenter;
import net.pelvorio.app.contract.OpenAccountContract;
import net.pelvorio.app.ui.fragment.FindCustomerFragment;
import net.pelvorio.app.ui.fragment.PresenterInjector;

public final class DaggerFindCustomerComponent
		implements FindCustomerInjector {
	private FindCustomerModule module;

	private AppComponent appComponent;

	private DaggerFindCustomerComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * A null customer API from the app component throws NullPointerException here, during inject
	 * rather than when the component is built.
	 */
	private OpenAccountContract.Api provideModel() {
		return FindCustomerApiFactory.provideApi(module, checkNotNull(
				appComponent.provideCustomerApi(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private OpenAccountPresenter providePresenter() {
		return new OpenAccountPresenter(
				provideModel(), FindCustomerViewFactory.provideView(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(FindCustomerFragment fragment) {
		injectFragment(fragment);
	}

	/**
	 * Every call builds a new presenter, so injecting the same fragment twice passes it two
	 * different presenter objects.
	 */
	private FindCustomerFragment injectFragment(FindCustomerFragment instance) {
		PresenterInjector.setPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private FindCustomerModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * Checks the module before the app component. When both are missing, the exception
		 * therefore names FindCustomerModule.
		 */
		public FindCustomerInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						FindCustomerModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerFindCustomerComponent(this);
		}

		public Builder findCustomerModule(FindCustomerModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
