package com.yymobile.core.channel;

/**
 * Stand-in for the channel module's state, which YYState only holds.
 */
public class ChannelState {
}
