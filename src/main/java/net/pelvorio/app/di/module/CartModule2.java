package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.SignOrderRepository;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * Holds the view it was built with and creates the SignOrderContract.Model for it.
 */
public class CartModule2 {
    private SignOrderContract.View cartSource;

    public CartModule2(SignOrderContract.View cartSource) {
        this.cartSource = cartSource;
    }

    public SignOrderContract.View getCartSource() {
        return cartSource;
    }

    /**
     * Builds a new SignOrderRepository on every call; nothing is cached here.
     */
    public SignOrderContract.Model createCart(ApiService api) {
        return new SignOrderRepository(api);
    }
}
