package com.teldafen.mobile.spdt;

import com.teldafen.mobile.spdt.annotation.SpdtIndex;

import java.util.ServiceLoader;

/**
 * Stand-in for the Spdt flavor library: the flavor comes from system property spdt.flavor (a class
 * name in com.teldafen.mobile.spdt.annotation), and the factories from
 * META-INF/services/com.teldafen.mobile.spdt.SpdtExpectToActualFactory.
 */
public final class Spdt {

    private Spdt() {
    }

    /**
     * An instance of the flavor class, or a plain Object when no flavor is set.
     */
    public static Object currentFlavor() {
        String flavor = System.getProperty("spdt.flavor");
        if (flavor == null || flavor.isEmpty()) {
            return new Object();
        }
        try {
            return Class.forName("com.teldafen.mobile.spdt.annotation." + flavor).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unknown flavor " + flavor, e);
        }
    }

    public static <T> T of(Class<T> cls) {
        SpdtExpectToActualFactory<T> factory = find(cls);
        if (factory == null) {
            throw new IllegalStateException("No Spdt factory for " + cls.getName());
        }
        return factory.create();
    }

    public static <T> T ofOrNull(Class<T> cls) {
        SpdtExpectToActualFactory<T> factory = find(cls);
        return factory == null ? null : factory.create();
    }

    @SuppressWarnings("unchecked")
    private static <T> SpdtExpectToActualFactory<T> find(Class<T> cls) {
        for (SpdtExpectToActualFactory<?> factory
                : ServiceLoader.load(SpdtExpectToActualFactory.class, Spdt.class.getClassLoader())) {
            SpdtIndex index = factory.getClass().getAnnotation(SpdtIndex.class);
            if (index != null && index.clsName().equals(cls.getName())) {
                return (SpdtExpectToActualFactory<T>) factory;
            }
        }
        return null;
    }
}
