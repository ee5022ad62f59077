/*
 * Module for the business screen that pairs a fixed view with per-call Api creation; the view is
 * returned as stored, and each provideApi wraps the ApiService passed in.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.BusinessInquireApiImpl;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BusinessContract;

/**
 * Holds the view passed in at construction and builds the BusinessContract.Api from an injected
 * ApiService.
 */
public class BusinessModule {

    /**
     * Assigned once in the constructor and read only by getView.
     */
    private BusinessContract.View view;

    public BusinessModule(BusinessContract.View view) {
        this.view = view;
    }

    public BusinessContract.View getView() {
        // Returns the stored view as given; a null from the constructor comes back as null.
        return view;
    }

    public BusinessContract.Api provideApi(ApiService repository) {
        // Creates a new BusinessInquireApiImpl on every call, so nothing is shared between
        // callers.
        return new BusinessInquireApiImpl(repository);
    }
}
