/*
 * Declares empty View and Model interfaces; a View here needs only what BaseView requires.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.ui.BaseView;

public interface AgreementContract {

    interface View extends BaseView{

    }
    interface Model {
    }
}
