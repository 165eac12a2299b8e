// Stand-in for the workflow designer: the registry of derived output providers by task class.
package com.valmeto.tools.model.common.io;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DerivedOutputProviderManager {

    private static final DerivedOutputProviderManager INSTANCE = new DerivedOutputProviderManager();

    private final Map<Class<?>, DerivedOutputProvider> providers = new ConcurrentHashMap<>();

    private DerivedOutputProviderManager() {
    }

    public static DerivedOutputProviderManager getInstance() {
        return INSTANCE;
    }

    public void registerProvider(Class<?> taskClass, DerivedOutputProvider provider) {
        providers.put(taskClass, provider);
    }

    /**
     * @return the provider registered for a class of the task, or null
     */
    public DerivedOutputProvider getProvider(Object task) {
        for (Map.Entry<Class<?>, DerivedOutputProvider> entry : providers.entrySet()) {
            if (entry.getKey().isInstance(task)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
