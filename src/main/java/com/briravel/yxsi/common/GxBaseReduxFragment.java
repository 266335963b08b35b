/*
 * Redux fragment base whose state-change hook does nothing until a subclass overrides it.
 */
package com.briravel.yxsi.common;

import com.melvetix.activity.BaseReduxFragment;
import com.melvetix.redux.IState;

public class GxBaseReduxFragment extends BaseReduxFragment {

    @Override
    protected void onStateChange(IState state) {
    }
}
