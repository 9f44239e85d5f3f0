/*
 * Reducer that YYStore selects for YYState_StartSubTypeAction by matching class names.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction;
import com.yy.mobile.model.Reducer;

public class YYState_StartSubTypeReduce implements Reducer<YYState, YYState_StartSubTypeAction> {

    @Override
    public YYState reduce(YYState_StartSubTypeAction action, YYState state) {
        // Starts from a copy of state and replaces only the start sub-type, so a value set by
        // another action survives.
        return new YYState.Builder(state).setStartSubType(action.getStartSubType()).build();
    }

    @Override
    public Class<YYState_StartSubTypeAction> getActionClass() {
        return YYState_StartSubTypeAction.class;
    }
}
