/*
 * Checks the metamodel the module registers when it starts: the two packages and their order, the
 * class hierarchy and flags, property numbering, shape, length limits and a persistence
 * annotation, and how the two factories create objects and proxies. The start runs once through
 * the shared base class, so every assertion reads the same global runtime registry. The proxy test
 * installs a resolver on that runtime, and the base class removes it after each test.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.common.task.notification.utils.TaskNotificationModelUtils;
import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.annotations.constraints.impl.PersistenceImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IClassImpl;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.impl.IPropertyImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.TaskIPackage;
import com.valmeto.metadata.common.task.notification.ContactDetails;
import com.valmeto.metadata.common.task.notification.NotificationIFactory;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTaskOutput;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.EmailAttachment;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailIFactory;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The metamodels, their factories and model objects, as the host loads them through the start. */
class MetamodelTest extends HostTestBase {

    /**
     * Finds a property by name among the class's getAllProperties. If no property has that name,
     * get throws NoSuchElementException and the test fails. The cast assumes the implementation
     * class.
     */
    private static IPropertyImpl property(IClass iClass, String name) {
        return (IPropertyImpl) iClass.getAllProperties().stream().filter(p -> p.getName().equals(name)).findFirst().get();
    }

    @Test
    void registersBothMetamodelsWithTheirClassesPropertiesAndAnnotations() {
        // The notification package comes before the e-mail one. The e-mail package can also be
        // looked up in the runtime by its qualified name.
        List<?> packages = TaskNotificationModelUtils.getPackages();
        assertEquals(List.of(NotificationIPackage.I_INSTANCE, EmailIPackage.I_INSTANCE), packages);
        assertSame(EmailIPackage.I_INSTANCE, IMFRuntime.getInstance().getIPackageForName(EmailIPackage.I_QUALIFIED_NAME));

        // NotificationTask extends the abstract task class of the task package. The e-mail classes
        // extend the abstract notification bases.
        assertSame(TaskIPackage.I_INSTANCE.getAbstractTaskIClass(), ((IClassImpl) NotificationTask.ICLASS).getSuperClass());
        assertSame(ContactDetails.ICLASS, ((IClassImpl) EmailContactDetails.ICLASS).getSuperClass());
        assertSame(NotificationTransportInfo.ICLASS, ((IClassImpl) EmailTransportInfo.ICLASS).getSuperClass());
        assertTrue(ContactDetails.ICLASS.isAbstract() && NotificationTransportInfo.ICLASS.isAbstract());
        // A task is first-class and has identity. An e-mail transport info has no identity of its
        // own.
        assertTrue(NotificationTask.ICLASS.isFirstClass() && NotificationTask.ICLASS.isIdentifiableClass());
        assertFalse(EmailTransportInfo.ICLASS.isIdentifiableClass());
        assertEquals("com.valmeto.metadata.common.task.notification.email.EmailTransportInfo",
                EmailTransportInfo.ICLASS.getQualifiedName());

        // each property's id is its index, inherited properties first
        for (Object p : packages) {
            // Covers every class of both packages, abstract ones included. Because each id must
            // equal its position and inherited properties come first, adding a property to a base
            // class shifts the ids of every property after it in each subclass.
            for (IClass iClass : ((com.valmeto.imf.icore.IPackage) p).getTypes()) {
                List<IProperty> properties = iClass.getAllProperties(true);
                for (int i = 0; i < properties.size(); i++) {
                    assertEquals(i, ((IPropertyInternal) properties.get(i)).getPropertyId());
                }
            }
        }
        // The task has 13 properties in total, and the output has 4. The last three of the task,
        // at indexes 10 to 12, are sender, recipients and transports, in that order.
        assertEquals(13, NotificationTask.ICLASS.getAllProperties(true).size());
        assertEquals(4, NotificationTaskOutput.ICLASS.getAllProperties(true).size());
        assertEquals(List.of("sender", "recipients", "transports"),
                NotificationTask.ICLASS.getAllProperties(true).subList(10, 13).stream().map(IProperty::getName).toList());

        // Recipients is a containment collection of workflow users with a lower bound of 1, so the
        // task owns its users. The transport's user lists below only refer to users, while its
        // e-mail lists contain their contact details.
        IPropertyImpl recipients = property(NotificationTask.ICLASS, "recipients");
        assertSame(WorkflowUser.ICLASS, recipients.getType());
        assertTrue(recipients.isCollection() && recipients.isContainment() && !recipients.isAttribute());
        assertEquals(1, recipients.getLowerBound());
        assertFalse(property(EmailTransportInfo.ICLASS, "toUserRecipients").isContainment());
        assertTrue(property(EmailTransportInfo.ICLASS, "toEmailRecipients").isContainment());
        // An address is held as a boxed string object, not as a plain string attribute.
        assertSame(StringBoxedReceiverObject.ICLASS, property(EmailContactDetails.ICLASS, "emailAddress").getType());
        // Content is a single contained object, not a list.
        IPropertyImpl content = property(EmailTransportInfo.ICLASS, "content");
        assertTrue(content.isContainment() && !content.isCollection());
        assertSame(EmailContent.ICLASS, content.getType());

        // Sender is a string attribute limited to 256 characters. Subject and attachment file path
        // each allow 4000.
        assertEquals(256, NotificationTask.Properties.SENDER.getMaxLength());
        assertTrue(NotificationTask.Properties.SENDER.isAttribute());
        assertFalse(property(EmailTransportInfo.ICLASS, "subject").isContainment());
        assertEquals(4000, EmailTransportInfo.Properties.SUBJECT.getMaxLength());
        assertEquals(4000, EmailAttachment.Properties.FILE_PATH.getMaxLength());
        // The annotation at index 1 on subject is a persistence annotation with size 128, a
        // different figure from its max length of 4000. The cast fails if that position holds
        // another kind of annotation.
        assertEquals(128, ((PersistenceImpl) ((IPropertyImpl) EmailTransportInfo.Properties.SUBJECT).getAnnotations().get(1)).getSize());
        // A containment list reports a max length of 0.
        assertEquals(0, EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS.getMaxLength());
    }

