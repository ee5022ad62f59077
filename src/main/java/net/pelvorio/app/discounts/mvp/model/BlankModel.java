/*
 * Gives the results screen a model that makes no requests; the constructor ignores its api and
 * keeps no state.
 */
package net.pelvorio.app.discounts.mvp.model;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.BlankContract;

/**
 * The top-up results screen makes no requests; the api is taken only to match BlankModule.
 */
public class BlankModel implements BlankContract.Model {

    public BlankModel(TokenApi api) {
    }
}
