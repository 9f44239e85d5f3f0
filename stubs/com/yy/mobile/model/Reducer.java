package com.yy.mobile.model;

/**
 * Stand-in for the store library's reducer: turns a state and one kind of action into a new state.
 */
public interface Reducer<S, A extends StateAction> {
    S reduce(A action, S state);

    Class<A> getActionClass();
}
