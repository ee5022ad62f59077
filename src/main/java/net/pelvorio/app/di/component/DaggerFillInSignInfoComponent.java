package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.BookDaoFactory;
import net.pelvorio.app.di.module.BookModule;
import net.pelvorio.app.di.module.BookReaderFactory;
import net.pelvorio.app.presenter.SignPresenter3;
import net.pelvorio.app.contract.BankSignContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.FillInSignInfoActivity;

/**
 * Unscoped: each inject builds a new model and presenter from the module and settings API.
 */
public final class DaggerFillInSignInfoComponent
		implements FillInSignInfoInjector {
	private BookModule module;

	private AppComponent appComponent;

	private DaggerFillInSignInfoComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private BankSignContract.Api provideModel() {
		// The settings API must not be null; a null return throws NullPointerException with this
		// message.
		return BookReaderFactory.provideBookReader(module, checkNotNull(
				appComponent.provideApiService(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private SignPresenter3 providePresenter() {
		return new SignPresenter3(
				provideModel(), BookDaoFactory.provideBookDao(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(FillInSignInfoActivity activity) {
		injectActivity(activity);
	}

	private FillInSignInfoActivity injectActivity(FillInSignInfoActivity instance) {
		// The presenter is created per injection, not held by the component.
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private BookModule module;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Fails with IllegalStateException unless both the module and the app component were set.
		 */
		public FillInSignInfoInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						BookModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerFillInSignInfoComponent(this);
		}

		public Builder bookModule(BookModule module) {
			// Null is rejected here, so the build check only catches an omitted call.
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
