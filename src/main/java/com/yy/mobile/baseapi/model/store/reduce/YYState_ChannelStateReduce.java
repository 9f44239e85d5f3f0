/*
 * Handles YYState_ChannelStateAction, which YYStore matches to it by comparing the action's type
 * name with getActionClass().
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction;
import com.yy.mobile.model.Reducer;

public class YYState_ChannelStateReduce implements Reducer<YYState, YYState_ChannelStateAction> {

    @Override
    public YYState reduce(YYState_ChannelStateAction action, YYState state) {
        // A new snapshot is built from a copy of the old one: only the channel state changes, and
        // earlier snapshots keep theirs.
        return new YYState.Builder(state).setChannelState(action.getChannelState()).build();
    }

    @Override
    public Class<YYState_ChannelStateAction> getActionClass() {
        return YYState_ChannelStateAction.class;
    }
}
