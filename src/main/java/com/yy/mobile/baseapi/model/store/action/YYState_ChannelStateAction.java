/*
 * Immutable StateAction that carries one ChannelState value, which may be null. When it is null,
 * the getter writes a debug log line and still returns it.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;
import com.yymobile.core.channel.ChannelState;

public class YYState_ChannelStateAction implements StateAction {

    private final ChannelState mChannelState;

    public YYState_ChannelStateAction(ChannelState channelState) {
        mChannelState = channelState;
    }

    public ChannelState getChannelState() {
        if (mChannelState == null) {
            Log.d(YYState_ChannelStateAction.class.getSimpleName(), "getChannelState will return null.");
        }
        return mChannelState;
    }

    @Override
    public String getActionTypeName() {
        // The type name is written as a literal of the class's full name, so moving or renaming
        // the class does not change it.
        return "com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction";
    }
}
