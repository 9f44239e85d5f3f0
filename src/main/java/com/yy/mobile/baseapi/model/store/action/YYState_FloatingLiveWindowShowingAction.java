/*
 * Immutable StateAction that carries whether the floating live window is showing, fixed at
 * construction. Its type name is the class's full name, written as a literal.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_FloatingLiveWindowShowingAction implements StateAction {

    private final boolean mFloatingLiveWindowShowing;

    public YYState_FloatingLiveWindowShowingAction(boolean floatingLiveWindowShowing) {
        mFloatingLiveWindowShowing = floatingLiveWindowShowing;
    }

    public boolean isFloatingLiveWindowShowing() {
        return mFloatingLiveWindowShowing;
    }

    @Override
    public String getActionTypeName() {
        // Because this is a literal, it does not follow a rename of the class.
        return "com.yy.mobile.baseapi.model.store.action.YYState_FloatingLiveWindowShowingAction";
    }
}
