/*
 * Reducer for YYState_ShouldChannelLivingShowAction, chosen in YYStore when the action's type name
 * equals the name of getActionClass().
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ShouldChannelLivingShowAction;
import com.yy.mobile.model.Reducer;

public class YYState_ShouldChannelLivingShowReduce implements Reducer<YYState, YYState_ShouldChannelLivingShowAction> {

    @Override
    public YYState reduce(YYState_ShouldChannelLivingShowAction action, YYState state) {
        // Only the should-show flag is replaced; the Builder starts from state, so all other
        // fields carry over to the new snapshot.
        return new YYState.Builder(state).setShouldChannelLivingShow(action.isShouldChannelLivingShow()).build();
    }

    @Override
    public Class<YYState_ShouldChannelLivingShowAction> getActionClass() {
        return YYState_ShouldChannelLivingShowAction.class;
    }
}
