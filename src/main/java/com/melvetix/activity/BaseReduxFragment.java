/*
 * Base fragment that forwards every state the Store dispatches to the abstract onStateChange. It
 * subscribes after super.onCreate and unsubscribes before super.onDestroy, so subclasses must
 * filter states by type themselves.
 */
package com.melvetix.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;

/**
 * Subscribed to the Store from onCreate until onDestroy, so a hidden fragment still receives
 * states.
 */
public abstract class BaseReduxFragment extends BaseFragment {

    /**
     * One listener instance per fragment, so unsubscribe removes exactly the object subscribe
     * added.
     */
    private final Store.StateListener stateListener = new Store.StateListener() {
        @Override
        public void onStateChange(IState state) {
            BaseReduxFragment.this.onStateChange(state);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Store.getInstance().subscribe(stateListener);
    }

    protected abstract void onStateChange(IState state);

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops new dispatches from reaching a fragment that
        // is being torn down.
        Store.getInstance().unsubscribe(stateListener);
        super.onDestroy();
    }
}
