/*
 * Immutable StateAction that carries one int start type, set once at construction. Its type name
 * is its full class name, written as a literal.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartTypeAction implements StateAction {

    private final int mStartType;

    public YYState_StartTypeAction(int startType) {
        mStartType = startType;
    }

    public int getStartType() {
        return mStartType;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction";
    }
}
