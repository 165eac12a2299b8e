/*
 * Checks the static helpers of NotificationTaskUtils and EmailTransportUtils on sample names,
 * users, groups and texts. The first test covers splitting and qualifying names, the lower-case
 * keys built from users and groups, creating workflow users, and finding a transport's user names
 * and a user's task. The second covers parameter and variable lookup from ${par:...} and
 * ${var:...} text, the 4000-character limits, the address pattern, and building transport info and
 * contact details. Both use the fixture's task, transport info, instance and sink.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.isp.metadata.usermanagement.Group;
import com.valmeto.isp.metadata.usermanagement.User;
import com.valmeto.isp.metadata.usermanagement.UserInfo;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.core.model.CoreModel;
import com.valmeto.tools.isp.Domain;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import com.valmeto.tools.storage.remote.RemoteStorage;
import com.valmeto.tools.storage.remote.RemoteStorageLocation;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The user helpers and the e-mail helpers. */
class NotificationUtilsTest extends HostTestBase {

    @Test
    void userHelpersSplitFormatHashAndCreateUsers() {
        // The part after the backslash is the user name. A name without a backslash is taken
        // whole, and its namespace defaults to Native.
        assertEquals("bob", NotificationTaskUtils.getUsernameFromQualifiedName("Corp\\bob"));
        assertEquals("bob", NotificationTaskUtils.getUsernameFromQualifiedName("bob"));
        assertEquals("Corp", NotificationTaskUtils.getNamespaceFromQualifiedName("Corp\\bob"));
        assertEquals("Native", NotificationTaskUtils.getNamespaceFromQualifiedName("bob"));
        // The domain is added only to a bare name; an already qualified name keeps its own.
        assertEquals("Corp\\bob", NotificationTaskUtils.formatDomainUsername("bob", "Corp"));
        assertEquals("Other\\bob", NotificationTaskUtils.formatDomainUsername("Other\\bob", "Corp"));

        User user = new User("Bob", "Corp", new UserInfo("Bob Smith"));
        // Keys are namespace\name in lower case. hashDefaultUser gives native\bob both for
        // "Native\Bob" and for bare "Bob" with namespace Native.
        assertEquals("corp\\bob", NotificationTaskUtils.hashIspUser(user));
        assertEquals("corp\\ops", NotificationTaskUtils.hashIspGroup(new Group("Ops", "Corp")));
        assertEquals("native\\bob", NotificationTaskUtils.hashDefaultUser("Native\\Bob", "Native"));
        assertEquals("native\\bob", NotificationTaskUtils.hashDefaultUser("Bob", "Native"));
        assertEquals("native\\ops", NotificationTaskUtils.hashDefaultGroup("OPS", "native"));

        WorkflowUser fromUser = NotificationTaskUtils.createWorkflowUserFromIspUser(user);
        // The new user's name keeps the original case, Corp\Bob. The property at index 2 holds
        // "Bob Smith" from the user info, while the key from hashWorkflowUser is lower case.
        assertEquals("Corp\\Bob", fromUser.getUsername().getValue());
        assertEquals("Bob Smith", ((IObjectImpl) fromUser).iGet(WorkflowUser.ICLASS.getAllProperties().get(2)));
        assertEquals("corp\\bob", NotificationTaskUtils.hashWorkflowUser(fromUser));
        assertFalse(NotificationTaskUtils.isWorkflowUserDynamic(fromUser));
        // A created user is marked new and gets a non-zero internal id, and its boxed name object
        // is contained by the user.
        assertTrue(WorkflowFixture.state(fromUser).isNew());
        assertNotEquals(0, ((IObjectImpl) fromUser).iGetInternalId());
        assertSame(fromUser, ((IObjectInternal) fromUser.getUsername()).iGetContainer());
        WorkflowUser fromGroup = NotificationTaskUtils.createWorkflowUserFromIspGroup(new Group("Ops", "Corp"));
        assertEquals("Corp\\Ops", fromGroup.getUsername().getValue());
        // For a user made from a group, the property at index 1 is true.
        assertEquals(true, ((IObjectImpl) fromGroup).iGet(WorkflowUser.ICLASS.getAllProperties().get(1)));
        WorkflowUser forBinding = NotificationTaskUtils.createWorkflowUserForBinding();
        // A user made for binding counts as dynamic; the one made from a real user does not.
        assertTrue(NotificationTaskUtils.isWorkflowUserDynamic(forBinding));

        WorkflowFixture f = new WorkflowFixture();
        f.semanticTask.addRecipients(List.of(fromUser, forBinding), false, f.sink);
        f.info.getToUserRecipients().add(fromUser);
        f.info.getBccUserRecipients().add(forBinding);
        // getUserNames gathers the name objects from the transport's user lists; here the To user
        // comes before the Bcc one.
        assertEquals(List.of(fromUser.getUsername(), forBinding.getUsername()), NotificationTaskUtils.getUserNames(f.info));
        // The task is found from the user alone, since the task's recipients contain it.
        assertSame(f.task, NotificationTaskUtils.getTaskFromUser(fromUser));

        Domain domain = new Domain("Corp");
        // The domain is read from the core model's remote storage location. A core model without
        // storage gives null.
        assertSame(domain, NotificationTaskUtils.getDomainFromCoreModel(
                new CoreModel(new RemoteStorage(new RemoteStorageLocation(domain)))));
        assertNull(NotificationTaskUtils.getDomainFromCoreModel(new CoreModel(null)));
    }

