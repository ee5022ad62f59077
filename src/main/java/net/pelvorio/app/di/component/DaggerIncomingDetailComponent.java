/*
 * Gives IncomingDetailActivity a PlainPresenter made from an AgreementModule and the app
 * component's customer API. The Builder is filled through agreementModule and appComponent, and
 * build then checks that both are set. Each later inject call creates a model with
 * AgreementModelFactory, a view with AgreementViewFactory and a new presenter, and passes the
 * presenter to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.AgreementModelFactory;
import net.pelvorio.app.di.module.AgreementModule;
import net.pelvorio.app.di.module.AgreementViewFactory;
import net.pelvorio.app.presenter.PlainPresenter;
import net.pelvorio.app.contract.AgreementContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.IncomingDetailActivity;

public final class DaggerIncomingDetailComponent
		implements IncomingDetailInjector {
	private AgreementModule module;

	private AppComponent appComponent;

	private DaggerIncomingDetailComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The contract type here is a Model, sourced from provideCustomerApi. A null return from that
	 * call throws NullPointerException with the message shown.
	 */
	private AgreementContract.Model provideModel() {
		return AgreementModelFactory.provideModel(module, checkNotNull(
				appComponent.provideCustomerApi(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private PlainPresenter providePresenter() {
		return new PlainPresenter(
				provideModel(), AgreementViewFactory.provideView(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(IncomingDetailActivity activity) {
		injectActivity(activity);
	}

	/**
	 * The returned instance is ignored by inject, which needs only the side effect of setting the
	 * presenter.
	 */
	private IncomingDetailActivity injectActivity(IncomingDetailActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private AgreementModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * For example, building with only agreementModule set throws IllegalStateException whose
		 * message names AppComponent.
		 */
		public IncomingDetailInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						AgreementModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerIncomingDetailComponent(this);
		}

		public Builder agreementModule(AgreementModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
