// Stand-in for the IMF framework: the registry of seed objects, found by their identity string.
package com.valmeto.imf.icore;

import com.valmeto.imf.annotations.seed.Seed;
import com.valmeto.imf.annotations.seed.SeedProvider;
import com.valmeto.imf.icore.exception.SeedException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class SeedRegistry {

    private final Map<String, Object> seeds = new HashMap<>();

    /**
     * Keeps the values of the public static {@link Seed} fields of a {@link SeedProvider} class.
     */
    public synchronized void register(Class<?> provider) throws SeedException {
        if (!provider.isAnnotationPresent(SeedProvider.class)) {
            throw new SeedException(provider.getName() + " is not a seed provider");
        }
        for (Field field : provider.getFields()) {
            if (field.isAnnotationPresent(Seed.class) && Modifier.isStatic(field.getModifiers())) {
                try {
                    Object seed = field.get(null);
                    seeds.put(IMFRuntime.getInstance().getIObjectInfo(seed).getIdentityString(), seed);
                } catch (IllegalAccessException e) {
                    throw new SeedException(e.getMessage());
                }
            }
        }
    }

    public synchronized Object getSeed(String identity) {
        return seeds.get(identity);
    }
}
