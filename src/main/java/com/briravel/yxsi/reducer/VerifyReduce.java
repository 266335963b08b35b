/*
 * Turns the request-verification-code action into a VerifyState stored under this class's simple
 * name. On completion the helper parses the response, and a 200 result with a verifyCode value
 * stores that code. A 200 result without the value, any other result code, or a failed action sets
 * the error flag with a message. START marks pending and clears the error, and other action types
 * return null.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

/**
 * 获取验证码
 */
public class VerifyReduce implements Reduce {
    private static final String IDENTIFIER = VerifyReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        VerifyState state = null;

        switch (action.getType()) {
            case ActionType.VERIFY: {
                // Reuses the stored VerifyState so that the code from an earlier request stays
                // until a new one arrives.
                state = (VerifyState) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new VerifyState();
                }

                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (action.getType()) {
                        case ActionType.VERIFY: {
                            if (!action.getError()) {
                                // Pending is cleared inside each branch, so both the success path
                                // and the failure path end the request.
                                state.setPending(false);
                                String data = (String) action.getPayload();
                                NetworkHelper np = new NetworkHelper(data);
                                int result = np.getResult();
                                // Only result 200 with a non-null verifyCode is treated as
                                // success. For example, a 200 response without the field still
                                // sets the error flag.
                                if (result == 200) {
                                    String verifyCode = np.getStringValue("verifyCode");
                                    if (verifyCode != null) {
                                        state.setVerifyCode(verifyCode);
                                    } else {
                                        state.setError(true);
                                        state.setErrorMsg(np.getMessage());
                                    }
                                } else {
                                    // A non-200 result uses the message parsed from the response.
                                    state.setError(true);
                                    state.setErrorMsg(np.getMessage());
                                }
                            } else {
                                state.setPending(false);
                                state.setError(true);
                                // When the action itself failed, its payload is the error text.
                                state.setErrorMsg((String) action.getPayload());
                            }
                            break;
                        }
                        default:
                            state = null;
                            break;
                    }
                }

                break;
            }
            default:
                // Any other action type returns null, so this reducer publishes nothing for it.
                state = null;
                break;
        }

        return state;
    }
}
