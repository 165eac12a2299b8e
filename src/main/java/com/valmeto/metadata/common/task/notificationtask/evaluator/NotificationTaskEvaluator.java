package com.valmeto.metadata.common.task.notificationtask.evaluator;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.Evaluator;
import com.valmeto.imf.validation.ObjectValidator;
import com.valmeto.imf.validation.UnresolvableEvaluatorException;
import com.valmeto.imf.validation.ValidationUtils;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <!-- begin-user-doc -->
 * Notification task evaluator
 * <!-- end-user-doc -->
 */
public class NotificationTaskEvaluator implements Evaluator {
	
	private final static String NO_RECIPIENTS = "NO_RECIPIENTS";
	private final static String INVALID_EMAIL = "INVALID_EMAIL";
	private final static String INVALID_SUBJECT_LENGTH = "INVALID_SUBJECT_LENGTH";
	private final static String INVALID_BODY_LENGTH = "INVALID_BODY_LENGTH";
	
	/**
	 * Lengths are String.length() values, so they count UTF-16 units. A subject of exactly 128
	 * units passes, and one of 129 fails.
	 */
	private static int maxSubjectLength = 128;
	private static int maxEmailBodyLength = 4000;
	
	private static Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
	
	/** 
	 * {@inheritDoc}
	 */
	public void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics, ObjectValidator validationServiceProvider) throws UnresolvableEvaluatorException {
		NotificationTask task = (NotificationTask) targetObject;
		
		// Validate super objects
		validationServiceProvider.evaluateSuperObject(NotificationTask.ICLASS, task, returnDiagnostics);
		
		// Constraints
		checkRecipientNonEmpty(task, returnDiagnostics);
		// Each check appends its own diagnostics without stopping the others, so one task can
		// report several constraint IDs.
		checkValidEmail(task, returnDiagnostics);
		validateSubjectAndBodyLength(task, returnDiagnostics);
	}
	
	/**
	 * Notification task should have at least 1 recipient
	 * @param task
	 * @param returnDiagnostics
	 */
	private void checkRecipientNonEmpty(NotificationTask task, List<Diagnostic> returnDiagnostics){
		
		// When both lists are empty, the issue is filed on RECIPIENTS and the method returns, so
		// the transport scan below never runs.
		if (task.getRecipients().isEmpty() && task.getTransports().isEmpty()) {
			String message = NotificationtaskMsg.getText(NotificationtaskMsg.NO_RECIPIENTS, ValidationUtils.getName(task));
			recordIssue(task, returnDiagnostics, NO_RECIPIENTS, NotificationTask.Properties.RECIPIENTS, message);
			return;
		}
		/*
		 * There may be transport info objects without any recipients, so check all transport info objects
		 */
		for(NotificationTransportInfo transportInfo:task.getTransports()) {
			// Only email transports can satisfy the rule, and any one of their six recipient lists
			// being non-empty is enough.
			if(transportInfo instanceof EmailTransportInfo) {
				EmailTransportInfo emailTransportInfo = (EmailTransportInfo) transportInfo;
				if (!emailTransportInfo.getToEmailRecipients().isEmpty() || 
						!emailTransportInfo.getToUserRecipients().isEmpty() ||
						!emailTransportInfo.getCcEmailRecipients().isEmpty() ||
						!emailTransportInfo.getCcUserRecipients().isEmpty() ||
						!emailTransportInfo.getBccEmailRecipients().isEmpty() ||
						!emailTransportInfo.getBccUserRecipients().isEmpty()) {
					// atleast 1 transportinfo object has recipients, so we are ok.
					return;
				}
			}
		}
		// This is also reached when the task has recipients but no transports, or when no email
		// transport lists anyone. In those cases the issue is filed on TRANSPORTS rather than
		// RECIPIENTS.
		String message = NotificationtaskMsg.getText(NotificationtaskMsg.NO_RECIPIENTS, ValidationUtils.getName(task));
		recordIssue(task, returnDiagnostics, NO_RECIPIENTS, NotificationTask.Properties.TRANSPORTS, message);
	}
	
	/**
	 * Email ids specified for recipients should be valid
	 * @param task
	 * @param returnDiagnostics
	 */
	private void checkValidEmail(NotificationTask task, List<Diagnostic> returnDiagnostics) {
		
		/*
		 * Validate the email recipients of the email transport info objects
		 */
		for(NotificationTransportInfo transportInfo: task.getTransports()) {
			if(transportInfo instanceof EmailTransportInfo) {
				EmailTransportInfo emailTransportInfo = (EmailTransportInfo) transportInfo;
				// The To, Cc and Bcc email lists are checked together; user recipients are not
				// checked here.
				List<EmailContactDetails> contactDetailsToCheck = new ArrayList<EmailContactDetails>();
				contactDetailsToCheck.addAll(emailTransportInfo.getToEmailRecipients());
				contactDetailsToCheck.addAll(emailTransportInfo.getCcEmailRecipients());
				contactDetailsToCheck.addAll(emailTransportInfo.getBccEmailRecipients());
	
				for(EmailContactDetails contactDetails: contactDetailsToCheck){
					// skip contact details without an address or whose address is marked as receiving
					if (contactDetails.getEmailAddress() == null || contactDetails.getEmailAddress().isIsReceiving()) {
						continue;
					}
					String email = contactDetails.getEmailAddress().getValue(); 
					Matcher matcher = emailPattern.matcher(email);
					if (!matcher.matches()) {
						String message = NotificationtaskMsg.getText(NotificationtaskMsg.INVALID_EMAIL, ValidationUtils.getName(task));
						recordIssue(task, returnDiagnostics, INVALID_EMAIL, NotificationTask.Properties.TRANSPORTS, message);
						// The method returns on the first invalid address, so a task gets at most
						// one INVALID_EMAIL diagnostic.
						return;
					}
				}
			}
		}
	}
	
	/**
	 * EMail subject length and EMail body length cannot be greater than the allowed maximum
	 * @param task
	 * @param returnDiagnostics
	 */
	private void validateSubjectAndBodyLength(NotificationTask task, List<Diagnostic> returnDiagnostics) {
		
		for(NotificationTransportInfo transportInfo: task.getTransports()) {
			if(!(transportInfo instanceof EmailTransportInfo)) {
				continue;
			}
			EmailTransportInfo emailTransportInfo = (EmailTransportInfo) transportInfo;
			
			String subject = emailTransportInfo.getSubject();
			if (subject.length() > maxSubjectLength) {
				String message = NotificationtaskMsg.getText(NotificationtaskMsg.INVALID_SUBJECT_LENGTH, ValidationUtils.getName(task));
				recordIssue(task, returnDiagnostics, INVALID_SUBJECT_LENGTH, NotificationTask.Properties.TRANSPORTS, message);
				// break leaves the loop entirely, so the body of this transport and all later
				// transports go unchecked. A task gets at most one length diagnostic.
				break;
			}
	
			String body = emailTransportInfo.getContent().getContent();
			if (body.length() > maxEmailBodyLength) {
				String message = NotificationtaskMsg.getText(NotificationtaskMsg.INVALID_BODY_LENGTH, ValidationUtils.getName(task));
				recordIssue(task, returnDiagnostics, INVALID_BODY_LENGTH, NotificationTask.Properties.TRANSPORTS, message);
				break;
			}
		}
	}
	
	/**
	 * Record an issue with the validation process that caused a diagnostic message to be 
	 * created.
	 * @param targetObject - the object that failed validation
	 * @param returnDiagnostics - a list with the issues
	 * @param constraintId - constraint identifier (for programmatic matching on diagnostics)
	 * @param failedProperty - property that failed validation check
	 * @param message - error message
	 */
	private void recordIssue(Object targetObject, 
							 List<Diagnostic> returnDiagnostics,
							 String constraintId,
							 IProperty failedProperty,
							 String message) {
		
		Diagnostic diagnostic = new Diagnostic();
		diagnostic.setRootObject(targetObject);
		
		// Each diagnostic names exactly one failing property.
		List<IProperty> failProps = new ArrayList<IProperty>();
		failProps.add(failedProperty);
		diagnostic.addFailureObject(targetObject, failProps);
		diagnostic.setConstraintId(constraintId);
		diagnostic.addErrorMessage(message);
		
		returnDiagnostics.add(diagnostic);		
	}
}
