/*
 * Immutable StateAction that carries a test host version string, which may be null. In that case
 * the getter writes a debug log line but returns the value unchanged.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;

public class YYState_TestHostVersionAction implements StateAction {

    private final String mTestHostVersion;

    public YYState_TestHostVersionAction(String testHostVersion) {
        mTestHostVersion = testHostVersion;
    }

    public String getTestHostVersion() {
        if (mTestHostVersion == null) {
            Log.d(YYState_TestHostVersionAction.class.getSimpleName(), "getTestHostVersion will return null.");
        }
        return mTestHostVersion;
    }

    @Override
    public String getActionTypeName() {
        // This is the full class name as a literal, so it stays the same if the class is renamed.
        return "com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction";
    }
}
