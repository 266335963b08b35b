/*
 * Tracks a registration request for ActionType.REGIST in a RegistState that Store keeps under this
 * class's simple name, or in a new one. A START action sets pending and clears the error flag. The
 * finishing action clears pending. If the action did not fail, success is set to whether the JSON
 * payload reports result 200. If it failed, the error flag is set and the payload becomes the
 * error message. Other action types return null.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

public class RegistReduce implements Reduce {

    private final static String IDENTIFIER = RegistReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        int type = action.getType();
        RegistState state = null;

        switch (type) {
            case ActionType.REGIST:
                state = (RegistState) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new RegistState();
                }
                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);

                } else {
                    switch (type) {
                        case ActionType.REGIST:
                            if (!action.getError()) {
                                state.setPending(false);

                                String json = (String) action.getPayload();
                                NetworkHelper helper = new NetworkHelper(json);
                                // A non-200 result sets success to false but leaves the error flag
                                // and message unchanged, so a rejected registration shows only
                                // through the success flag.
                                if (helper.getResult() == 200) {
                                    state.setSuccess(true);
                                } else {
                                    state.setSuccess(false);
                                }
                            } else {
                                state.setPending(false);
                                state.setError(true);
                                state.setErrorMsg((String) action.getPayload());
                            }
                            break;
                    }
                }
                break;
        }
        // Null for any action type other than REGIST.
        return state;
    }

}
