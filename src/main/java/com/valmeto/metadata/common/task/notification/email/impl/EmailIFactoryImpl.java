/*
 * Builds instances of the email notification model's four classes (attachment, content, contact
 * details and transport info) from their metadata class descriptors. The generic create checks
 * that a class belongs to this package, then switches on its type id to the matching typed factory
 * method. createProxy runs membership, kind and identity checks and then throws, and both datatype
 * conversions throw for every datatype, since none of these switches has a case. Every membership
 * check runs against the shared package instance from getPackage.
 */
package com.valmeto.metadata.common.task.notification.email.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.metadata.common.task.notification.email.EmailAttachment;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailIFactory;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;

public class EmailIFactoryImpl extends IFactoryImpl implements EmailIFactory {

    private static final long serialVersionUID = -5617813819520813855L;

    /**
     * The result is an unchecked cast to T, so a caller assigning it to a type other than the
     * created interface gets a ClassCastException at the assignment, not here.
     */
    public <T> T create(IClass iClass) {

        // Membership is checked before the type id is read, so a class from another package whose
        // id happens to match one of the constants below is rejected instead of producing an email
        // object.
        if (!getPackage().getTypes().contains(iClass)) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, new Object[]{iClass.getName(), getPackage().getName()});
        }

        // Type ids follow the classifier order of the email package
        switch (((ITypeInternal) iClass).getTypeId()) {
            case EmailIPackageImpl.EMAIL_ATTACHMENT:
                return (T) createEmailAttachment();
            case EmailIPackageImpl.EMAIL_CONTENT:
                return (T) createEmailContent();
            case EmailIPackageImpl.EMAIL_CONTACT_DETAILS:
                return (T) createEmailContactDetails();
            case EmailIPackageImpl.EMAIL_TRANSPORT_INFO:
                return (T) createEmailTransportInfo();
        }
        // Reached by a class that belongs to the package but whose type id matches none of the
        // four cases.
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iClass.getName()});
    }

    public <T> T createProxy(IClass iClass, IIdentity identity) {

        if (!getPackage().getTypes().contains(iClass)) {
            throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, new Object[]{iClass.getName(), getPackage().getName()});
        }
        // Checks run in a fixed order, so a class that is both abstract and not identifiable is
        // reported as non-externally referable.
        if (!iClass.isIdentifiableClass())
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"non-externally referable"});
        if (iClass.isAbstract())
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"abstract"});
        if (iClass.isPrimitive())
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"primitive"});
        if (iClass.isAnnotationClass())
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, new Object[]{"annotation"});

        // The identity is checked only after the class checks, so a bad class with a null identity
        // reports the class problem.
        if (identity == null) {
            throw new IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT, new Object[0]);
        }

        // No class in this package supports proxies
        switch (((ITypeInternal) iClass).getTypeId()) {

        }
        // Every class that passes all the checks above ends here.
        throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{iClass.getName()});
    }

    public Object datatypeFromString(IDatatype dataType, String initialValue) {
        // With no cases, each call falls through to the exception and the initial value is never
        // read.
        switch (((ITypeInternal) dataType).getTypeId()) {
        }
        throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{dataType.getName()});
    }

    public String datatypeToString(IDatatype dataType, Object instanceValue) {
        // As in datatypeFromString, every datatype reaches the exception and the instance value is
        // ignored.
        switch (((IDatatypeInternal) dataType).getTypeId()) {
        }
        throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, new Object[]{dataType.getName()});
    }

    @Override
    public EmailAttachment createEmailAttachment() {
        // Each call returns a new, separate instance; nothing is cached or shared between calls.
        EmailAttachmentImpl emailAttachment = new EmailAttachmentImpl();
        return emailAttachment;
    }

    @Override
    public EmailContent createEmailContent() {
        EmailContentImpl emailContent = new EmailContentImpl();
        return emailContent;
    }

    @Override
    public EmailContactDetails createEmailContactDetails() {
        EmailContactDetailsImpl emailContactDetails = new EmailContactDetailsImpl();
        return emailContactDetails;
    }

    @Override
    public EmailTransportInfo createEmailTransportInfo() {
        EmailTransportInfoImpl emailTransportInfo = new EmailTransportInfoImpl();
        return emailTransportInfo;
    }

    /**
     * Returns the IPackage for this factory.
     * 
     * @return the IPackage.
     */
    public IPackage getPackage() {
        // Both create and createProxy compare against this instance's type list to decide
        // membership.
        return EmailIPackage.I_INSTANCE;
    }
}
