/*
 * Middleware that turns server-side failures into action errors. On a NEXT action whose payload is
 * a string containing respCode, a result other than 200 marks the action as an error and replaces
 * the payload with the server message. Session-expiry messages are reduced to one re-login prompt.
 * The action is changed in place, and null is returned.
 */
package com.briravel.yxsi.common;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.briravel.yxsi.service.NetworkHelper;

public class PrepareMiddleWare implements Reduce {

    private static final String IDENTIFIER = PrepareMiddleWare.class.getSimpleName();
    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        if (action.getSequence() == Action.NEXT) {
            Object payload = action.getPayload();
            if (payload instanceof String) {
                String response = (String) payload;
                if (response.contains("respCode")) {
                    NetworkHelper helper = new NetworkHelper(response);
                    // Actions already flagged as errors are skipped, so an earlier error payload
                    // is not overwritten.
                    if (!action.getError() && helper.getResult() != 200) {
                        action.setError(true);
                        String respMsg = helper.getMessage();
                        if (respMsg.contains("会话无效") || respMsg.contains("会话超时") || respMsg.contains("Token invalid")) {
                            respMsg = "会话无效,请重新登录";
                        }
                        action.setPayload(respMsg);
                    }
                }
            }
        }

        return null;
    }
}
