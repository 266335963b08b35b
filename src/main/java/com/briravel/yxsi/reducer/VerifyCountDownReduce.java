/*
 * Turns the verification-code countdown actions into a MyState stored under this class's simple
 * name. Each non-START action carries the remaining count, which becomes verfCntDn, and pending
 * stays true until the count reaches zero. An error action ends the countdown with zero and the
 * error flag set. A START action publishes nothing, and other action types return null.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;

/**
 * 验证码倒计时
 */
public class VerifyCountDownReduce implements Reduce{
    private static final String IDENTIFIER = VerifyCountDownReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        MyState state = null;

        switch (action.getType()) {
            case ActionType.VERIFY_CNT_DN: {
                // Fetches the stored MyState so that each tick updates the same object the view
                // already holds.
                state = (MyState) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new MyState();
                }

                if (action.getSequence() == Action.START) {
                    // When the Store already held a MyState, these changes land on that shared
                    // object even though null is returned. A freshly made one is simply dropped.
                    state.setPending(true);
                    state.setError(false);
                    // the start of a countdown publishes no state
                    state = null;
                } else {
                    switch (action.getType()) {
                        case ActionType.VERIFY_CNT_DN: {
                            if (!action.getError()) {
                                // The cast unboxes the payload, so it must be an Integer. Any
                                // other type throws ClassCastException.
                                int cntDn = (int) action.getPayload();
                                state.setVerfCntDn(cntDn);
                                // Pending stays true while time remains. A payload of 3 gives
                                // verfCntDn 3 with pending true, and a payload of 0 gives pending
                                // false.
                                state.setPending(cntDn > 0);
                                state.setError(false);
                            } else {
                                // An error stops the countdown, clearing pending and setting the
                                // count to 0 so the view can show its idle state.
                                state.setError(true);
                                state.setPending(false);
                                state.setVerfCntDn(0);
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
                // Actions not meant for this reducer yield null.
                state = null;
                break;
        }

        return state;
    }

    /**
     * Countdown state. errorMsg is not written by handleAction, so it keeps whatever a caller last
     * set.
     */
    public static class MyState implements IState {

        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        private int verfCntDn;//验证码倒数

        public boolean isPending() {
            return isPending;
        }

        public void setPending(boolean pending) {
            isPending = pending;
        }

        public boolean isError() {
            return isError;
        }

        public void setError(boolean error) {
            isError = error;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getVerfCntDn() {
            return verfCntDn;
        }

        public void setVerfCntDn(int verfCntDn) {
            this.verfCntDn = verfCntDn;
        }
    }
}
