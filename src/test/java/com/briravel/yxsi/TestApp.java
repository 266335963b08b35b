package com.briravel.yxsi;

import com.briravel.yxsi.util.MyPreference;
import com.melvetix.redux.Store;

import backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * The app's own Application, started by Robolectric for each test after the app-wide singletons of
 * the previous test are dropped; the backend replacement runs once per JVM and the setting
 * yxsi.server points the app at it.
 */
public class TestApp extends MyApplication {
    public static Backend backend;

    @Override
    public void onCreate() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("yxsi.server", backend.url());
        for (String name : new String[] {"reduces", "listeners", "states"}) {
            ((Collection<?>) (name.equals("states") ? ((Map<?, ?>) field(Store.getInstance(), name)).values()
                    : field(Store.getInstance(), name))).clear();
        }
        set(MyPreference.class, "instance", null);
        set(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
