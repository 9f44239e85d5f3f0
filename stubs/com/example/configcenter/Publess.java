package com.example.configcenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/**
 * Stand-in for the config center: one config object per class, made with its no-argument
 * constructor, that pull() gives.
 */
public final class Publess<T> {

    private static final Map<Class<?>, Publess<?>> sPublesses = new HashMap<>();

    private final Class<T> mClass;
    private T mConfig;

    private Publess(Class<T> cls) {
        mClass = cls;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Publess<T> of(Class<T> cls) {
        Publess<?> publess = sPublesses.get(cls);
        if (publess == null) {
            publess = new Publess<>(cls);
            sPublesses.put(cls, publess);
        }
        return (Publess<T>) publess;
    }

    public Single<T> pull() {
        return Single.fromCallable(this::config);
    }

    private synchronized T config() throws ReflectiveOperationException {
        if (mConfig == null) {
            mConfig = mClass.getDeclaredConstructor().newInstance();
        }
        return mConfig;
    }
}
