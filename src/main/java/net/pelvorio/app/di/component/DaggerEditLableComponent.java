/*
 * Supplies EditLableActivity with a ProductLabelPresenter built from a ProductLabelModule and the
 * product API of an AppComponent. Both dependencies go into the Builder, through setModule and
 * initialize, before build. After that, each inject call assembles a fresh model, view and
 * presenter and passes the presenter to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.ProductLabelModule;
import net.pelvorio.app.di.module.ProductLabelViewFactory;
import net.pelvorio.app.di.module.ProductLabelApiFactory;
import net.pelvorio.app.presenter.ProductLabelPresenter;
import net.pelvorio.app.contract.ProductLabelContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.EditLableActivity;

public final class DaggerEditLableComponent implements EditLableInjector {
	private ProductLabelModule module;

	private AppComponent appComponent;

	private DaggerEditLableComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Uses the app component's product API. A null return becomes a NullPointerException carrying
	 * the message below.
	 */
	private ProductLabelContract.Api provideModel() {
		return ProductLabelApiFactory.provideApi(module, checkNotNull(
				appComponent.provideProductApi(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private ProductLabelPresenter providePresenter() {
		return new ProductLabelPresenter(
				provideModel(), ProductLabelViewFactory.provideView(module));
	}

	/**
	 * These are plain field copies, so the component keeps the same module and app component
	 * objects the builder held. Two components built from one builder therefore share them.
	 */
	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	@Override
	public void inject(EditLableActivity activity) {
		injectActivity(activity);
	}

	private EditLableActivity injectActivity(EditLableActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private ProductLabelModule module;

		private AppComponent appComponent;

		private Builder() {}

		public EditLableInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						ProductLabelModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerEditLableComponent(this);
		}

		public Builder setModule(ProductLabelModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		/**
		 * Stores the app component and returns the builder for chaining. A null argument throws
		 * NullPointerException immediately rather than at build.
		 */
		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
