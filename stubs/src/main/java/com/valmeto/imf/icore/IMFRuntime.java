// Stand-in for the IMF framework: the runtime with its package registry, change listener and seed registry.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiPredicate;

public final class IMFRuntime {

    private static final IMFRuntime INSTANCE = new IMFRuntime();

    private final Object registryLock = new Object();
    private final Map<String, IPackage> packages = new HashMap<>();
    private final SeedRegistry seedRegistry = new SeedRegistry();
    private volatile IObjectChangeListener objectChangeListener;
    private volatile BiPredicate<Object, IIdentity> proxyResolver;

    private IMFRuntime() {
    }

    public static IMFRuntime getInstance() {
        return INSTANCE;
    }

    public Object getIMFRegistryLockObject() {
        return registryLock;
    }

    public boolean isPackageRegistered(String qualifiedName) {
        synchronized (registryLock) {
            return packages.containsKey(qualifiedName);
        }
    }

    public IPackage getIPackageForName(String qualifiedName) {
        synchronized (registryLock) {
            return packages.get(qualifiedName);
        }
    }

    public void registerPackage(IPackage iPackage) {
        synchronized (registryLock) {
            packages.put(iPackage.getQualifiedName(), iPackage);
        }
    }

    /**
     * The host sets the listener that is told of each property change; null stops the notifications.
     */
    public void setObjectChangeListener(IObjectChangeListener listener) {
        objectChangeListener = listener;
    }

    public boolean isListenerActive() {
        return objectChangeListener != null;
    }

    public IObjectChangeListener getObjectChangeListener() {
        return objectChangeListener;
    }

    /**
     * The host sets the resolver that loads a proxy from its identity and answers whether it could.
     */
    public void setProxyResolver(BiPredicate<Object, IIdentity> resolver) {
        proxyResolver = resolver;
    }

    public BiPredicate<Object, IIdentity> getProxyResolver() {
        return proxyResolver;
    }

    public SeedRegistry getSeedRegistry() {
        return seedRegistry;
    }

    public IObjectInfo getIObjectInfo(Object object) {
        return ((IObjectImpl) object).iGetIObjectInfo();
    }
}
