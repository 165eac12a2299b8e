package com.valmeto.tools.model.task.notification.util;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.model.CoreModel;
import com.valmeto.tools.isp.Domain;
import com.valmeto.tools.model.task.notification.Messages;
import com.valmeto.tools.model.task.notification.SemanticNotificationTask;
import com.valmeto.tools.model.task.notification.SemanticNotificationTaskInstance;
import com.valmeto.tools.model.task.notification.email.SemanticEmailTransportInfo;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lets an email-only field report the tokens it could not treat as addresses.
 */
public class EmailTransportUtils {
   
	public static interface UnresolvedTokenListener {
		public void handleUnresolvedTokens(Set<String> unresolvedTokens);
	}
	
    /**
     * resolve only records pending changes and reports whether any exist. commitChanges applies
     * them to the transport info and then resets all state.
     */
    public static interface EmailDetailResolver {
    	
    	public void addUnresolvedTokenListener(UnresolvedTokenListener listener); 
    	
    	public boolean resolve(String textFieldValue, IProperty detailProperty, IProperty userProperty, boolean emailOnly);
    	public void commitChanges(IProperty detailProperty, IProperty userProperty, ObjectChangeSink changeSink);
    	public void clear();
    }
    
	/**
	 * Pending changes build up in these collections between resolve and commitChanges. They are
	 * not emptied at the start of resolve, so call commitChanges or clear before resolving again.
	 */
	public static abstract class EmailDetailResolverImpl implements EmailDetailResolver {

		private final Set<String> emailMatches = new HashSet<String>();
		private final Set<String> userMatches = new HashSet<String>();
		private final List<String> emailsToAdd = new ArrayList<String>();
		private final List<EmailContactDetails> emailDetailsToRemove = new ArrayList<EmailContactDetails>();
		private final List<AbstractValue> dynamicEmailsToAdd = new ArrayList<AbstractValue>();
		private final Map<EmailContactDetails, InputBinding> dynamicEmailsToRemove = new HashMap<EmailContactDetails, InputBinding>();

		private final List<WorkflowUser> literalUsersCreatedToAdd = new ArrayList<WorkflowUser>();
		private final List<WorkflowUser> literalUsersToAdd = new ArrayList<WorkflowUser>();
		private final List<WorkflowUser> literalUsersToRemove = new ArrayList<WorkflowUser>();

		private final List<UnresolvedTokenListener> listeners = new ArrayList<UnresolvedTokenListener>();

		public EmailDetailResolverImpl() {
		}
		
		public void addUnresolvedTokenListener(UnresolvedTokenListener listener) {
			listeners.add(listener);
		}
	
		public boolean resolve(String recipientText, IProperty detailProperty, IProperty userProperty, boolean emailOnly) {
			
			// for each token, check if it is an email address, otherwise, try to match it to a user or a group
	        String[] tokenArray = recipientText.split(";");
	        
	        for(String token : tokenArray) {
	        	String trimmedToken = token.trim();
	        	// The email test runs first, so a token matching the pattern never becomes a user
	        	// match. Any other non-empty token counts as a user match, so the loop needs no
	        	// further branch.
	        	if(this.matchEmail(trimmedToken) || this.matchUser(trimmedToken))
	        		continue;
	        }
	        
	        // In email-only mode every non-email token is unresolved. Listeners receive the live
	        // userMatches set, which clear() later empties.
	        if(emailOnly) {
	        	for(UnresolvedTokenListener listener : listeners) {
	        		listener.handleUnresolvedTokens(this.userMatches);
	        	}
	        }
	        
	        boolean isChanged = false;
	        
	        // In email-only mode the user property is left untouched. Literal emails below are
	        // still reconciled.
	        if(!emailOnly) {
	        	isChanged |= this.resolveLiteralUsersAndGroups(userProperty);
	        }
	        
	        isChanged |= this.resolveLiteralEmails(detailProperty);
	        
	        return isChanged;
		}
		
