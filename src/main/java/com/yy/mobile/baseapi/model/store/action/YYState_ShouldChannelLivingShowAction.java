/*
 * Immutable StateAction that carries one boolean, the should-channel-living-show flag, set once in
 * the constructor. Its type name is the class's full name, written as a literal.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_ShouldChannelLivingShowAction implements StateAction {

    private final boolean mShouldChannelLivingShow;

    public YYState_ShouldChannelLivingShowAction(boolean shouldChannelLivingShow) {
        mShouldChannelLivingShow = shouldChannelLivingShow;
    }

    public boolean isShouldChannelLivingShow() {
        return mShouldChannelLivingShow;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_ShouldChannelLivingShowAction";
    }

}
