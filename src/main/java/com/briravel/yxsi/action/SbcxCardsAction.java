/*
 * Fetches the user's cards: it dispatches START for FETCH_SBIC_CARDS and passes Service.sbicCards,
 * built with the stored token, to doRequest under the same action type.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import rx.Observable;

public class SbcxCardsAction extends CommonActionCreater {
    private static final String tag = SbcxCardsAction.class.getName();

    public void getCards() {
        dispatch(new Action(ActionType.FETCH_SBIC_CARDS, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.sbicCards(token);
        doRequest(observable, ActionType.FETCH_SBIC_CARDS);
    }
}
