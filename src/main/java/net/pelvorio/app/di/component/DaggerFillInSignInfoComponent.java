/*
 * Builds a BankSignPresenter for FillInSignInfoActivity from a BankSignModule and the ApiService
 * exposed by an AppComponent. The Builder must receive both through bankSignModule and initialize
 * before build. Inject then creates the model, the view and the presenter anew on each call and
 * hands the presenter to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.BankSignViewFactory;
import net.pelvorio.app.di.module.BankSignModule;
import net.pelvorio.app.di.module.BankSignApiFactory;
import net.pelvorio.app.presenter.BankSignPresenter;
import net.pelvorio.app.contract.BankSignContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.FillInSignInfoActivity;

public final class DaggerFillInSignInfoComponent
		implements FillInSignInfoInjector {
	private BankSignModule module;

	private AppComponent appComponent;

	private DaggerFillInSignInfoComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Calls provideApiService on the app component each time. A null service aborts injection with
	 * NullPointerException and the message given.
	 */
	private BankSignContract.Api provideModel() {
		return BankSignApiFactory.provideApi(module, checkNotNull(
				appComponent.provideApiService(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private BankSignPresenter providePresenter() {
		return new BankSignPresenter(
				provideModel(), BankSignViewFactory.provideView(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(FillInSignInfoActivity activity) {
		injectActivity(activity);
	}

	/**
	 * Returns the same activity it received, after the presenter has been set on it.
	 */
	private FillInSignInfoActivity injectActivity(FillInSignInfoActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private BankSignModule module;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Validation is split: the setters guard against null arguments, while build guards
		 * against a dependency that was never set.
		 */
		public FillInSignInfoInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						BankSignModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerFillInSignInfoComponent(this);
		}

		public Builder bankSignModule(BankSignModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
