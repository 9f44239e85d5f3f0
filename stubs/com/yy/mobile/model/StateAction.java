package com.yy.mobile.model;

/**
 * Stand-in for the store library's action type: its type name is the class name of the action.
 */
public interface StateAction {
    String getActionTypeName();
}
