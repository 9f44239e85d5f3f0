package com.yy.hiidostatis.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the statistics SDK's report content: named fields.
 */
public class StatisContent {

    final Map<String, String> mFields = new LinkedHashMap<>();

    public void put(String key, String value) {
        mFields.put(key, value);
    }

    public String get(String key) {
        return mFields.get(key);
    }

    @Override
    public String toString() {
        return mFields.toString();
    }
}
