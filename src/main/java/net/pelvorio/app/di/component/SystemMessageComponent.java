/*
 * Each inject call builds a MessageInfoContract.Model from the module and the app's API service
 * and wraps it with the module's view in a new MessageInfoPresenter. That presenter is then set on
 * the activity through ActivityInjector. The builder's setModule and initialize must both be
 * called before build(), which otherwise throws IllegalStateException.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.contract.MessageInfoContract;
import net.pelvorio.app.di.module.MessageInfoModelFactory;
import net.pelvorio.app.di.module.MessageInfoModule;
import net.pelvorio.app.di.module.MessageInfoViewFactory;
import net.pelvorio.app.presenter.MessageInfoPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.SystemMessageActivitty;

/**
 * 功   能：系统消息 Component
 */

public final class SystemMessageComponent implements SystemMessageInjector {
    private MessageInfoModule module;

    private AppComponent appComponent;

    private SystemMessageComponent(SystemMessageComponentBuilder builder) {
        this.initialize(builder);

    }

    public static SystemMessageComponentBuilder builder() {
        return new SystemMessageComponentBuilder();
    }

    /**
     * Fetches the API service on every call; a null result fails with a NullPointerException
     * carrying this message.
     */
    private MessageInfoContract.Model provideService() {
        return MessageInfoModelFactory.provideModel(this.module, Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the model first and then the view, giving a fresh presenter per injection.
     */
    private MessageInfoPresenter presenter() {
        return new MessageInfoPresenter(provideService(), MessageInfoViewFactory.provideNonNullView(this.module));
    }

    /**
     * Copies only the two references and does no other set-up.
     */
    private void initialize(SystemMessageComponentBuilder builder) {

        this.module = builder.module;

        this.appComponent = builder.appComponent;

    }

    @Override
    public void inject(SystemMessageActivitty activity) {
        injectActivity(activity);
    }

    private SystemMessageActivitty injectActivity(SystemMessageActivitty activity) {
        ActivityInjector.injectPresenter(activity, presenter());
        return activity;
    }

    public static final class SystemMessageComponentBuilder {
        private MessageInfoModule module;

        private AppComponent appComponent;

        private SystemMessageComponentBuilder() {

        }

        /**
         * The module is checked before the AppComponent, so with neither set the message names
         * MessageInfoModule.
         */
        public SystemMessageInjector build() {
            if (module == null) {
                throw new IllegalStateException(MessageInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SystemMessageComponent(this);
        }

        /**
         * Null is refused here with a NullPointerException, not later in build().
         */
        public SystemMessageComponentBuilder setModule(MessageInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the AppComponent; the name does not mean any set-up runs.
         */
        public SystemMessageComponentBuilder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