    @Test
    void emailHelpersRollUpTokensCheckTextsAndMakeContactDetails() {
        WorkflowFixture f = new WorkflowFixture();
        // ${par:...} resolves to the instance's parameter of that name and ${var:...} to a
        // variable. An unknown name gives null, as does a parameter name given as a variable.
        assertSame(f.recipient, EmailTransportUtils.resolveAndRollupParameterMatch("${par:Recipient}", f.instance).getParameter());
        assertNull(EmailTransportUtils.resolveAndRollupParameterMatch("${par:Unknown}", f.instance));
        assertSame(f.count, EmailTransportUtils.resolveAndRollupVariableMatch("${var:Count}", f.instance).getVariable());
        assertNull(EmailTransportUtils.resolveAndRollupVariableMatch("${var:Recipient}", f.instance));

        // Both limits are 4000 characters inclusive: 4000 passes and 4001 fails.
        assertTrue(EmailTransportUtils.validateSubjectLength("s".repeat(4000)));
        assertFalse(EmailTransportUtils.validateSubjectLength("s".repeat(4001)));
        assertTrue(EmailTransportUtils.validateBodyLength("b".repeat(4000)));
        assertFalse(EmailTransportUtils.validateBodyLength("b".repeat(4001)));
        // Surrounding blanks are accepted, as are dots in the local part and hyphens and several
        // dots in the domain. A name without @ fails, and so does a one-letter last part.
        assertTrue(EmailTransportUtils.isEmailRecipientTextMatch(" first.last@mail.valmeto.com "));
        assertTrue(EmailTransportUtils.isEmailRecipientTextMatch("ops@mail-relay.valmeto.com"));
        assertFalse(EmailTransportUtils.isEmailRecipientTextMatch("bob"));
        assertFalse(EmailTransportUtils.isEmailRecipientTextMatch("a@x.c"));

        // A new transport info is marked new and already contains a content object.
        EmailTransportInfo info = EmailTransportUtils.createEmailTransportInfo();
        assertTrue(WorkflowFixture.state(info).isNew());
        assertSame(info, ((IObjectInternal) info.getContent()).iGetContainer());
        // The three add methods fill To, Cc and Bcc. The flag true makes the Cc detail dynamic
        // with an empty address; the other two are literal.
        EmailTransportUtils.addToEmail(info, "a@x.com", false);
        EmailTransportUtils.addCcEmail(info, "", true);
        EmailTransportUtils.addBccEmail(info, "c@x.com", false);
        EmailContactDetails dynamic = info.getCcEmailRecipients().get(0);
        assertTrue(NotificationTaskUtils.isEmailAddressDynamic(dynamic));
        assertFalse(NotificationTaskUtils.isEmailAddressDynamic(info.getToEmailRecipients().get(0)));
        assertEquals("c@x.com", info.getBccEmailRecipients().get(0).getEmailAddress().getValue());
        // The detail contains its own boxed address object.
        assertSame(dynamic, ((IObjectInternal) dynamic.getEmailAddress()).iGetContainer());

        // The body set through the semantic info is read back from the task. After the transport
        // is removed, the body reads as "" rather than null and no e-mail transport is found.
        f.semanticInfo.setEmailContentBody("Hello", f.sink);
        assertEquals("Hello", EmailTransportUtils.getEmailBodyContent(f.task));
        assertSame(f.info.getContent(), EmailTransportUtils.getEmailContent(f.task));
        f.semanticTask.removeTransportInfo(f.info, f.sink);
        assertEquals("", EmailTransportUtils.getEmailBodyContent(f.task));
        assertNull(NotificationTaskUtils.getEmailTransportInfo(f.task));
    }
}
