/*
 * Registration state: adds a success flag to the pending, error and message fields inherited from
 * AbstractState.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;

public class RegistState extends AbstractState {
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