		/**
		 * Emails are committed before users. clear() also drops listeners, so they must be added
		 * again before the next resolve.
		 */
		public void commitChanges(IProperty detailProperty, IProperty userProperty, ObjectChangeSink changeSink) {
    		this.commitEmailDetails(detailProperty, changeSink);
    		this.commitUsers(userProperty, changeSink);
    		this.clear();
		}
	
		/**
		 * resolves the users/groups already associated with the notification task against the literal matches
		 * previously found. 
		 * 
		 * Ensures that the following occurs: 
		 * (1) remove any users associated with the WorkflowUser BO, but not in the User string property, with the transport info (IPropertyContainer)
		 * (2) for any WorkflowUser bos associated with the task, but not with the transport info, and which matches literal user/group entered in the user field, associate with transport info
		 * (3) for any matches, where no WorkflowUser BO exist, create one using info from the user tags and associate with task/transport info.
		 * 
		 */
		private void commitUsers(IProperty userProperty, ObjectChangeSink changeSink) {
					
			if(!this.literalUsersToRemove.isEmpty())
				this.getSemanticEmailTransportInfo().removeWorkflowUserToInfo(this.literalUsersToRemove, changeSink, userProperty);
			
			if(!this.literalUsersCreatedToAdd.isEmpty()) {
				// A newly created user must first become a task recipient. It is then attached to
				// the transport info.
				SemanticNotificationTask notificationTask = NotificationTaskUtils.getSemanticNotificationTask(this.getNotificationTask());
				notificationTask.addRecipients(this.literalUsersCreatedToAdd, false, changeSink);
				this.getSemanticEmailTransportInfo().addWorkflowUserToInfo(this.literalUsersCreatedToAdd, changeSink, userProperty);
			}
			
			// These users are already task recipients, so they only need linking to the transport
			// info.
			if(!this.literalUsersToAdd.isEmpty())
				this.getSemanticEmailTransportInfo().addWorkflowUserToInfo(this.literalUsersToAdd, changeSink, userProperty);
		}
		
		/**
		 * resolves the email details already associated with the notification task against the literal matches
		 * previously found. 
		 * 
		 * Ensures that the following occurs: 
		 * (1) remove any email contact details associated with the transport info (IPropertyContainer), and which are literal email values
		 * that no longer exist on the text field
		 * (2) for any literal matches previously found, add if no contact detail currently exists
		 * 
		 */
		private void commitEmailDetails(IProperty detailProperty, ObjectChangeSink changeSink) {
    		
    		if(!emailDetailsToRemove.isEmpty())
    			this.getSemanticEmailTransportInfo().removeEmailContactDetails(detailProperty, this.emailDetailsToRemove, changeSink);
    		
    		if(!emailsToAdd.isEmpty())
    			this.getSemanticEmailTransportInfo().addLiteralEmails(detailProperty, this.emailsToAdd, changeSink);
    		
    		// remove bindings
    		if(!dynamicEmailsToRemove.isEmpty()) {
    			
    			List<EmailContactDetails> detailsToRemove = new ArrayList<EmailContactDetails>();
    			detailsToRemove.addAll(dynamicEmailsToRemove.keySet());
    			
    			this.getSemanticEmailTransportInfo().removeEmailContactDetails(detailProperty, detailsToRemove, changeSink);
    			
    			List<InputBinding> bindingsToRemove = new ArrayList<InputBinding>();
    			bindingsToRemove.addAll(dynamicEmailsToRemove.values());
    			// Each removed dynamic detail's binding is removed from the task instance too, so
    			// no binding is left pointing at a detail that is gone.
    			NotificationTaskUtils.getSemanticNotificationTaskInstance(this.getNotificationTask()).removeInputBindings(bindingsToRemove, changeSink);
    		}
    		
    		// add bindings
    		if(!dynamicEmailsToAdd.isEmpty()) {
    			List<EmailContactDetails> detailsToAdd = new ArrayList<EmailContactDetails>();
    			for(AbstractValue value : dynamicEmailsToAdd) {
    				
    				// The detail is marked receiving, so its stored text "dynamic" is never shown.
    				// Display and value come from the binding created on the next lines.
    				EmailContactDetails contactDetail = createContactDetail("dynamic", true);
    				BoxedReceiverTaskInput taskInput = BindingUtils.createBROTaskInput(contactDetail.getEmailAddress());
    				NotificationTaskUtils.getSemanticNotificationTaskInstance(this.getNotificationTask()).bindValueToTaskInput(taskInput, value, changeSink);
    				detailsToAdd.add(contactDetail);
    			}	 
    			this.getSemanticEmailTransportInfo().addEmailContactDetails(detailProperty, detailsToAdd, changeSink);
    		}    		
		}
		
		
		public void clear() {
			
			this.literalUsersToAdd.clear();
			this.literalUsersToRemove.clear();
			this.literalUsersCreatedToAdd.clear();
			this.emailDetailsToRemove.clear();
    		this.emailsToAdd.clear();
    		this.dynamicEmailsToAdd.clear();
    		this.dynamicEmailsToRemove.clear();
    		this.emailMatches.clear();
    		this.userMatches.clear();
			// Listeners are cleared together with the pending changes.
			this.listeners.clear();
		}
		
