/*
 * Reducer that YYStore picks for YYState_CurrentUidAction by the action's type name.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction;
import com.yy.mobile.model.Reducer;

public class YYState_CurrentUidReduce implements Reducer<YYState, YYState_CurrentUidAction> {

    @Override
    public YYState reduce(YYState_CurrentUidAction action, YYState state) {
        // Copies the previous state and swaps in only the uid; the previous snapshot is left
        // unchanged.
        return new YYState.Builder(state).setCurrentUid(action.getCurrentUid()).build();
    }

    @Override
    public Class<YYState_CurrentUidAction> getActionClass() {
        return YYState_CurrentUidAction.class;
    }
}
