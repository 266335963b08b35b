package com.melvetix.redux;

/**
 * Reduce interface
 */
public interface Reduce {
    /**
     *
     * @param action Action
     * @return State , return null if do nothing
     */
    IState handleAction(Action action);

    /**
     * identifier of the reducer for login, main, register ...
     * @return identifier
     */

    String getIdentifier();
}