		protected abstract TaskInstance getNotificationInstance();
		protected abstract NotificationTask getNotificationTask();
		protected abstract EmailTransportInfo getEmailTransportInfo();
		
		private boolean resolveLiteralUsersAndGroups(IProperty userProperty) {
			
			List<WorkflowUser> users = this.getSemanticEmailTransportInfo().getWorkflowUsers(userProperty);

			// because we use this map to get our users to add to the transport info
			// we don't need to re-add any previous users
			// they already exist in the transport info
			// the task is already aware of them
			Map<String,WorkflowUser> currentTaskUsers = new HashMap<String,WorkflowUser>();
			for(WorkflowUser user : this.getNotificationTask().getRecipients()) {
				currentTaskUsers.put(NotificationTaskUtils.hashWorkflowUser(user), user);
			}
			
			// because we only care about the literal users/groups in the transport info 
			// we don't care if the email contact details list contains dynamic users
			// specified in the user string property
			Map<String,WorkflowUser> currentLiteralUsers = new HashMap<String,WorkflowUser>();
			for(WorkflowUser user : users) {
				// Dynamic users are skipped here, so they are never removed or matched by literal
				// text.
				if(!NotificationTaskUtils.isWorkflowUserDynamic(user))
					currentLiteralUsers.put(NotificationTaskUtils.hashWorkflowUser(user), user);
			}

			Domain domainFromCoreModel = NotificationTaskUtils.getDomainFromCoreModel(AdapterUtils.getAdapter(this.getNotificationTask(), CoreModel.class));
			// Tokens without a domain prefix fall back to the core model's domain namespace, or
			// "Native" when there is none.
			String defaultNameSpace = (domainFromCoreModel != null) ? domainFromCoreModel.getNamespace() : "Native"; //$NON-NLS-1$
			Set<String> hashedUserTokens = new HashSet<String>();
			
			// for now, we assume that we've already removed any pre-existing matches
			// we now match the user tokens against the use tags found in the NotificationTask
			// if we match one, we add that, otherwise, we create one
			for(String userMatch : this.userMatches) {
				
				// calculating the hashcoded value of the match
				String hashedUser;
				
				// if the match matches the default format for a user name
				// it will contain a domain name (INFA Native domains will default to 'Native'), or
				// possible an LDAP domain name
				if(userMatch.contains("\\")) { //$NON-NLS-1$
					
					int indexOfDelimiter = userMatch.indexOf("\\"); //$NON-NLS-1$
					hashedUser = NotificationTaskUtils.hashDefaultUser(userMatch.substring(indexOfDelimiter + 1, userMatch.length()), userMatch.substring(0,indexOfDelimiter));
				}
				else
					hashedUser = NotificationTaskUtils.hashDefaultUser(userMatch, defaultNameSpace);
				
				// A user already linked as a literal user needs no change. A task recipient with
				// the same hash is reused, and only otherwise is a new user created.
				if(!currentLiteralUsers.containsKey(hashedUser)) {
					
					if(currentTaskUsers.containsKey(hashedUser)) {
						this.literalUsersToAdd.add(currentTaskUsers.get(hashedUser));
					}
					else {
						this.literalUsersCreatedToAdd.add(NotificationTaskUtils.createWorkflowUser(userMatch, userMatch, defaultNameSpace));
					}
				}
				
				// Every token's hash is recorded, including unchanged ones, so the loop below
				// removes only users no longer typed.
				hashedUserTokens.add(hashedUser);
			}
			
			for(String currentHashedExistingUser : currentLiteralUsers.keySet()) {
				if(!hashedUserTokens.contains(currentHashedExistingUser))
					this.literalUsersToRemove.add(currentLiteralUsers.get(currentHashedExistingUser));
			}
			
			// True when any user add, create or remove is pending.
			return !(this.literalUsersToAdd.isEmpty() && this.literalUsersToRemove.isEmpty() && this.literalUsersCreatedToAdd.isEmpty());
		}
		
