// Stand-in for the IMF framework: the registry of adapter factories, which gives one adapter per object and type.
package com.valmeto.imf.utils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class AdapterUtils {

    private record AdapterFactory(Class<?> modelType, Class<?> adapterType, Function<Object, ?> create) {
    }

    private static final List<AdapterFactory> FACTORIES = new CopyOnWriteArrayList<>();
    private static final Map<Object, List<Object>> ADAPTERS = new IdentityHashMap<>();

    private AdapterUtils() {
    }

    /**
     * Registers the factory of the adapters of the given type for the objects of the model type.
     */
    public static void registerAdapterFactory(Class<?> modelType, Class<?> adapterType, Function<Object, ?> factory) {
        FACTORIES.add(new AdapterFactory(modelType, adapterType, factory));
    }

    /**
     * The adapter of the object that is of the given type, made on the first call by a factory registered for the
     * object's type and that adapter type or a subtype of it; null if there is none.
     */
    public static synchronized <T> T getAdapter(Object object, Class<T> adapterType) {
        List<Object> adapters = ADAPTERS.computeIfAbsent(object, o -> new ArrayList<>());
        for (Object adapter : adapters) {
            if (adapterType.isInstance(adapter)) {
                return adapterType.cast(adapter);
            }
        }
        for (AdapterFactory factory : FACTORIES) {
            if (factory.modelType().isInstance(object) && adapterType.isAssignableFrom(factory.adapterType())) {
                Object adapter = factory.create().apply(object);
                adapters.add(adapter);
                return adapterType.cast(adapter);
            }
        }
        return null;
    }
}
