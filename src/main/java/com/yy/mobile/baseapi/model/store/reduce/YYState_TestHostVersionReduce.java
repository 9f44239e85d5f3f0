/*
 * Reducer for YYState_TestHostVersionAction; YYStore picks it by the action's type name.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction;
import com.yy.mobile.model.Reducer;

public class YYState_TestHostVersionReduce implements Reducer<YYState, YYState_TestHostVersionAction> {

    @Override
    public YYState reduce(YYState_TestHostVersionAction action, YYState state) {
        // Copies state and sets only the test host version string; YYStoreTest checks that it
        // survives a later start-type change.
        return new YYState.Builder(state).setTestHostVersion(action.getTestHostVersion()).build();
    }

    @Override
    public Class<YYState_TestHostVersionAction> getActionClass() {
        return YYState_TestHostVersionAction.class;
    }
}