		private boolean resolveLiteralEmails(IProperty detailProperty) {
			
			List<EmailContactDetails> currentDetails = this.getSemanticEmailTransportInfo().getEmailContactDetails(detailProperty);
			
			// because we only care about the literal email addresses in the transport info 
			// we don't care if the email contact details list contains dynamic email addresses (bindings)
			// specified in the addressing string property
			Map<String,EmailContactDetails> currentDetailsMap = new HashMap<String,EmailContactDetails>();
			for(EmailContactDetails detail : currentDetails) {
				// Receiving (bound) addresses are dynamic and are left out of reconciliation.
				// Comparison is exact and case-sensitive.
				if(!detail.getEmailAddress().isIsReceiving()) {
					String emailAddress = detail.getEmailAddress().getValue();
					// If two literal details share an address, only the last is kept, so the
					// earlier one is neither matched nor removed.
					currentDetailsMap.put(emailAddress, detail);
				}
			}
			
			for(String emailMatch : this.emailMatches) {
				
				if(!currentDetailsMap.containsKey(emailMatch)) {
					this.emailsToAdd.add(emailMatch);
				}
			}
			
			for(String currentEmail : currentDetailsMap.keySet()) {
				if(!this.emailMatches.contains(currentEmail)) {
					this.emailDetailsToRemove.add(currentDetailsMap.get(currentEmail));
				}
			}
			
			// True when any literal email add or remove is pending.
			return !(this.emailDetailsToRemove.isEmpty() && this.emailsToAdd.isEmpty());
		}
		
		private SemanticEmailTransportInfo getSemanticEmailTransportInfo() {
			return EmailTransportUtils.getSemanticEmailInfo(this.getEmailTransportInfo());
		}
	
		private boolean matchUser(String trimmedToken) {
			
			// An empty token is neither an email nor a user, so stray or trailing ';' add nothing.
			if(trimmedToken.isEmpty())
				return false;
			
			this.userMatches.add(trimmedToken);
			return true;
		}
		
		private boolean matchEmail(String trimmedToken) {
			
			Matcher m = emailPattern.matcher(trimmedToken);
			boolean matches = m.matches();
			
			if(matches)
				this.emailMatches.add(trimmedToken);
			
			return matches;
		}	
	}
	
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	// the following are values derived from the drop-down box
    // associated with the recipient text field
    public static final String RECIPIENT_TO_FIELD = Messages.EmailTransportUtils_ToLbl;
    public static final String RECIPIENT_CC_FIELD = Messages.EmailTransportUtils_CcLbl;
    public static final String RECIPIENT_BCC_FIELD = Messages.EmailTransportUtils_BccLbl;

