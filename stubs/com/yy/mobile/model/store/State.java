package com.yy.mobile.model.store;

/**
 * Stand-in for the store library's immutable state, built by its Builder.
 */
public abstract class State {

    protected State(Builder<?> builder) {
    }

    public abstract static class Builder<T extends State> {
        public abstract T build();
    }
}
