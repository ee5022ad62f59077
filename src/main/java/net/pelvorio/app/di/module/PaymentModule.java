package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.api.CustomerRepository2;
import net.pelvorio.app.contract.SuccessCustomerContract;

/**
 * Holds the view it was built with and creates the SuccessCustomerContract.Model from a
 * CustomerApi rather than an ApiService.
 */
public class PaymentModule {
    private SuccessCustomerContract.View paymentSource;

    public PaymentModule(SuccessCustomerContract.View paymentSource) {
        this.paymentSource = paymentSource;
    }

    public SuccessCustomerContract.View getPaymentSource() {
        return paymentSource;
    }

    /**
     * Builds a new CustomerRepository2 on every call.
     */
    public SuccessCustomerContract.Model createPayment(CustomerApi api) {
        return new CustomerRepository2(api);
    }
}
