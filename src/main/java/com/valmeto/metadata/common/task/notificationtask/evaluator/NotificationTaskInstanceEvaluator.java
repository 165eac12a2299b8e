package com.valmeto.metadata.common.task.notificationtask.evaluator;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.Evaluator;
import com.valmeto.imf.validation.ObjectValidator;
import com.valmeto.imf.validation.UnresolvableEvaluatorException;
import com.valmeto.imf.validation.ValidationUtils;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.evaluator.TaskInstanceEvaluator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <!-- begin-user-doc -->
 * Notification task instance evaluator
 * <!-- end-user-doc -->
 */
public class NotificationTaskInstanceEvaluator implements Evaluator {

	private final static String SUBJECT_CONTAINS_INVALID_TOKENS = "SUBJECT_CONTAINS_INVALID_TOKENS";
	private final static String BODY_CONTAINS_INVALID_TOKENS = "BODY_CONTAINS_INVALID_TOKENS";
	
	/** 
	 * {@inheritDoc}
	 */
	public void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics, ObjectValidator validationServiceProvider) throws UnresolvableEvaluatorException {
		TaskInstance targetInstance = (TaskInstance) targetObject;
		
		// Get the NotificationTask object associated with this task instance
		AbstractTask tsk = targetInstance.getTask();
		if (!(tsk instanceof NotificationTask)) {
			return;
		}
		NotificationTask task = (NotificationTask) tsk;
		
		TaskInstanceEvaluator.validateNumberOfIncomingOutgoingLinks(targetInstance, returnDiagnostics);

		validateSubjectAndBodyTokens(task, targetInstance, returnDiagnostics);
	}
	
	/**
	 * Validate that the Subject and Body of the Notification task email transportation contain only valid tokens
	 * 
	 * @param task
	 * @param instance
	 * @param returnDiagnostics
	 */
	private void validateSubjectAndBodyTokens(NotificationTask task,
			TaskInstance instance, List<Diagnostic> returnDiagnostics) {

		for(NotificationTransportInfo transportInfo:task.getTransports()) {
			if(!(transportInfo instanceof EmailTransportInfo)) {
				continue;
			}
			String subject = ((EmailTransportInfo) transportInfo).getSubject();
			String emailContent = ((EmailTransportInfo)transportInfo).getContent().getContent();
			
			List<InputBinding> inputBindings = instance.getInputBindings();
			Map<String, TokenizedTaskInput> tokenToInputMap = new HashMap<String, TokenizedTaskInput>();
			// Map token to corresponding binding
			for (InputBinding binding : inputBindings) {
				if (binding.getInput() instanceof TokenizedTaskInput) {
					TokenizedTaskInput tti = (TokenizedTaskInput) binding.getInput();
					tokenToInputMap.put(tti.getToken(), tti);
				}
			}

			// For each token found in the subject, check that there is corresponding binding
			BindingTokenizerUtils.TokenCollectionVisitor collectedTokensSubject = BindingTokenizerUtils.collectTokens(subject);
			Collection<String> tokensSubject = collectedTokensSubject.getAllCollectedTokens();

			for (String token : tokensSubject) {
				if (tokenToInputMap.get(token) == null) {
					String message = NotificationtaskMsg.getText(NotificationtaskMsg.SUBJECT_CONTAINS_INVALID_TOKENS, ValidationUtils.getName(task), token);
					recordIssue(instance, returnDiagnostics, SUBJECT_CONTAINS_INVALID_TOKENS, NotificationTask.Properties.TRANSPORTS, message);
					// Exit on finding the first invalid token...
					return;
				}
			}

			// For each token found in the body, check that there is corresponding binding
			BindingTokenizerUtils.TokenCollectionVisitor collectedTokensBody = BindingTokenizerUtils.collectTokens(emailContent);
			Collection<String> tokensBody = collectedTokensBody.getAllCollectedTokens();

			for (String token : tokensBody) {
				if (tokenToInputMap.get(token) == null) {
					String message = NotificationtaskMsg.getText(NotificationtaskMsg.BODY_CONTAINS_INVALID_TOKENS, ValidationUtils.getName(task), token);
					recordIssue(instance, returnDiagnostics, BODY_CONTAINS_INVALID_TOKENS, NotificationTask.Properties.TRANSPORTS, message);
					// Exit on finding the first invalid token...
					return;
				}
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
		
		List<IProperty> failProps = new ArrayList<IProperty>();
		failProps.add(failedProperty);
		diagnostic.addFailureObject(targetObject, failProps);
		diagnostic.setConstraintId(constraintId);
		diagnostic.addErrorMessage(message);
		
		returnDiagnostics.add(diagnostic);		
	}

}
