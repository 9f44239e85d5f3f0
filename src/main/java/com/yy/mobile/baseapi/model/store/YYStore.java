/*
 * Holds one app-wide state snapshot and replaces it with whatever the matching reducer from
 * YYState.getReduceList() returns. Writes are serialized by the synchronized dispatch, and reads
 * go through a volatile field without locking.
 */
package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;

import java.util.List;

/**
 * The app state store: each dispatched action goes to the reducer of its type, and the state that
 * reducer returns becomes the current one.
 */
public final class YYStore {

    public static final YYStore INSTANCE = new YYStore();

    private final List<Reducer<YYState, ? extends StateAction>> mReducers = YYState.getReduceList();

    /**
     * volatile so that getState on any thread sees the latest snapshot without taking the dispatch
     * lock.
     */
    private volatile YYState mState = new YYState.Builder().build();

    private YYStore() {
    }

    public YYState getState() {
        return mState;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void dispatch(StateAction action) {
        for (Reducer reducer : mReducers) {
            // The match is by class name string, and the first match wins; an action with no
            // reducer leaves the state as it was.
            if (reducer.getActionClass().getName().equals(action.getActionTypeName())) {
                mState = (YYState) reducer.reduce(action, mState);
                return;
            }
        }
    }
}