	/**
	 * Order matches the recipient drop-down: To, Cc, Bcc.
	 */
	public static final String[] notificationTypes = new String[] { RECIPIENT_TO_FIELD, RECIPIENT_CC_FIELD, RECIPIENT_BCC_FIELD };
	public static final int BODY_CONTENT_MAX_LENGTH = 4000;

    private static Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"); //$NON-NLS-1$

	public static boolean validateSubjectLength(String subjectText) {
    
		// A max length of zero or less means no limit. A subject exactly at the limit is valid.
		int maxLength = EmailTransportInfo.Properties.SUBJECT.getMaxLength();
		return !(maxLength > 0 && maxLength < subjectText.length());
    }
    
    public static boolean validateBodyLength(String bodyText) {
    	// 4000 characters pass and 4001 fail.
    	return !(BODY_CONTENT_MAX_LENGTH < bodyText.length());
    }
    
    public static boolean isEmailRecipientTextMatch(String text) {
    	// Trimmed here, the same way resolve trims tokens, so both agree on what counts as an
    	// address.
    	text = text.trim();
        return emailPattern.matcher(text).matches();
    }
    
    /**
     * Creates a new {@link EmailTransportInfo} instance with an empty
     * {@link EmailContent} object.
     * 
     * @return EmailTransportInfo
     */
    public static EmailTransportInfo createEmailTransportInfo() {
    	// The transport info gets an id and is flagged new. The content object is only attached.
    	EmailTransportInfo info = ObjectUtils.createObject(EmailTransportInfo.ICLASS);
    	ObjectUtils.assignObjectId(info);
    	ObjectUtils.setNew(info, true);
    	
    	EmailContent ec = ObjectUtils.createObject(EmailContent.ICLASS);
    	info.setContent(ec);
    	
    	return info;
    }
    
    /**
     * Creates a RollupParameterValue object which must be added to a RollupParameterBinding
     * instance by the caller.
     */
    public static RollupParameterValue resolveAndRollupParameterMatch(String parEmailMatch, TaskInstance taskInstance ) {
		Workflow wf = WorkflowUtils.getWorkflow(taskInstance);
    	parEmailMatch = BindingTokenizerUtils.unwrapToken(parEmailMatch);
		String tokenName = BindingTokenizerUtils.getTokenName(parEmailMatch);
		Parameter parameter = WorkflowUtils.findParameterWithName(wf, tokenName);
		if(parameter != null) {
			return BindingUtils.createRollupValue(parameter);
		}
		return null;
	}
    
    /**
     * Creates a RollupVariableValue object which must be added to a RollupVariableBinding
     * instance by the caller.
     */
    public static RollupVariableValue resolveAndRollupVariableMatch(String varEmailMatch, TaskInstance taskInstance) {
    	Workflow wf = WorkflowUtils.getWorkflow(taskInstance);
    	varEmailMatch = BindingTokenizerUtils.unwrapToken(varEmailMatch);
    	String tokenName = BindingTokenizerUtils.getTokenName(varEmailMatch);
    	Variable variable = WorkflowUtils.findVariableWithName(wf, tokenName);
    	if(variable != null) {
    		return BindingUtils.createRollupValue(variable);
    	}
    	
    	return null;
	}
    
    public static SemanticEmailTransportInfo getSemanticEmailInfo(EmailTransportInfo emailTransportInfo) {
    	return AdapterUtils.getAdapter(emailTransportInfo, SemanticEmailTransportInfo.class);
    }
    
