// Stand-in for the IMF framework: helpers on model objects, their ids, state flags and containers.
package com.valmeto.imf.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.impl.IObjectInfoImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.concurrent.atomic.AtomicLong;

public final class ObjectUtils {

    public enum CascadeType {
        /** The object was changed and must be saved. */
        DIRTY
    }

    private static final AtomicLong LAST_ID = new AtomicLong();

    private ObjectUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T createObject(IClass iClass) {
        return (T) iClass.create();
    }

    public static void assignObjectId(Object object) {
        ((IObjectImpl) object).iSetInternalId(LAST_ID.incrementAndGet());
    }

    public static void setNew(Object object, boolean isNew) {
        info(object).setNew(isNew);
    }

    public static void setDeleted(Object object, boolean deleted) {
        info(object).setDeleted(deleted);
    }

    /**
     * Sets the flag on the object and on each of its containers.
     */
    public static void setBitCascade(CascadeType type, Object object, boolean value) {
        for (Object o = object; o != null; o = getContainer(o)) {
            switch (type) {
                case DIRTY:
                    info(o).setDirty(value);
                    break;
            }
        }
    }

    public static Object getContainer(Object object) {
        return ((IObjectInternal) object).iGetContainer();
    }

    /** The parent of an object is its container. */
    public static Object getParentObject(Object object) {
        return getContainer(object);
    }

    public static IClass getMetaClass(Object object) {
        return ((IObjectImpl) object).iGetIClass();
    }

    public static Object getPropertyValue(Object object, IProperty property) {
        return ((IReflectiveObject) object).iGet(property);
    }

    private static IObjectInfoImpl info(Object object) {
        return (IObjectInfoImpl) IMFRuntime.getInstance().getIObjectInfo(object);
    }
}
