package com.yy.mobile.baseapi;

public final class BuildConfig {
}
