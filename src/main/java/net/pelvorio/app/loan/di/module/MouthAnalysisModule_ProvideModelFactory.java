/*
 * Static helper that returns the module's model and throws NullPointerException with the given
 * message if the module returns null.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.MouthAnalysisContract;

public final class MouthAnalysisModule_ProvideModelFactory {
  public static MouthAnalysisContract.MouthAnalysisModel proxyProvideModel(MouthAnalysisModule module, ProductApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