    @Test
    void factoriesCreateObjectsAndProxiesAndRefuseWhatTheyCannotCreate() {
        List<Object> created = new ArrayList<>();
        // Each concrete class creates a real object, not a proxy, with no container yet.
        for (IClass iClass : List.of(NotificationTask.ICLASS, NotificationTaskOutput.ICLASS, EmailAttachment.ICLASS,
                EmailContent.ICLASS, EmailContactDetails.ICLASS, EmailTransportInfo.ICLASS)) {
            Object object = iClass.create();
            assertSame(iClass, ((IObjectImpl) object).iGetIClass());
            assertFalse(((IObjectImpl) object).iIsProxy());
            assertNull(((IObjectImpl) object).iGetContainer());
            created.add(object);
        }
        // The typed factory method and the generic create by class both return instances of the
        // requested interface.
        assertTrue(NotificationIFactory.I_INSTANCE.createNotificationTask() instanceof NotificationTask);
        assertTrue(EmailIFactory.I_INSTANCE.create(EmailTransportInfo.ICLASS) instanceof EmailTransportInfo);

        // a class of another package, an abstract class
        assertThrows(IllegalArgumentException.class, () -> NotificationIFactory.I_INSTANCE.create(EmailContent.ICLASS));
        // Both refusals throw the core exception type imported above, not the one from java.lang.
        assertThrows(IllegalArgumentException.class, () -> NotificationIFactory.I_INSTANCE.create(ContactDetails.ICLASS));
        // proxies: of a class that cannot be referred to from outside, of an abstract one, without identity
        IIdentity identity = new IIdentity() {
        };
        // Both refusals based on the class throw InstantiationException.
        assertThrows(InstantiationException.class, () -> EmailIFactory.I_INSTANCE.createProxy(EmailContent.ICLASS, identity));
        assertThrows(InstantiationException.class,
                () -> NotificationIFactory.I_INSTANCE.createProxy(NotificationTransportInfo.ICLASS, identity));
        // A null identity gives an IllegalArgumentException, a different type from the two
        // failures above.
        assertThrows(IllegalArgumentException.class, () -> NotificationIFactory.I_INSTANCE.createProxy(NotificationTask.ICLASS, null));

        // An empty anonymous identity is enough to make a proxy of the task and of its output.
        NotificationTask proxy = NotificationIFactory.I_INSTANCE.createProxy(NotificationTask.ICLASS, identity);
        NotificationTaskOutput outputProxy = NotificationIFactory.I_INSTANCE.createProxy(NotificationTaskOutput.ICLASS, identity);
        assertTrue(((IObjectImpl) proxy).iIsProxy());
        // With no resolver installed, every typed read and write, and even the reflective
        // iHasItems, throws UnresolvedProxyException.
        assertThrows(UnresolvedProxyException.class, proxy::getSender);
        assertThrows(UnresolvedProxyException.class, proxy::getRecipients);
        assertThrows(UnresolvedProxyException.class, () -> proxy.setSender("x"));
        assertThrows(UnresolvedProxyException.class, () -> ((IObjectImpl) outputProxy).iHasItems(NotificationTaskOutput.Properties.DRIVER));

        // once the host resolves it, the proxy works
        IMFRuntime.getInstance().setProxyResolver((object, id) -> {
            ((NotificationTask) object).setSender("loaded");
            // Returning true marks the resolution as successful. The setSender call above runs on
            // the object being resolved and does not throw.
            return id == identity;
        });
        // Reading sender now goes through the resolver and returns what it stored. Afterwards the
        // object is no longer a proxy.
        assertEquals("loaded", proxy.getSender());
        assertFalse(((IObjectImpl) proxy).iIsProxy());
    }
}
