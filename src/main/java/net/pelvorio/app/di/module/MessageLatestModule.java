/*
 * Holds the MessageLatestContract.View and builds its model: providePresenter returns a new
 * MessageRepository typed as MessageLatestContract.Model over the ApiService it is given, and
 * getView hands back the stored view.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MessageRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MessageLatestContract;

/**
 * Supplies the MessageLatestContract view and model; getView returns the constructor argument.
 */
public class MessageLatestModule {
    private MessageLatestContract.View view;

    public MessageLatestModule(MessageLatestContract.View view) {
        this.view = view;
    }

    public MessageLatestContract.View getView() {
        return view;
    }

    /**
     * Each call creates a new MessageRepository.
     */
    public MessageLatestContract.Model providePresenter(ApiService api) {
        return new MessageRepository(api);
    }
}
