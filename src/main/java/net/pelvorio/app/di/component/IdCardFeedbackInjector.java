/*
 * Declares inject overloads for UploadIdCardActivity and ProblemFeedbackActivity;
 * IdCardFeedbackComponent implements both with a fresh CertifyPresenter.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ProblemFeedbackActivity;
import net.pelvorio.app.ui.activity.UploadIdCardActivity;

public interface IdCardFeedbackInjector {
    void inject(UploadIdCardActivity activity);

    void inject(ProblemFeedbackActivity activity);
}
