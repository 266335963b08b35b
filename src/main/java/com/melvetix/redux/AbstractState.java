/*
 * Every flag starts false and errorMsg starts null until set. The setters are independent, so
 * setting error does not clear pending or errorMsg; a caller must set each field it wants changed.
 */
package com.melvetix.redux;

/**
 * The pending/error/errorMsg trio shared by the reducers' states.
 */
public abstract class AbstractState implements IState {

    private boolean pending;
    private boolean error;
    private String errorMsg;

    public AbstractState() {
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
