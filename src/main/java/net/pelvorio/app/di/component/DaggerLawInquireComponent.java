/*
 * Serves LawActivity and InquireActivity with a LawPresenter from one LawModule and AppComponent.
 * Each inject overload goes to its own helper. Both helpers build a fresh presenter, with a model
 * from LawModelFactory using the app component's ApiService and a view from LawViewFactory, before
 * passing it to ActivityInjector. The Builder needs lawModule and appComponent before build.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.LawModule;
import net.pelvorio.app.di.module.LawModelFactory;
import net.pelvorio.app.di.module.LawViewFactory;
import net.pelvorio.app.presenter.LawPresenter;
import net.pelvorio.app.contract.LawContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.InquireActivity;
import net.pelvorio.app.ui.activity.LawActivity;

public final class DaggerLawInquireComponent implements InquireLawInjector {
	private LawModule module;

	private AppComponent appComponent;

	private DaggerLawInquireComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The ApiService is read once per inject call. A null value throws NullPointerException with
	 * the message below.
	 */
	private LawContract.Model provideModel() {
		return LawModelFactory.proxyProvidePresenter(module, checkNotNull(
				appComponent.provideApiService(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private LawPresenter providePresenter() {
		return new LawPresenter(
				provideModel(), LawViewFactory.proxyGetView(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(LawActivity activity) {
		injectLaw(activity);
	}

	/**
	 * Each overload is picked by the argument's static type. An InquireActivity reaches this
	 * overload but gets the same kind of presenter as LawActivity.
	 */
	@Override
	public void inject(InquireActivity activity) {
		injectInquire(activity);
	}

	private LawActivity injectLaw(LawActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	private InquireActivity injectInquire(InquireActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private LawModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * With neither dependency set, the exception names LawModule, since that check runs first.
		 */
		public InquireLawInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						LawModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerLawInquireComponent(this);
		}

		public Builder lawModule(LawModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
