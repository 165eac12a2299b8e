/*
 * Factory for the notification package that turns IClass descriptors into concrete objects or
 * identity-bearing proxies. create and createProxy both first check that the class belongs to the
 * package from getPackage, then switch on the type id from NotificationIPackageImpl and call one
 * of the typed creators. Only the notification task and notification task output ids have
 * branches; any other type id, including the abstract contact-details and transport-info ids, ends
 * in an exception. The datatype conversions have no branches, so every datatype is rejected.
 */
package com.valmeto.metadata.common.task.notification.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.task.notification.NotificationIFactory;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTaskOutput;

public class NotificationIFactoryImpl extends IFactoryImpl
        implements NotificationIFactory{

    private static final long serialVersionUID = -365631977087262088L;
    
    public NotificationIFactoryImpl() {
        super();
    }

    /**
     * The result is an unchecked cast to the caller's T; asking for a NotificationTask class while
     * assigning to an unrelated type fails at the call site, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(IClass iClass) {
        // Rejects classes from other packages before the type id is read, since ids only have
        // meaning within this package.
        if (!getPackage().getTypes().contains(iClass)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
            new Object[] {iClass.getName(), getPackage().getName()});
        }

        // E.g. the task class has type id 2, so it selects createNotificationTask and yields a
        // NotificationTaskImpl.
        switch (((ITypeInternal) iClass).getTypeId()) {
        case NotificationIPackageImpl.NOTIFICATION_TASK:
            return (T) createNotificationTask();
        case NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT:
            return (T) createNotificationTaskOutput();
        // Also reached for ids 0 and 1, which belong to this package but have no concrete
        // implementation to create.
        default:
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
                    new Object[] { iClass.getName() });            
        }        
    }

    /**
     * Checks run in a fixed order (package membership, identifiable, abstract, primitive,
     * annotation, then null identity), so the first failing check decides the message a caller
     * sees.
     */
    @SuppressWarnings("unchecked")
    public <T> T createProxy(IClass iClass, IIdentity identity) {
        if (!getPackage().getTypes().contains(iClass)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package,
            new Object[] {iClass.getName(), getPackage().getName()});
        }
        if (!(iClass.isIdentifiableClass())) {
               // Each proxy rejection uses the same message and differs only in the word passed as
               // its argument.
               throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, 
                new Object[] {"non-externally referable"});}
         if (iClass.isAbstract()) {
            throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
                    new Object[] { "abstract" });}
         if (iClass.isPrimitive()) {
            throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
                    new Object[] { "primitive" });}
         if (iClass.isAnnotationClass()) {
            throw new com.valmeto.imf.icore.exception.InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS,
                    new Object[] { "annotation" });}
        // Identity is checked only after every class check has passed.
        if (identity == null) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT, new Object[] {});
        }

        // Same id dispatch as create, but through the private creators that pass the identity to
        // the implementation constructor.
        switch (((ITypeInternal) iClass).getTypeId()) {
        case NotificationIPackageImpl.NOTIFICATION_TASK:
            return (T) createNotificationTaskProxy(identity);
        case NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT:
            return (T) createNotificationTaskOutputProxy(identity);
        default:
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER,
                    new Object[] { iClass.getName() });            
        } 
    }

    public Object datatypeFromString(IDatatype datatype, String value) {
        // No case labels, so every datatype reaches the default branch and throws.
        switch (((ITypeInternal) datatype).getTypeId()) {
        default:
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,
                    new Object[] { datatype.getName() });            
        } 
    }

    public String datatypeToString(IDatatype datatype, Object value) {
        // Casts to IDatatypeInternal where datatypeFromString casts to ITypeInternal; both read
        // the type id only for the switch, which has no cases.
        switch (((IDatatypeInternal) datatype).getTypeId()) {
        default:
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER,
                    new Object[] { datatype.getName() });            
        }
    }

    public NotificationTask createNotificationTask() {
        // Public direct creator; create reaches it as well, after the package and type id checks.
        NotificationTask notificationTask = new NotificationTaskImpl();
        return notificationTask;
    }

    private NotificationTask createNotificationTaskProxy(IIdentity identity) {
        // Private, so proxies are only made through createProxy after all of its checks.
        NotificationTask notificationTask = new NotificationTaskImpl(identity);
        return notificationTask;
    }

    public NotificationTaskOutput createNotificationTaskOutput() {
        NotificationTaskOutput notificationTaskOutput = new NotificationTaskOutputImpl();
        return notificationTaskOutput;
    }

    private NotificationTaskOutput createNotificationTaskOutputProxy(IIdentity identity) {
        NotificationTaskOutput notificationTaskOutput = new NotificationTaskOutputImpl(identity);
        return notificationTaskOutput;
    }

    public IPackage getPackage() {
        // Both create methods test class membership against this package.
        return NotificationIPackage.I_INSTANCE;
    }

}
