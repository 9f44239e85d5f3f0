/*
 * Holds two empty nested classes, StartUpType and StartUpSubType, which the start-type fields of
 * YYState point to through @see.
 */
package com.yy.mobile.baseapi.model.store;

public class CommonDef {

    public static class StartUpType {
    }

    public static class StartUpSubType {
    }

}
