package com.teldafen.mobile.spdt;

/**
 * Stand-in for Spdt's factory type: creates the current flavor's instance of one class.
 */
public interface SpdtExpectToActualFactory<T> {
    T create();
}
