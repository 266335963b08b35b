package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;

/**
 * State that carries a verification code string on top of the pending, error and message fields
 * from AbstractState.
 */
public class VerifyState extends AbstractState {
    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
