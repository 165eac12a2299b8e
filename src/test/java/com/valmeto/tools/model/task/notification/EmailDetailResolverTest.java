package com.valmeto.tools.model.task.notification;

import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.CC_USER_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.TO_USER_RECIPIENTS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Resolving a typed recipient field into addresses and workflow users. */
class EmailDetailResolverTest extends HostTestBase {

    /**
     * Sorted so the assertions do not depend on the order in which the resolver adds users; toList
     * gives an unmodifiable list.
     */
    private static List<String> usernames(List<WorkflowUser> users) {
        return users.stream().map(u -> u.getUsername().getValue()).sorted().toList();
    }

    /**
     * Same as usernames, but for the address value of each contact detail.
     */
    private static List<String> addresses(List<EmailContactDetails> details) {
        return details.stream().map(d -> d.getEmailAddress().getValue()).sorted().toList();
    }

    /**
     * One full cycle on the To properties with e-mail-only off. The returned flag is the one from
     * resolve, taken before commitChanges runs.
     */
    private static boolean resolveAndCommit(WorkflowFixture f, String text) {
        EmailTransportUtils.EmailDetailResolverImpl resolver = f.resolver();
        boolean changed = resolver.resolve(text, TO_EMAIL_RECIPIENTS, TO_USER_RECIPIENTS, false);
        resolver.commitChanges(TO_EMAIL_RECIPIENTS, TO_USER_RECIPIENTS, f.sink);
        return changed;
    }

    @Test
    void resolvesAddressesAndUsersAndCommitsThem() {
        WorkflowFixture f = new WorkflowFixture();
        // The address goes to the e-mail list. Both names end up qualified with the Native
        // namespace: bob because it was typed that way, carol by default.
        assertTrue(resolveAndCommit(f, "a@x.com; Native\\bob; carol"));
        assertEquals(List.of("a@x.com"), addresses(f.info.getToEmailRecipients()));
        assertEquals(List.of("Native\\bob", "Native\\carol"), usernames(f.info.getToUserRecipients()));
        // Committed users are also added to the task's own recipients, not only to the transport's
        // To list.
        assertEquals(List.of("Native\\bob", "Native\\carol"), usernames(f.task.getRecipients()));
        // The same three recipients with different case and spacing count as no change, so name
        // matching ignores case and surrounding blanks.
        assertFalse(resolveAndCommit(f, "a@x.com;native\\BOB ; carol"));
    }

    @Test
    void removesWhatIsNoLongerTypedAndReusesTheTaskUsers() {
        WorkflowFixture f = new WorkflowFixture();
        resolveAndCommit(f, "a@x.com; b@x.com; bob; carol");
        // Held so a later check can find this same user again after it has been removed and typed
        // back.
        WorkflowUser bob = f.info.getToUserRecipients().stream()
                .filter(u -> u.getUsername().getValue().equals("Native\\bob")).findFirst().get();

        assertTrue(resolveAndCommit(f, "b@x.com; carol"));
        assertEquals(List.of("b@x.com"), addresses(f.info.getToEmailRecipients()));
        assertEquals(List.of("Native\\carol"), usernames(f.info.getToUserRecipients()));
        assertEquals(2, f.task.getRecipients().size());

        // a user the task knows is put back, not made again
        resolveAndCommit(f, "bob; carol");
        assertTrue(f.info.getToUserRecipients().contains(bob));
        // Still two task recipients, so typing bob again did not create a third user.
        assertEquals(2, f.task.getRecipients().size());
    }

    @Test
    void withEmailOnlyReportsTheUserTokensAndKeepsTheUsers() {
        WorkflowFixture f = new WorkflowFixture();
        resolveAndCommit(f, "bob");
        Set<String> unresolved = new HashSet<>();
        EmailTransportUtils.EmailDetailResolverImpl resolver = f.resolver();
        resolver.addUnresolvedTokenListener(unresolved::addAll);
        // With the e-mail-only flag true, "dave" is not turned into a user but handed to the
        // listener as unresolved. The call still reports a change because of the new address.
        assertTrue(resolver.resolve("dave ; c@x.com", CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, true));
        assertEquals(Set.of("dave"), unresolved);
        resolver.commitChanges(CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, f.sink);
        assertEquals(List.of("c@x.com"), addresses(f.info.getCcEmailRecipients()));
        // A commit on the Cc properties leaves the To user list committed earlier untouched.
        assertEquals(List.of("Native\\bob"), usernames(f.info.getToUserRecipients()));
        // Only bob is in the task, so dave was not added as a user.
        assertEquals(1, f.task.getRecipients().size());

        // clear drops what was resolved and the listeners
        List<Set<String>> reports = new ArrayList<>();
        resolver.addUnresolvedTokenListener(reports::add);
        resolver.resolve("erin; d@x.com", CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, false);
        resolver.clear();
        resolver.resolve("", CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, true);
        resolver.commitChanges(CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, f.sink);
        assertTrue(reports.isEmpty());
        assertFalse(f.info.hasCcEmailRecipients());
    }

    @Test
    void namesWithoutDomainTakeTheNamespaceOfTheRepositorysDomain() {
        WorkflowFixture f = new WorkflowFixture();
        // connectTo gives the fixture a repository domain named Corp. Bare names then take that
        // namespace instead of Native, while an explicitly qualified name keeps its own.
        f.connectTo("Corp");
        resolveAndCommit(f, "bob; Native\\carol");
        assertEquals(List.of("Corp\\bob", "Native\\carol"), usernames(f.info.getToUserRecipients()));

        // a name that only begins with the domain's name is still qualified by it
        WorkflowFixture g = new WorkflowFixture();
        g.connectTo("Corp");
        // The first resolve stores Corp\corporate and reports a change. The repeat returns false
        // because the typed name maps to the same qualified user.
        assertTrue(resolveAndCommit(g, "corporate"));
        assertFalse(resolveAndCommit(g, "corporate"));
        // Only one user is in the task after two resolves of the same text.
        assertEquals(List.of("Corp\\corporate"), usernames(g.task.getRecipients()));
    }
}
