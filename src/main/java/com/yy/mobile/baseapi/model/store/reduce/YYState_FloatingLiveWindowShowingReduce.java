/*
 * Reducer for YYState_FloatingLiveWindowShowingAction; YYStore finds it by comparing the action's
 * type name with getActionClass().
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_FloatingLiveWindowShowingAction;
import com.yy.mobile.model.Reducer;

public class YYState_FloatingLiveWindowShowingReduce implements Reducer<YYState, YYState_FloatingLiveWindowShowingAction> {

    @Override
    public YYState reduce(YYState_FloatingLiveWindowShowingAction action, YYState state) {
        // The copy keeps every other field from state; only the floating-window flag takes the
        // action's value, in a new snapshot.
        return new YYState.Builder(state).setFloatingLiveWindowShowing(action.isFloatingLiveWindowShowing()).build();
    }

    @Override
    public Class<YYState_FloatingLiveWindowShowingAction> getActionClass() {
        return YYState_FloatingLiveWindowShowingAction.class;
    }
}
