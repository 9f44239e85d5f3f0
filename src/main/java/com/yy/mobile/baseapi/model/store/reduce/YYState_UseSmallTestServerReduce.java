/*
 * Reducer for YYState_UseSmallTestServerAction; YYStore picks it by the action's type name.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction;
import com.yy.mobile.model.Reducer;

public class YYState_UseSmallTestServerReduce implements Reducer<YYState, YYState_UseSmallTestServerAction> {

    @Override
    public YYState reduce(YYState_UseSmallTestServerAction action, YYState state) {
        // Builds from the previous state and overwrites just the small-test-server flag, so every
        // other field keeps its value.
        return new YYState.Builder(state).setUseSmallTestServer(action.isUseSmallTestServer()).build();
    }

    @Override
    public Class<YYState_UseSmallTestServerAction> getActionClass() {
        return YYState_UseSmallTestServerAction.class;
    }
}
