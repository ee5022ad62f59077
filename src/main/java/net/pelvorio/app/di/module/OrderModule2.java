package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.SignChannelRepository;
import net.pelvorio.app.contract.SignSmsContract;

/**
 * Holds the view it was built with and creates the SignSmsContract.Model for it.
 */
public class OrderModule2 {
    private SignSmsContract.View2 orderSource;

    public OrderModule2(SignSmsContract.View2 orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Package-private, so only code in this package, such as OrderSourceFactory, can reach it.
     */
    SignSmsContract.View2 getOrderSource() {
        return orderSource;
    }

    /**
     * Builds a new SignChannelRepository on every call.
     */
    SignSmsContract.Model createOrder(ApiService api) {
        return new SignChannelRepository(api);
    }
}
