/*
 * Exercises the model objects through both the typed getters and setters and the reflective iGet,
 * iSet, iInverseSet and iHasItems calls. One test walks every property of each concrete class with
 * a value from valueFor. It checks that collections are live lists that cannot be replaced and
 * that single values round-trip. The others check the change listener installed on the runtime,
 * which the base class removes after each test, and the containment rules. A contained object has
 * at most one container and moves when added elsewhere, while users in transport lists stay
 * contained by the task.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.impl.IPropertyImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTaskOutput;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.EmailAttachment;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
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

/** Reading and changing the model objects, typed and reflective. */
class ModelObjectsTest extends HostTestBase {

    /** A new value of the property's type; abstract transports are e-mail transports. */
    private static Object valueFor(IProperty property) {
        // Attributes, and properties with no type, get a string naming the property, for example
        // "value of subject".
        Object type = ((IPropertyImpl) property).getType();
        if (property.isAttribute() || type == null) {
            return "value of " + property.getName();
        }
        // Other properties get a new object of their type. NotificationTransportInfo is abstract,
        // so the concrete e-mail transport is created in its place.
        return (type == NotificationTransportInfo.ICLASS ? EmailTransportInfo.ICLASS : (IClass) type).create();
    }

    /**
     * Reads the container through the internal interface. The result is null when no object holds
     * this one.
     */
    private static IObjectInternal container(Object object) {
        return (IObjectInternal) ((IObjectInternal) object).iGetContainer();
    }

    @Test
    @SuppressWarnings("unchecked")
    void readsAndChangesEveryPropertyReflectivelyThroughTheTypedAccessors() {
        for (IClass iClass : List.of(NotificationTask.ICLASS, NotificationTaskOutput.ICLASS, EmailAttachment.ICLASS,
                EmailContent.ICLASS, EmailContactDetails.ICLASS, EmailTransportInfo.ICLASS)) {
            IObjectImpl object = (IObjectImpl) iClass.create();
            // Includes inherited properties, so the task also runs through those from its base
            // task class.
            for (IProperty property : iClass.getAllProperties(true)) {
                Object value = valueFor(property);
                if (property.isCollection()) {
                    // A collection is read as its live list. Adding to the list is seen by
                    // iHasItems, and iGet with true returns the same list object.
                    List<Object> list = (List<Object>) object.iGet(property);
                    assertFalse(object.iHasItems(property));
                    list.add(value);
                    assertTrue(object.iHasItems(property));
                    assertSame(list, object.iGet(property, true));
                    // Replacing a whole collection through iSet is refused, with or without the
                    // extra flag.
                    assertThrows(IllegalArgumentException.class, () -> object.iSet(property, list));
                    assertThrows(IllegalArgumentException.class, () -> object.iSet(property, list, true));
                } else {
                    // A single value is stored as given and read back as the same object. It is
                    // then set to null through the three-argument form. iHasItems on a
                    // non-collection throws.
                    object.iSet(property, value);
                    assertSame(value, object.iGet(property));
                    object.iSet(property, null, true);
                    assertThrows(IllegalArgumentException.class, () -> object.iHasItems(property));
                }
            }
            // a property of a class that the object is not of
            IProperty foreign = iClass == EmailContent.ICLASS ? EmailAttachment.Properties.FILE_PATH : EmailContent.Properties.URL;
            // Each reflective access with a property of another class throws. EmailContent needs a
            // different foreign property because URL is its own.
            assertThrows(IllegalArgumentException.class, () -> object.iGet(foreign));
            assertThrows(IllegalArgumentException.class, () -> object.iSet(foreign, "x"));
            assertThrows(IllegalArgumentException.class, () -> object.iInverseSet(foreign, "x"));
        }

        EmailTransportInfo info = (EmailTransportInfo) EmailTransportInfo.ICLASS.create();
        info.setSubject("Report");
        // The typed setter and the reflective getter read the same value.
        assertEquals("Report", ((IObjectImpl) info).iGet(EmailTransportInfo.Properties.SUBJECT));
        // iInverseSet refuses the Cc address list, even with null.
        assertThrows(IllegalArgumentException.class,
                () -> ((IObjectImpl) info).iInverseSet(EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS, null));
    }

