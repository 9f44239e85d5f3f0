package com.yy.mobile.baseapi.common;

import com.teldafen.mobile.spdt.Spdt;
import com.yy.mobile.config.LogPathGetter;

public interface Constants {

    public interface ForeBackGorund {

    }

    public interface Host {
        LogPathGetter LOG_PATH = Spdt.ofOrNull(LogPathGetter.class);
        /**
         * When Spdt yields no LogPathGetter, the directory name falls back to "teldafen".
         */
        String YYMOBILE_DIR_NAME = LOG_PATH == null ? "teldafen" : LOG_PATH.getLogPath();
    }

    public interface MainPlugin {

    }
}
