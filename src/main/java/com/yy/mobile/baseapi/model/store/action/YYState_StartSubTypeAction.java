/*
 * Immutable StateAction that carries one int start subtype, set once at construction. Its type
 * name is a literal copy of the class's full name.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartSubTypeAction implements StateAction {

    private final int mStartSubType;

    public YYState_StartSubTypeAction(int startSubType) {
        mStartSubType = startSubType;
    }

    public int getStartSubType() {
        return mStartSubType;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction";
    }

}