    @Test
    void settersStoreEmptyForNullAndTellTheActiveListenerOfChanges() {
        List<Object[]> events = new ArrayList<>();
        NotificationTask task = (NotificationTask) NotificationTask.ICLASS.create();
        // Set before the listener is installed, so this change produces no event.
        task.setSender("ops@valmeto.com");
        IMFRuntime.getInstance().setObjectChangeListener((object, property, oldValue, newValue) ->
                events.add(new Object[] {object, property, oldValue, newValue}));

        // Null is stored as the empty string. This change, from the address to "", is the first
        // event.
        task.setSender(null);
        assertEquals("", task.getSender());
        // Setting "" again when the value is already "" produces no event. iInverseSet changes the
        // value without notifying, which is why only one event follows.
        task.setSender("");
        ((IObjectImpl) task).iInverseSet(NotificationTask.Properties.SENDER, "direct");
        assertEquals("direct", task.getSender());

        assertEquals(1, events.size());
        // Each event array holds the object, property, old value and new value in that order, and
        // is compared as a list.
        assertTrue(List.of(task, NotificationTask.Properties.SENDER, "ops@valmeto.com", "").equals(List.of(events.get(0))));

        EmailContent content = (EmailContent) EmailContent.ICLASS.create();
        // A new object's string starts empty, so the event's old value is "".
        content.setMimeType("text/html");
        assertEquals(List.of(content, EmailContent.Properties.MIME_TYPE, "", "text/html"), List.of(events.get(1)));
        assertEquals(2, events.size());
    }

    @Test
    void containedObjectsHaveOneContainerAndReferencedUsersKeepTheirs() {
        EmailTransportInfo first = (EmailTransportInfo) EmailTransportInfo.ICLASS.create();
        EmailTransportInfo second = (EmailTransportInfo) EmailTransportInfo.ICLASS.create();
        EmailContent content = (EmailContent) EmailContent.ICLASS.create();
        first.setContent(content);
        assertSame(first, container(content));
        // Setting the same content on a second transport takes it from the first, whose getter
        // then returns null.
        second.setContent(content);
        assertNull(first.getContent());
        assertSame(second, container(content));
        // The contained object also records which property holds it.
        assertSame(EmailTransportInfo.Properties.CONTENT, ((IObjectInternal) content).iGetContainmentProperty());
        // Setting null detaches the content, leaving it with no container.
        second.setContent(null);
        assertNull(container(content));

        EmailContactDetails detail = (EmailContactDetails) EmailContactDetails.ICLASS.create();
        first.getToEmailRecipients().add(detail);
        assertSame(first, container(detail));
        // Adding the detail to another object's list, even under another property, moves it out of
        // the first list.
        second.getCcEmailRecipients().add(detail);
        assertTrue(first.getToEmailRecipients().isEmpty());
        assertSame(EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS, ((IObjectInternal) detail).iGetContainmentProperty());
        // Adding it again at index 0 to the list that already holds it does not duplicate it.
        second.getCcEmailRecipients().add(0, detail);
        assertEquals(1, second.getCcEmailRecipients().size());
        // Removing it from the list clears its container.
        second.getCcEmailRecipients().remove(detail);
        assertNull(container(detail));

        StringBoxedReceiverObject address = (StringBoxedReceiverObject) StringBoxedReceiverObject.ICLASS.create();
        detail.setEmailAddress(address);
        EmailContactDetails other = (EmailContactDetails) EmailContactDetails.ICLASS.create();
        // A boxed address follows the same rule: moving it to another detail leaves the first
        // detail's getter returning null.
        other.setEmailAddress(address);
        assertNull(detail.getEmailAddress());
        assertSame(other, container(address));

        // users are contained by the task; the transport's user lists only refer to them
        NotificationTask task = (NotificationTask) NotificationTask.ICLASS.create();
        WorkflowUser user = (WorkflowUser) WorkflowUser.ICLASS.create();
        task.getRecipients().add(user);
        task.getTransports().add(first);
        // Adding the user to transport lists does not change its container. The same user can sit
        // in the lists of two transports at once.
        first.getToUserRecipients().add(user);
        second.getBccUserRecipients().add(user);
        assertSame(task, container(user));
        // The transport itself is contained by the task through transports.
        assertSame(task, container(first));
        assertTrue(first.getToUserRecipients().contains(user) && second.getBccUserRecipients().contains(user));
        // The class knows its package, and the e-mail package's name matches its I_NAME constant.
        assertEquals(NotificationIPackage.I_INSTANCE, ((com.valmeto.imf.icore.impl.IClassImpl) NotificationTask.ICLASS).getPackage());
        assertEquals(EmailIPackage.I_NAME, EmailIPackage.I_INSTANCE.getName());
    }
}
