/*
 * Supplies a MessageActivity with a MessagePresenter. The Builder needs a MessageLatestModule and
 * an AppComponent before build(). Each inject call then has the module's factory create a
 * MessageLatestContract model from the app component's API service and takes the view from the
 * module. It hands a new presenter holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.MessageLatestModule;
import net.pelvorio.app.di.module.MessageLatestModelFactory;
import net.pelvorio.app.di.module.MessageLatestViewFactory;
import net.pelvorio.app.presenter.MessagePresenter;
import net.pelvorio.app.contract.MessageLatestContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MessageActivity;

public final class MessageComponent implements MessageInjector {
  private AppComponent component;

  private MessageLatestModule module;

  private MessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model. A null API service raises a NullPointerException here with the message
   * below, before the module sees it.
   */
  private MessageLatestContract.Model provideView() {
    return MessageLatestModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessagePresenter createPresenter() {
    return new MessagePresenter(provideView(), MessageLatestViewFactory.proxyGetView(module));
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

  /**
   * A presenter and a model are created per call; the component keeps neither.
   */
  private MessageActivity injectActivity(MessageActivity messageActivity) {
    ActivityInjector.injectPresenter(messageActivity, createPresenter());
    return messageActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private MessageLatestModule module;

    private Builder() {
    }

    /**
     * Checks the module before the component, so the first missing one is named in the
     * IllegalStateException.
     */
    public MessageInjector build() {
      if (module == null) {
        throw new IllegalStateException(MessageLatestModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MessageComponent(this);
    }

    public Builder messageLatestModule(MessageLatestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the app component after rejecting null; nothing is built yet.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