    public static String getEmailBodyContent(NotificationTask notificationTask) {
    	EmailContent emailContent = getEmailContent(notificationTask);
    	if(emailContent != null)
    		return emailContent.getContent();
    	
    	return EMPTY_STRING;
    }
    
    public static EmailContent getEmailContent(NotificationTask notificationTask) {
    	EmailTransportInfo emailTransportInfo = NotificationTaskUtils.getEmailTransportInfo(notificationTask);
    	if(emailTransportInfo != null)
    		return emailTransportInfo.getContent();
    	
    	return null;
    }
    
    public static EmailContactDetails createContactDetail(String email, boolean isDynamic) {
    	
    	EmailContactDetails detail = ObjectUtils.createObject(EmailContactDetails.ICLASS);
    	ObjectUtils.assignObjectId(detail);
    	ObjectUtils.setNew(detail, true);
    	
    	StringBoxedReceiverObject obj = WorkflowUtils.createStringBoxedObject();
    	obj.setIsReceiving(isDynamic);
    	obj.setValue(email);
    	detail.setEmailAddress(obj);
    	
    	return detail;
    }
    
    public static void addToEmail(EmailTransportInfo info, String email, boolean isParameter) {
    	info.getToEmailRecipients().add(createContactDetail(email, isParameter));
    }
    
    public static void addCcEmail(EmailTransportInfo info, String email, boolean isParameter) {
    	info.getCcEmailRecipients().add(createContactDetail(email, isParameter));
    }
    
    public static void addBccEmail(EmailTransportInfo info, String email, boolean isParameter) {
    	info.getBccEmailRecipients().add(createContactDetail(email, isParameter));
    }
    
    /**
     * Returns the user recipient property matching the given recipient field value.
     */
    public static IProperty getUserPropertyFromEmailField(String modelValue) {
    	// Compares against the localized labels. Any other value, including the unassigned label,
    	// gives null.
    	if( RECIPIENT_TO_FIELD.equals(modelValue))
    		return EmailTransportInfo.Properties.TO_USER_RECIPIENTS;
    	
    	if( RECIPIENT_CC_FIELD.equals(modelValue))
    		return EmailTransportInfo.Properties.CC_USER_RECIPIENTS;
    	
    	if( RECIPIENT_BCC_FIELD.equals(modelValue))
    		return EmailTransportInfo.Properties.BCC_USER_RECIPIENTS;
    	
    	return null;
    }
    
    /**
     * Checked in Bcc, Cc, To order, so a user in several lists reports the first found. A user in
     * none gets the unassigned label.
     */
    public static String getEmailField(WorkflowUser user, EmailTransportInfo info) {
    	
    	List<WorkflowUser> bccUsers = info.getBccUserRecipients();
    	if(bccUsers.contains(user)) {
    		return RECIPIENT_BCC_FIELD;
    	}
    	
    	List<WorkflowUser> ccUsers = info.getCcUserRecipients();
    	if(ccUsers.contains(user)) {
    		return RECIPIENT_CC_FIELD;
    	}
    	
    	List<WorkflowUser> toUsers = info.getToUserRecipients();
    	if(toUsers.contains(user)) {
    		return RECIPIENT_TO_FIELD;
    	}
    	
    	return Messages.EmailTransportUtils_UnassignedLbl;
    }
    
    /**
     * Returns the index value of a recipient display value
     */
    public static int getEmailRecipientIndex(String modelValue) {
    	// Unrecognized labels give 0.
    	if( RECIPIENT_TO_FIELD.equals(modelValue))
    		return NotificationTaskUtils.TO;
    	
    	if( RECIPIENT_CC_FIELD.equals(modelValue))
    		return NotificationTaskUtils.CC;
    	
    	if( RECIPIENT_BCC_FIELD.equals(modelValue))
    		return NotificationTaskUtils.BCC;
    	
    	return 0;
    }

