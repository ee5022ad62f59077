/*
 * Injects a HomeNewPresenter into HomeNewFragment through PresenterBinder. The model and view are
 * held in DoubleCheck providers set up once in initialize. As a result, every presenter this
 * component creates shares one model and one view instance, while the presenter itself is new on
 * each inject. The model provider receives AppComponentProvider, which fetches the ApiService from
 * the app component on demand.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import net.pelvorio.app.di.module.IndexViewFactory;
import net.pelvorio.app.di.module.IndexApiFactory;
import net.pelvorio.app.di.module.IndexModule;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.presenter.HomeNewPresenter;
import net.pelvorio.app.contract.IndexContract;
import net.pelvorio.app.ui.fragment.HomeNewFragment;
import net.pelvorio.app.ui.fragment.PresenterBinder;

public final class DaggerHomeNewComponent implements HomeNewInjector {
	private AppComponentProvider appComponentProvider;

	private Provider<IndexContract.Api> modelProvider;

	private Provider<IndexContract.View> viewProvider;

	private DaggerHomeNewComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Wraps the app component as a Provider of ApiService. provideApiService is called only
		// when that provider's get runs.
		this.appComponentProvider = new AppComponentProvider(builder.appComponent);

		// DoubleCheck caches the first value the factory yields, so later get calls return the
		// same model object; the view provider below behaves the same way.
		this.modelProvider = DoubleCheck.provider(
				IndexApiFactory
						.newInstance(builder.module, appComponentProvider));

		this.viewProvider = DoubleCheck.provider(
				IndexViewFactory
						.newInstance(builder.module));
	}

	private static class AppComponentProvider implements
			Provider<ApiService> {
		private final AppComponent appComponent;

		AppComponentProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public ApiService get() {
			// The check runs on each get call. A null service throws NullPointerException with
			// this message.
			return checkNotNull(
					appComponent.provideApiService(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	@Override
	public void inject(HomeNewFragment fragment) {
		injectFragment(fragment);
	}

	private HomeNewFragment injectFragment(HomeNewFragment instance) {
		PresenterBinder.setPresenter(instance, createPresenter());
		return instance;
	}

	private HomeNewPresenter createPresenter() {
		return new HomeNewPresenter(modelProvider.get(),viewProvider.get());
	}

	public static final class Builder {
		private IndexModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * The module is used only inside initialize, where it is passed to both factories. Build
		 * ensures that neither the module nor the app component is null before that point.
		 */
		public HomeNewInjector build() {
			if (module == null) {
				throw new IllegalStateException(IndexModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerHomeNewComponent(this);
		}

		public Builder indexModule(IndexModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
