// Stand-in for the Vungle SDK's service locator: one instance of each service class, made on first ask.
package com.vungle.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    private static ServiceLocator instance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                // Builds any class that has a no-argument constructor, unlike the Vungle SDK,
                // which makes only the services it registers.
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No Vungle service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
