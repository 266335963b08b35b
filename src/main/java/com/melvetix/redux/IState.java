/*
 * Empty marker interface for the state objects that reducers return.
 */
package com.melvetix.redux;

public interface IState {
}