    public static String formatWorkflowUserForEmailField(WorkflowUser user) {
    	if(NotificationTaskUtils.isWorkflowUserDynamic(user)) {
    		return NotificationTaskUtils.getDisplayTextForDynamicUserValue(user);
    	}
    	else {
    		return user.getUsername().getValue();
    	}
    }
    
    public static String formatEmailContactDetailForEmailField(EmailContactDetails detail, List<InputBinding> inputBindings) {
    	// A receiving address gets its display text from its binding, so every receiving address
    	// needs a binding in inputBindings.
    	if(detail.getEmailAddress().isIsReceiving()) {
    		InputBinding inputBinding = BindingUtils.getInputBindingToBoxedReceiver(detail.getEmailAddress(), inputBindings);
    		AbstractValue value = inputBinding.getValue();
    		return BindingUtils.getDisplayTextForAbstractValue(value);
    	}
    	else
    		return detail.getEmailAddress().getValue();
    }
    
    public static String getLiteralEmailFieldText(IProperty emailProperty, IProperty userProperty, EmailTransportInfo info, TaskInstance notificationTaskInstance) {
    	
    	SemanticEmailTransportInfo semanticInfo = getSemanticEmailInfo(info);
    	StringBuffer sb = new StringBuffer();
    	
    	List<WorkflowUser> users = semanticInfo.getWorkflowUsers(userProperty);
    	for(WorkflowUser user : users) {
    		if(!NotificationTaskUtils.isWorkflowUserDynamic(user)) {
    			String text = formatWorkflowUserForEmailField(user);
    			sb.append(text);
    			sb.append(' ');
    			sb.append(";"); //$NON-NLS-1$
    			sb.append(' ');
    		}
    	}
    	
    	List<EmailContactDetails> details = semanticInfo.getEmailContactDetails(emailProperty);
    	for(EmailContactDetails detail : details) {
    		if(!NotificationTaskUtils.isEmailAddressDynamic(detail)) {
    			String text = formatEmailContactDetailForEmailField(detail, notificationTaskInstance.getInputBindings());
    			sb.append(text);
    			sb.append(' ');
    			sb.append(";"); //$NON-NLS-1$
    			sb.append(' ');
    		}
    	}
   	
    	return sb.toString();
    }

    /**
     * Returns a mixed list with dynamic WorkflowUsers first, then dynamic EmailContactDetails.
     * Callers must check each element's type.
     */
    public static List<Object> getDynamicEmailFieldText(IProperty emailProperty, IProperty userProperty, EmailTransportInfo info, TaskInstance notificationTaskInstance) {
    	
    	SemanticEmailTransportInfo semanticInfo = getSemanticEmailInfo(info);
    	List<Object> dynamicEmails = new ArrayList<Object>();
    	
    	List<WorkflowUser> users = semanticInfo.getWorkflowUsers(userProperty);
    	for(WorkflowUser user : users) {
    		if(NotificationTaskUtils.isWorkflowUserDynamic(user)) {
    			dynamicEmails.add(user);
    		}
    	}
    	
    	List<EmailContactDetails> details = semanticInfo.getEmailContactDetails(emailProperty);
    	for(EmailContactDetails detail : details) {
    		if(NotificationTaskUtils.isEmailAddressDynamic(detail)) {
    			dynamicEmails.add(detail);
    		}
    	}
    	
    	return dynamicEmails;
    }
    
    public static String getDisplayTextForDynamicUserValue(NotificationTask task, EmailContactDetails email) {
    	
    	SemanticNotificationTaskInstance notificationTaskInstance = AdapterUtils.getAdapter(WorkflowUtils.getTaskInstanceFromWorkflow(null, task), SemanticNotificationTaskInstance.class);
    	// The email's address must have an input binding on the task instance.
    	InputBinding inputBinding = notificationTaskInstance.getInputBinding(email.getEmailAddress());
    	return BindingUtils.getDisplayTextForAbstractValue(inputBinding.getValue());
    }
}
