/*
 * Narrows the app contract package's HomeContract.View for the credit card page. Its default
 * showCreditCards forwards the list to showCards, so an implementation only has to write
 * showCards.
 */
package net.pelvorio.app.presenter.contract;

import java.util.List;

import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.contract.HomeContract;

/**
 * View of the credit card page in the product library. It is served by CreditCardPresenter, whose
 * card list arrives in showCards.
 */
public interface CreditCardMvp {

    interface CreditCardView extends HomeContract.View {
        void showCards(List<CreditCardBean> list);

        @Override
        default void showCreditCards(List<CreditCardBean> creditCards) {
            showCards(creditCards);
        }
    }
}
