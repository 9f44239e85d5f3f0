/*
 * Immutable StateAction that carries one current uid, fixed when it is built. Its type name is the
 * class's full name, written as a literal.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_CurrentUidAction implements StateAction {

    private final long mCurrentUid;

    public YYState_CurrentUidAction(long currentUid) {
        mCurrentUid = currentUid;
    }

    public long getCurrentUid() {
        return mCurrentUid;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction";
    }
}
