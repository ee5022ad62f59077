package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.SignChannelRepository;
import net.pelvorio.app.contract.BSSignSmsContract;

/**
 * Holds the view it was built with and creates the BSSignSmsContract.Model for it.
 */
public class OrderModule2 {
    private BSSignSmsContract.View orderSource;

    public OrderModule2(BSSignSmsContract.View orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Package-private, so only code in this package, such as OrderSourceFactory, can reach it.
     */
    BSSignSmsContract.View getOrderSource() {
        return orderSource;
    }

    /**
     * Builds a new SignChannelRepository on every call.
     */
    BSSignSmsContract.Model createOrder(ApiService api) {
        return new SignChannelRepository(api);
    }
}
