/*
 * Drives the real store singleton through one action of every kind and checks that each field
 * landed. It then shows that a later dispatch makes a new snapshot: the old one keeps its values,
 * and untouched fields carry over.
 */
package com.yy.mobile.baseapi.model.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction;
import com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction;
import com.yy.mobile.baseapi.model.store.action.YYState_FloatingLiveWindowShowingAction;
import com.yy.mobile.baseapi.model.store.action.YYState_ShouldChannelLivingShowAction;
import com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction;
import com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction;
import com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction;
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction;
import com.yymobile.core.channel.ChannelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YYStoreTest {

    @Test
    public void eachActionSetsItsFieldAndKeepsTheOthers() {
        ChannelState channelState = new ChannelState();
        // INSTANCE is the only store, so state from any earlier dispatch in the JVM is present;
        // every field is set before being read.
        YYStore store = YYStore.INSTANCE;
        store.dispatch(new YYState_StartTypeAction(3));
        store.dispatch(new YYState_CurrentUidAction(42L));
        store.dispatch(new YYState_UseSmallTestServerAction(true));
        store.dispatch(new YYState_StartSubTypeAction(4));
        store.dispatch(new YYState_TestHostVersionAction("7.2.0"));
        store.dispatch(new YYState_ChannelStateAction(channelState));
        store.dispatch(new YYState_FloatingLiveWindowShowingAction(true));
        store.dispatch(new YYState_ShouldChannelLivingShowAction(true));

        YYState state = store.getState();
        assertEquals(3, state.getStartType());
        assertEquals(42L, state.getCurrentUid());
        assertTrue(state.isUseSmallTestServer());
        assertEquals(4, state.getStartSubType());
        assertEquals("7.2.0", state.getTestHostVersion());
        // assertSame shows that the channel state object is stored by reference, not copied.
        assertSame(channelState, state.getChannelState());
        assertTrue(state.isFloatingLiveWindowShowing());
        assertTrue(state.isShouldChannelLivingShow());

        // One more start-type dispatch: the store's new state has 5, the snapshot read earlier
        // still says 3, and the host version set before is kept.
        store.dispatch(new YYState_StartTypeAction(5));
        assertEquals(5, store.getState().getStartType());
        assertEquals(3, state.getStartType());
        assertEquals("7.2.0", store.getState().getTestHostVersion());
    }
}
