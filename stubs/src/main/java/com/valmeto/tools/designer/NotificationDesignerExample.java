// Stand-in for the workflow designer: plays the host for one notification task, from the command line.
package com.valmeto.tools.designer;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.ObjectValidatorImpl;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.model.CoreModel;
import com.valmeto.tools.model.task.notification.NotificationTaskPlugin;
import com.valmeto.tools.model.task.notification.SemanticNotificationTask;
import com.valmeto.tools.model.task.notification.SemanticNotificationTaskInstance;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Arguments are name=value pairs: params and vars (comma-separated names of the workflow's parameters and
 * variables), to, cc and bcc (recipient fields), subject and body. For example:
 * params=Name vars=Count "to=a@x.com; bob" "subject=Build ${par:Name}" "body=${var:Count} failed"
 */
public final class NotificationDesignerExample {

    private NotificationDesignerExample() {
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            options.put(arg.substring(0, equals), arg.substring(equals + 1));
        }

        NotificationTaskPlugin.start();
        // the designer's repository: a local one, so typed user names are in the Native domain
        CoreModel repository = new CoreModel(null);
        AdapterUtils.registerAdapterFactory(NotificationTask.class, CoreModel.class, task -> repository);

        Workflow workflow = new Workflow();
        for (String name : names(options.get("params"))) {
            Parameter parameter = new Parameter();
            parameter.setName(name);
            workflow.getParameters().add(parameter);
        }
        for (String name : names(options.get("vars"))) {
            Variable variable = new Variable();
            variable.setName(name);
            workflow.getVariables().add(variable);
        }
        TaskInstance instance = new TaskInstance();
        workflow.getTaskInstances().add(instance);
        NotificationTask task = (NotificationTask) NotificationTask.ICLASS.create();
        ((IObjectImpl) task).iSet(NotificationTask.Properties.NAME, "Notify");
        instance.setTask(task);
        SemanticNotificationTask semanticTask = NotificationTaskUtils.getSemanticNotificationTask(task);
        semanticTask.initializePropertyDefaults();
        EmailTransportInfo info = NotificationTaskUtils.getEmailTransportInfo(task);

        ObjectChangeSink sink = new ObjectChangeSink(ObjectUtils.CascadeType.DIRTY);
        EmailTransportUtils.EmailDetailResolverImpl resolver = new EmailTransportUtils.EmailDetailResolverImpl() {
            protected TaskInstance getNotificationInstance() {
                return instance;
            }

            protected NotificationTask getNotificationTask() {
                return task;
            }

            protected EmailTransportInfo getEmailTransportInfo() {
                return info;
            }
        };
        for (String label : EmailTransportUtils.notificationTypes) {
            IProperty userProperty = EmailTransportUtils.getUserPropertyFromEmailField(label);
            IProperty emailProperty = emailProperty(userProperty);
            resolver.resolve(options.getOrDefault(label.toLowerCase(), ""), emailProperty, userProperty, false);
            resolver.commitChanges(emailProperty, userProperty, sink);
        }
        SemanticNotificationTaskInstance semanticInstance = NotificationTaskUtils.getSemanticNotificationTaskInstance(task);
        semanticInstance.setTokenisedSubject(workflow, options.getOrDefault("subject", ""), sink);
        semanticInstance.setTokenisedEmailContent(workflow, options.getOrDefault("body", ""), sink);

        for (String label : EmailTransportUtils.notificationTypes) {
            IProperty userProperty = EmailTransportUtils.getUserPropertyFromEmailField(label);
            StringBuilder field = new StringBuilder(
                    EmailTransportUtils.getLiteralEmailFieldText(emailProperty(userProperty), userProperty, info, instance));
            for (Object dynamic : EmailTransportUtils.getDynamicEmailFieldText(emailProperty(userProperty), userProperty, info, instance)) {
                field.append(dynamic instanceof WorkflowUser ? EmailTransportUtils.formatWorkflowUserForEmailField((WorkflowUser) dynamic)
                        : EmailTransportUtils.formatEmailContactDetailForEmailField((EmailContactDetails) dynamic,
                                instance.getInputBindings())).append(" ; ");
            }
            System.out.println(label + ": " + field);
        }
        System.out.println("Subject: " + info.getSubject());
        System.out.println("Body: " + info.getContent().getContent());
        System.out.println("Input bindings:");
        for (InputBinding binding : instance.getInputBindings()) {
            Object input = binding.getInput() instanceof TokenizedTaskInput
                    ? ((TokenizedTaskInput) binding.getInput()).getToken() : binding.getInput().getDriver();
            System.out.println("  " + input + " <- " + BindingUtils.getDisplayTextForAbstractValue(binding.getValue()));
        }
        System.out.println("Diagnostics:");
        List<Diagnostic> diagnostics = new ObjectValidatorImpl().validate(task);
        diagnostics.addAll(new ObjectValidatorImpl().validate(instance));
        for (Diagnostic diagnostic : diagnostics) {
            System.out.println("  " + diagnostic.getConstraintId() + ": " + String.join(" ", diagnostic.getErrorMessages()));
        }
    }

    private static List<String> names(String list) {
        List<String> names = new ArrayList<>();
        for (String name : list == null ? new String[0] : list.split(",")) {
            if (!name.isBlank()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    private static IProperty emailProperty(IProperty userProperty) {
        return userProperty == EmailTransportInfo.Properties.TO_USER_RECIPIENTS ? EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS
                : userProperty == EmailTransportInfo.Properties.CC_USER_RECIPIENTS ? EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS
                : EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS;
    }
}
