/*
 * Provides an IdentityPresenter to two screens, IdentityCertificationActivity and
 * ReadIdentityCertificationActivity, through ActivityInjector. The Builder takes an
 * IdentityAttestModule and an AppComponent, and build refuses to proceed unless both are present.
 * On each inject, the component builds a model with IdentityAttestApiFactory from the module and
 * the app component's ApiService, a view from the module, and a new presenter combining them. The
 * two activities receive separate presenter objects of the same class.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.IdentityAttestApiFactory;
import net.pelvorio.app.di.module.IdentityAttestModule;
import net.pelvorio.app.di.module.IdentityAttestViewFactory;
import net.pelvorio.app.presenter.IdentityPresenter;
import net.pelvorio.app.contract.IdentityAttestContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.IdentityCertificationActivity;
import net.pelvorio.app.ui.activity.ReadIdentityCertificationActivity;

public final class DaggerIdentityCertificationComponent
		implements IdentityCertificationInjector {
	private IdentityAttestModule module;

	private AppComponent appComponent;

	private DaggerIdentityCertificationComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The module and the ApiService are both handed to the factory. A null ApiService stops
	 * injection with NullPointerException before the factory runs, since the argument is checked
	 * first.
	 */
	private IdentityAttestContract.Api provideModel() {
		return IdentityAttestApiFactory.provideApi(module, checkNotNull(
				appComponent.provideApiService(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private IdentityPresenter providePresenter() {
		return new IdentityPresenter(
				provideModel(), IdentityAttestViewFactory.provideView(module));
	}

	/**
	 * Runs once, from the constructor. The fields are never reassigned afterwards, so the
	 * component's dependencies are fixed at build.
	 */
	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(IdentityCertificationActivity activity) {
		injectIdentityCertification(activity);
	}

	@Override
	public void inject(ReadIdentityCertificationActivity activity) {
		injectReadIdentityCertification(activity);
	}

	private IdentityCertificationActivity injectIdentityCertification(
			IdentityCertificationActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	private ReadIdentityCertificationActivity injectReadIdentityCertification(
			ReadIdentityCertificationActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private IdentityAttestModule module;

		private AppComponent appComponent;

		private Builder() {}

		public IdentityCertificationInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						IdentityAttestModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerIdentityCertificationComponent(this);
		}

		/**
		 * A null module throws NullPointerException here. Calling this twice keeps only the last
		 * module.
		 */
		public Builder identityAttestModule(IdentityAttestModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
