/*
 * Immutable snapshot of app-wide state: start type and subtype, logged-in uid, small-test-server
 * flag, test host version, channel state and two live-display flags. Instances come only from
 * Builder.build, since the constructor is private. To change a value, copy a state with new
 * Builder(state), call setters, then build a new instance. getReduceList returns one new reducer
 * per field, eight in all, in field declaration order.
 */
package com.yy.mobile.baseapi.model.store;

import android.support.annotation.NonNull;
import android.util.Log;

import com.yy.mobile.baseapi.model.store.reduce.YYState_ChannelStateReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_CurrentUidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_FloatingLiveWindowShowingReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_ShouldChannelLivingShowReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartSubTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_TestHostVersionReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_UseSmallTestServerReduce;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.store.State;
import com.yymobile.core.channel.ChannelState;

import java.util.ArrayList;
import java.util.List;

/**
 * YYState
 *
 */
public final class YYState extends State {

    /**
     * 启动类型，优化统计数据使用，
     *
     * @see com.yy.mobile.baseapi.model.store.CommonDef
     */
    public final int mStartType;

    /**
     * 当前登录的用户，设置为uid，无用户为0
     */
    public final long mCurrentUid;

    /**
     * 是否用小测试服务器
     */
    public final boolean mUseSmallTestServer;

    /**
     * 启动子类型，优化统计使用
     *
     * @see com.yy.mobile.baseapi.model.store.CommonDef
     */
    public final int mStartSubType;

    /**
     * 内测服版本号
     */
    public final String mTestHostVersion;

    /**
     * 频道状态 Store
     */
    public final ChannelState mChannelState;

    /**
     * 当前是否有全局唯一的 "小电视悬浮窗" 在显示
     */
    public final boolean mFloatingLiveWindowShowing;

    /**
     * 是否显示频道直播
     */
    public final boolean mShouldChannelLivingShow;

    // 以下是 private 构造

    private YYState(Builder builder) {
        // The base State is built from the same builder first, then each field is copied. Later
        // setter calls on that builder therefore leave this instance unchanged, though
        // mChannelState refers to the same object that the builder holds.
        super(builder);

        mStartType = builder.mStartType;
        mCurrentUid = builder.mCurrentUid;
        mUseSmallTestServer = builder.mUseSmallTestServer;
        mStartSubType = builder.mStartSubType;
        mTestHostVersion = builder.mTestHostVersion;
        mChannelState = builder.mChannelState;
        mFloatingLiveWindowShowing = builder.mFloatingLiveWindowShowing;
        mShouldChannelLivingShow = builder.mShouldChannelLivingShow;
    }

    // 以下是 Getters

    public int getStartType() {
        return mStartType;
    }
    public long getCurrentUid() {
        return mCurrentUid;
    }
    public boolean isUseSmallTestServer() {
        return mUseSmallTestServer;
    }
    public int getStartSubType() {
        return mStartSubType;
    }
    public String getTestHostVersion() {
        // Only the two reference-typed getters log a debug line before returning null; the
        // primitive fields fall back to 0 or false instead.
        if (mTestHostVersion == null) {
            Log.d("YYState", "getTestHostVersion will return null.");
        }
        return mTestHostVersion;
    }
    public ChannelState getChannelState() {
        if (mChannelState == null) {
            Log.d("YYState", "getChannelState will return null.");
        }
        return mChannelState;
    }
    public boolean isFloatingLiveWindowShowing() {
        return mFloatingLiveWindowShowing;
    }

    public boolean isShouldChannelLivingShow() {
        return mShouldChannelLivingShow;
    }

    /**
     * Package-private, and it builds a new list with new reducer instances on every call, so
     * callers may modify the result freely.
     */
    static List<Reducer<YYState, ? extends StateAction>> getReduceList() {
        final List<Reducer<YYState, ? extends StateAction>> reduceList = new ArrayList<>();
        reduceList.add(new YYState_StartTypeReduce());
        reduceList.add(new YYState_CurrentUidReduce());
        reduceList.add(new YYState_UseSmallTestServerReduce());
        reduceList.add(new YYState_StartSubTypeReduce());
        reduceList.add(new YYState_TestHostVersionReduce());
        reduceList.add(new YYState_ChannelStateReduce());
        reduceList.add(new YYState_FloatingLiveWindowShowingReduce());
        reduceList.add(new YYState_ShouldChannelLivingShowReduce());
        return reduceList;
    }

    // 以下是静态内部类 Builder

    /**
     * 创建 YYState 的 Builder
     */
    public static final class Builder extends State.Builder<YYState> {

        // 默认值
        public int mStartType;
        /**
         * These fields are public and mutable, so they can be assigned directly as well as through
         * the setters. A builder made without a state leaves them at Java defaults: 0, false or
         * null.
         */
        public long mCurrentUid;
        public boolean mUseSmallTestServer;
        public int mStartSubType;
        public String mTestHostVersion;
        public ChannelState mChannelState;
        public boolean mFloatingLiveWindowShowing;
        public boolean mShouldChannelLivingShow;

        // 以下是 public 构造

        public Builder() { this(null); }
        /**
         * A null original leaves every field at its default, which the no-argument constructor
         * relies on. Otherwise all eight fields are copied, so the builder starts as an exact copy
         * of originalState.
         */
        public Builder(YYState originalState) {
            if (originalState == null) {
                return;
            }

            mStartType = originalState.mStartType;
            mCurrentUid = originalState.mCurrentUid;
            mUseSmallTestServer = originalState.mUseSmallTestServer;
            mStartSubType = originalState.mStartSubType;
            mTestHostVersion = originalState.mTestHostVersion;
            mChannelState = originalState.mChannelState;
            mFloatingLiveWindowShowing = originalState.mFloatingLiveWindowShowing;
            mShouldChannelLivingShow = originalState.mShouldChannelLivingShow;
        }

        // 以下是 Builder Setter

        public Builder setStartType(int aStartType) {
            mStartType = aStartType;
            return this;
        }
        public Builder setCurrentUid(long aCurrentUid) {
            mCurrentUid = aCurrentUid;
            return this;
        }
        public Builder setUseSmallTestServer(boolean aUseSmallTestServer) {
            mUseSmallTestServer = aUseSmallTestServer;
            return this;
        }
        public Builder setStartSubType(int aStartSubType) {
            mStartSubType = aStartSubType;
            return this;
        }
        public Builder setTestHostVersion(String aTestHostVersion) {
            mTestHostVersion = aTestHostVersion;
            return this;
        }
        public Builder setChannelState(ChannelState aChannelState) {
            mChannelState = aChannelState;
            return this;
        }
        public Builder setFloatingLiveWindowShowing(boolean aFloatingLiveWindowShowing) {
            mFloatingLiveWindowShowing = aFloatingLiveWindowShowing;
            return this;
        }

        public Builder setShouldChannelLivingShow(boolean shouldChannelLivingShow) {
            mShouldChannelLivingShow = shouldChannelLivingShow;
            return this;
        }

        /**
         * Each call creates a new YYState, so one builder can produce several states that differ
         * only by the setters called between builds.
         */
        @Override
        @NonNull
        public YYState build() {
            return new YYState(this);
        }
    }

}
