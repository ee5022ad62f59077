package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.ProfileModule;
import net.pelvorio.app.di.module.ProfilePresenterFactory;
import net.pelvorio.app.di.module.ProfileViewFactory;
import net.pelvorio.app.presenter.MessagePresenter;
import net.pelvorio.app.contract.MessageLatestContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MessageActivity;

/**
 * Each inject call builds a separate presenter instance.
 */
public final class MessageComponent implements MessageInjector {
  private AppComponent component;

  private ProfileModule module;

  private MessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MessageLatestContract.Model provideView() {
    // Throws if the app component returns null for this dependency.
    return ProfilePresenterFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessagePresenter createPresenter() {
    // The model is created first, then the view is taken from the module.
    return new MessagePresenter(provideView(), ProfileViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    injectActivity(messageActivity);
  }

  private MessageActivity injectActivity(MessageActivity messageActivity) {
    ActivityInjector.injectPresenter(messageActivity, createPresenter());
    return messageActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private ProfileModule module;

    private Builder() {
    }

    public MessageInjector build() {
      // The module is checked first, then the component.
      if (module == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MessageComponent(this);
    }

    public Builder profileModule(ProfileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
