/*
 * Reducer that YYStore selects for YYState_StartTypeAction by matching class names.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction;
import com.yy.mobile.model.Reducer;

public class YYState_StartTypeReduce implements Reducer<YYState, YYState_StartTypeAction> {

    @Override
    public YYState reduce(YYState_StartTypeAction action, YYState state) {
        // Makes a new snapshot with the start type replaced; YYStoreTest shows that the earlier
        // snapshot still holds its old value afterwards.
        return new YYState.Builder(state).setStartType(action.getStartType()).build();
    }

    @Override
    public Class<YYState_StartTypeAction> getActionClass() {
        return YYState_StartTypeAction.class;
    }
}
