/*
 * Serves three activities, HouseCityActivity, PropertySearchActivity and HouseValuationActivity,
 * from one HouseModule and AppComponent. Each of the three inject overloads goes to its own
 * helper. All three helpers hand a HouseCityPresenter to ActivityInjector, so every screen gets
 * the same presenter type. The presenter is rebuilt on each call, with a model from
 * HouseApiFactory using the app component's ApiService and a view from the module.
 */
package net.pelvorio.app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import net.pelvorio.app.di.module.HouseViewFactory;
import net.pelvorio.app.di.module.HouseApiFactory;
import net.pelvorio.app.di.module.HouseModule;
import net.pelvorio.app.presenter.HouseCityPresenter;
import net.pelvorio.app.contract.HouseContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.HouseCityActivity;
import net.pelvorio.app.ui.activity.HouseValuationActivity;
import net.pelvorio.app.ui.activity.PropertySearchActivity;

public final class DaggerHouseComponent implements HouseAndPropertyInjector {
	private HouseModule module;

	private AppComponent appComponent;

	private DaggerHouseComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Called once per inject. A null ApiService from the app component throws NullPointerException
	 * with the message below.
	 */
	private HouseContract.Api provideModel() {
		return HouseApiFactory.provideApi(module, checkNotNull(
				appComponent.provideApiService(),
				"Cannot return null from a non-@Nullable component method"));
	}

	private HouseCityPresenter providePresenter() {
		return new HouseCityPresenter(
				provideModel(), HouseViewFactory.provideView(module));
	}

	private void initialize(final Builder builder) {

		this.module = builder.module;

		this.appComponent = builder.appComponent;
	}

	/**
	 * The overload is chosen at compile time by the static type of the argument, so a caller
	 * holding a HouseCityActivity reaches this method.
	 */
	@Override
	public void inject(HouseCityActivity activity) {
		injectHouseCity(activity);
	}

	@Override
	public void inject(PropertySearchActivity activity) {
		injectPropertySearch(activity);
	}

	@Override
	public void inject(HouseValuationActivity activity) {
		injectHouseValuation(activity);
	}

	private HouseCityActivity injectHouseCity(HouseCityActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	private PropertySearchActivity injectPropertySearch(
			PropertySearchActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	private HouseValuationActivity injectHouseValuation(
			HouseValuationActivity instance) {
		ActivityInjector.injectPresenter(instance, providePresenter());
		return instance;
	}

	public static final class Builder {
		private HouseModule module;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * Both checks run before construction. The setters have already rejected null, so these
		 * checks catch only a dependency that was never supplied.
		 */
		public HouseAndPropertyInjector build() {
			if (module == null) {
				throw new IllegalStateException(
						HouseModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerHouseComponent(this);
		}

		public Builder houseModule(HouseModule module) {
			this.module = checkNotNull(module);
			return this;
		}

		public Builder initialize(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
	}
}
