/*
 * Immutable StateAction that carries one flag for using the small test server, set once in the
 * constructor. Its type name is the literal full class name.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_UseSmallTestServerAction implements StateAction {

    private final boolean mUseSmallTestServer;

    public YYState_UseSmallTestServerAction(boolean useSmallTestServer) {
        mUseSmallTestServer = useSmallTestServer;
    }

    public boolean isUseSmallTestServer() {
        return mUseSmallTestServer;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction";
    }
}
