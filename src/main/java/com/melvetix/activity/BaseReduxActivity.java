/*
 * Base activity that forwards every state the Store dispatches to the abstract onStateChange. It
 * subscribes after super.onCreate and unsubscribes before super.onDestroy, so subclasses must
 * filter states by type themselves.
 */
package com.melvetix.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;

/**
 * Subscribed to the Store from onCreate until onDestroy, so a stopped activity still receives
 * states.
 */
public abstract class BaseReduxActivity extends BaseCompatActivity {

    /**
     * One listener instance per activity, so unsubscribe removes exactly the object subscribe
     * added.
     */
    private final Store.StateListener stateListener = new Store.StateListener() {
        @Override
        public void onStateChange(IState state) {
            BaseReduxActivity.this.onStateChange(state);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Store.getInstance().subscribe(stateListener);
    }

    protected abstract void onStateChange(IState state);

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops new dispatches from reaching an activity that
        // is being torn down.
        Store.getInstance().unsubscribe(stateListener);
        super.onDestroy();
    }
}
