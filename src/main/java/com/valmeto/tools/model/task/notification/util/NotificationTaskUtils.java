/*
 * Static helpers for notification tasks in workflow models. They split and build qualified
 * "domain\name" user names, and build lowercase "domain\name" keys so WorkflowUser, User and Group
 * objects can be compared without regard to case. They also create WorkflowUser objects, find a
 * task's email transport and adapt objects to their semantic wrappers. Finally, they turn tokens
 * in an email's subject and content into input bindings on the owning workflow. Name qualification
 * and key building share HASH_PATTERN, so both produce the same domain-before-name layout.
 */
package com.valmeto.tools.model.task.notification.util;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.isp.metadata.usermanagement.Group;
import com.valmeto.isp.metadata.usermanagement.User;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.model.CoreModel;
import com.valmeto.tools.isp.Domain;
import com.valmeto.tools.model.task.notification.SemanticNotificationTask;
import com.valmeto.tools.model.task.notification.SemanticNotificationTaskInstance;
import com.valmeto.tools.model.task.notification.SemanticTransportInfo;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;
import com.valmeto.tools.storage.remote.RemoteStorage;
import com.valmeto.tools.storage.remote.RemoteStorageLocation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The raw Iterator in getEmailTransportInfo is one source of the warnings suppressed here.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class NotificationTaskUtils {

	// All members are static, so instances are never needed.
	private NotificationTaskUtils() {

	}

	public static final String RECIPIENT_DELIMITER = ";";
	// The Java escape makes this a single backslash, used both to detect qualified names and to
	// split them.
	public static final String namespace_username_delimeter = "\\";

	// Returned as the namespace whenever a name has no backslash.
	public static final String DEFAULT_NAMESPACE = "Native";

	// MessageFormat places the second argument (domain) before a literal backslash and the first
	// argument (name) after it, so format(pattern, "jdoe", "Corp") gives "Corp\jdoe".
	private static String HASH_PATTERN = "{1}\\{0}";

	public static final String UNBOUND = "Unbound";
	public static final int TO = 0;
	public static final int CC = 1;
	public static final int BCC = 2;

	// Splits at the first backslash only: "Corp\jdoe" gives "jdoe", "a\b\c" gives "b\c", and an
	// unqualified name is returned unchanged.
	public static String getUsernameFromQualifiedName(String qualifiedName) {
		int i = qualifiedName.indexOf(namespace_username_delimeter);

		if (i == -1) {
			return qualifiedName;
		} else {
			return qualifiedName.substring(i + 1, qualifiedName.length());
		}
	}

	// Mirrors getUsernameFromQualifiedName: "Corp\jdoe" gives "Corp", "\jdoe" gives an empty
	// namespace, and no backslash gives DEFAULT_NAMESPACE.
	public static String getNamespaceFromQualifiedName(String qualifiedName) {
		int i = qualifiedName.indexOf(namespace_username_delimeter);

		if (i == -1) {
			return DEFAULT_NAMESPACE;
		} else {
			return qualifiedName.substring(0, i);
		}
	}

	// Returns the first transport whose meta class equals EmailTransportInfo.ICLASS, or null when
	// none matches. The binding methods below dereference the result unchecked, so their tasks
	// must carry an email transport.
	public static EmailTransportInfo getEmailTransportInfo(NotificationTask task) {
		Collection<NotificationTransportInfo> transports = task.getTransports();
		Iterator iterator = transports.iterator();
		while (iterator.hasNext()) {
			NotificationTransportInfo notificationTransportInfo = (NotificationTransportInfo) iterator.next();
			if (ObjectUtils.getMetaClass(notificationTransportInfo).equals(EmailTransportInfo.ICLASS)) {
				return (EmailTransportInfo) notificationTransportInfo;
			}
		}

		return null;
	}

	public static SemanticNotificationTask getSemanticNotificationTask(NotificationTask task) {
		return AdapterUtils.getAdapter(task, SemanticNotificationTask.class);
	}

	public static SemanticNotificationTaskInstance getSemanticNotificationTaskInstance(NotificationTask task) {
		TaskInstance taskInstance = WorkflowUtils.getTaskInstanceFromWorkflow(null, task);
		return AdapterUtils.getAdapter(taskInstance,
				SemanticNotificationTaskInstance.class);
	}

	public static SemanticTransportInfo getSemanticTransportInfo(NotificationTransportInfo transportInfo) {
		return AdapterUtils.getAdapter(transportInfo, SemanticTransportInfo.class);

	}

	// Collects To, then CC, then BCC recipients in that order and keeps duplicates. The elements
	// are the boxed username objects, not plain strings.
	public static List<Object> getUserNames(EmailTransportInfo emailTransportInfo) {
		List<Object> userNames = new ArrayList<Object>();

		Collection<WorkflowUser> toUsers = emailTransportInfo.getToUserRecipients();
		for (WorkflowUser workflowUser : toUsers) {
			userNames.add(workflowUser.getUsername());
		}

		Collection<WorkflowUser> ccUsers = emailTransportInfo.getCcUserRecipients();
		for (WorkflowUser workflowUser : ccUsers) {
			userNames.add(workflowUser.getUsername());
		}

		Collection<WorkflowUser> bccUsers = emailTransportInfo.getBccUserRecipients();
		for (WorkflowUser workflowUser : bccUsers) {
			userNames.add(workflowUser.getUsername());
		}

		return userNames;
	}

	public static WorkflowUser createWorkflowUser(final String displayName, final String name,
			final String securityDomain) {
		// A name that already contains a backslash keeps its own domain, and securityDomain is
		// ignored.
		String userNameValue = formatDomainUsername(name, securityDomain);

		// The new object gets an id and is flagged new, and its username is a literal string box.
		// A literal box is what isWorkflowUserDynamic treats as static.
		WorkflowUser wUser = (WorkflowUser) WorkflowUser.ICLASS.create();
		ObjectUtils.assignObjectId(wUser);
		ObjectUtils.setNew(wUser, true);
		wUser.setGroup(false);
		wUser.setUsername(WorkflowUtils.createLiteralStringBoxedObject(userNameValue));
		wUser.setDisplayName(displayName);
		return wUser;
	}

	// ("jdoe", "Corp") becomes "Corp\jdoe", while "Other\jdoe" is returned as is.
	public static String formatDomainUsername(String name, String securityDomain) {
		if (!name.contains(namespace_username_delimeter)) {
			// qualify the name as "securityDomain\name"
			name = MessageFormat.format(HASH_PATTERN, name, securityDomain);
		}
		return name;
	}

	public static WorkflowUser createWorkflowUserFromIspUser(final User user) {
		return NotificationTaskUtils.createWorkflowUser(user.getUserInfo().getFullName(), user.getName(),
				user.getSecurityDomain());
	}

	public static WorkflowUser createWorkflowUserFromIspGroup(final Group group) {
		// The group name serves as both display name and username, and the group flag is set only
		// after the shared user creation.
		WorkflowUser wUser = NotificationTaskUtils.createWorkflowUser(group.getName(), group.getName(), group.getSecurityDomain());
		wUser.setGroup(true);
		return wUser;
	}

	// Unlike createWorkflowUser, the username is a non-literal string box and no display name is
	// set, so the value is expected to come from a binding.
	public static WorkflowUser createWorkflowUserForBinding() {
		WorkflowUser wUser = (WorkflowUser) WorkflowUser.ICLASS.create();
		ObjectUtils.assignObjectId(wUser);
		ObjectUtils.setNew(wUser, true);
		wUser.setGroup(false);
		wUser.setUsername(WorkflowUtils.createStringBoxedObject());
		return wUser;
	}

	// Recursively visits every non-attribute property value. The processed collection stops
	// revisits and cycles. Any reached object that is neither first-class nor inside a container
	// raises IllegalStateException.
	public static void checkContainment(Object object, Collection<Object> processed) {
		if (processed.contains(object)) {
			return;
		}

		processed.add(object);
		IClass iclass = ObjectUtils.getMetaClass(object);
		if (iclass.isFirstClass() || ObjectUtils.getContainer(object) != null) {

			for (IProperty property : ObjectUtils.getMetaClass(object).getAllProperties()) {
				if (!property.isAttribute()) {
					checkContainment(ObjectUtils.getPropertyValue(object, property), processed);
				}
			}
		} else {
			throw new IllegalStateException("huh?");
		}
	}

	public static boolean isWorkflowUserDynamic(WorkflowUser workflowUser) {
		// Reads the receiving flag of the username box, which marks a value supplied by a binding
		// rather than typed literally.
		return workflowUser.getUsername().isIsReceiving();
	}

	// dynamic email address detection works exactly like workflow user dynamic detection
	public static boolean isEmailAddressDynamic(EmailContactDetails emailContactDetails) {
		return emailContactDetails.getEmailAddress().isIsReceiving();
	}

	public static String hashWorkflowUser(WorkflowUser workflowUser) {
		// Stored usernames are already qualified by createWorkflowUser, so lowercasing them lines
		// them up with hashIspUser keys. For example, user "JDoe" in "Corp" yields "corp\jdoe"
		// from both.
		return workflowUser.getUsername().getValue().toLowerCase();
	}

	public static String hashIspUser(User user) {
		return MessageFormat.format(HASH_PATTERN, user.getName().toLowerCase(),
				user.getSecurityDomain().toLowerCase());
	}

	public static String hashIspGroup(Group group) {
		return MessageFormat.format(HASH_PATTERN, group.getName().toLowerCase(),
				group.getSecurityDomain().toLowerCase());
	}

	// Both parts are lowercased first. "Native\JDoe" stays "native\jdoe", "JDoe" becomes
	// "native\jdoe", and "Other\x" is still prefixed, giving "native\other\x".
	public static String hashDefaultUser(String userName, String defaultNameSpace) {
		userName = userName.toLowerCase();
		defaultNameSpace = defaultNameSpace.toLowerCase();

		if (userName.startsWith(defaultNameSpace + namespace_username_delimeter)) {
			return userName;
		}
		return MessageFormat.format(HASH_PATTERN, userName, defaultNameSpace);
	}

	// Uses the same prefix check and qualification as hashDefaultUser, applied to group names.
	public static String hashDefaultGroup(String groupName, String defaultNameSpace) {
		groupName = groupName.toLowerCase();
		defaultNameSpace = defaultNameSpace.toLowerCase();

		if (groupName.startsWith(defaultNameSpace + namespace_username_delimeter)) {
			return groupName;
		}
		return MessageFormat.format(HASH_PATTERN, groupName, defaultNameSpace);
	}

	// Returns null when the active storage has no RemoteStorage adapter or that storage has no
	// location.
	public static Domain getDomainFromCoreModel(CoreModel coreModel) {
		RemoteStorage remoteStorage = (RemoteStorage) coreModel.getActiveStorage().getAdapter(coreModel,
				RemoteStorage.class);
		if (remoteStorage != null) {
			RemoteStorageLocation storageLocation = remoteStorage.getStorageLocation();
			if (storageLocation != null) {
				return storageLocation.getDomain();
			}
		}

		return null;
	}

	public static void createInputBindingsForNonReusableNotificationTaskContent(Workflow refWorkflow,
			TaskInstance taskInstance, NotificationTask task, ObjectChangeSink changeSink) {
		// Bindings go to the workflow that directly owns the task instance.
		Workflow workflow = (Workflow) ObjectUtils.getParentObject(taskInstance);

		// Tokens in the email body are grouped by meta class, and an input binding is created for
		// each on the task instance, with changes reported to changeSink.
		String content = getEmailTransportInfo(task).getContent().getContent();
		Map<IClass, List<TaskInput>> tokenizedTaskInputs = WorkflowUtils.generateTokenizedInputsFromText(content);
		WorkflowUtils.createInputBindingsForTokenizedInputs(workflow, taskInstance, tokenizedTaskInputs, changeSink);
	}

	public static void createInputBindingsForNonReusableNotificationTaskSubject(Workflow refWorkflow,
			TaskInstance taskInstance, NotificationTask task, ObjectChangeSink changeSink) {
		// Uses the same steps as the content variant, but reads the email subject.
		Workflow workflow = (Workflow) ObjectUtils.getParentObject(taskInstance);

		String subject = getEmailTransportInfo(task).getSubject();
		Map<IClass, List<TaskInput>> tokenizedTaskInputs = WorkflowUtils.generateTokenizedInputsFromText(subject);
		WorkflowUtils.createInputBindingsForTokenizedInputs(workflow, taskInstance, tokenizedTaskInputs, changeSink);
	}

	// Walks from the user to its parent task, then to that task's semantic instance, and looks up
	// the binding keyed by the username box. An empty string is returned when nothing is bound.
	public static String getDisplayTextForDynamicUserValue(WorkflowUser workflowUser) {
		NotificationTask task = getTaskFromUser(workflowUser);
		SemanticNotificationTaskInstance semTaskInstance = getSemanticNotificationTaskInstance(task);
		InputBinding inputBinding = semTaskInstance.getInputBinding(workflowUser.getUsername());
		if (inputBinding == null) {
			return "";
		} else {
			return BindingUtils.getDisplayTextForAbstractValue(inputBinding.getValue());
		}
	}

	public static NotificationTask getTaskFromUser(WorkflowUser workflowUser) {
		// Assumes the user is contained directly in a NotificationTask, since any other parent
		// fails the cast.
		return (NotificationTask) ObjectUtils.getParentObject(workflowUser);
	}

}
