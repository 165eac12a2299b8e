/*
 * Registers the notification task's pieces with the host runtime's shared static registries: its
 * metamodel packages, the semantic adapters for the task, e-mail transport and task instance, the
 * validation evaluators, the output seed and the derived-output provider. A static flag under a
 * synchronized method lets only the first call to start do this work. Later calls return at once.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.common.task.notification.seed.NotificationTaskOutputSeed;
import com.valmeto.common.task.notification.utils.TaskNotificationModelUtils;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.validation.ObjectValidatorImpl;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.task.notificationtask.evaluator.NotificationTaskEvaluator;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.core.semantic.impl.SemanticObjectImpl;
import com.valmeto.tools.model.common.io.DerivedOutputProviderManager;
import com.valmeto.tools.model.task.notification.binding.NotificationTaskDerivedOutputProvider;
import com.valmeto.tools.model.task.notification.email.SemanticEmailTransportInfo;
import com.valmeto.tools.model.task.notification.email.impl.SemanticEmailTransportInfoImpl;
import com.valmeto.tools.model.task.notification.evaluator.NotificationTaskInstanceEvaluator;
import com.valmeto.tools.model.task.notification.impl.SemanticNotificationTaskImpl;
import com.valmeto.tools.model.task.notification.impl.SemanticNotificationTaskInstanceImpl;

import java.util.function.Supplier;

/**
 * The start of the module: the host calls {@link #start()} once to contribute the notification task.
 */
public final class NotificationTaskPlugin {

    /**
     * Read and written only inside the synchronized start, so the check and the set cannot
     * interleave between threads.
     */
    private static boolean started;

    private NotificationTaskPlugin() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        // Set before any registration runs, so if a later step throws, the flag stays true and
        // further calls do not retry.
        started = true;
        // load the notification and e-mail metamodels into the IMF runtime
        TaskNotificationModelUtils.getPackages();

        // the semantic adapters; the e-mail transport's serves as SemanticTransportInfo too
        registerAdapter(NotificationTask.class, SemanticNotificationTask.class, SemanticNotificationTaskImpl::new);
        registerAdapter(EmailTransportInfo.class, SemanticEmailTransportInfo.class, SemanticEmailTransportInfoImpl::new);
        registerAdapter(TaskInstance.class, SemanticNotificationTaskInstance.class, SemanticNotificationTaskInstanceImpl::new);

        // the validation rules of notification tasks and of task instances
        ObjectValidatorImpl.registerEvaluator(NotificationTask.ICLASS, new NotificationTaskEvaluator());
        ObjectValidatorImpl.registerEvaluator(TaskInstance.ICLASS, new NotificationTaskInstanceEvaluator());

        // the output seed registers itself with the seed registry when its class is initialised
        try {
            // A class literal alone does not initialise the class, but this form of Class.forName
            // does, which runs the seed's self-registration.
            Class.forName(NotificationTaskOutputSeed.class.getName());
        } catch (ClassNotFoundException e) {
            // Wrapped as unchecked because start declares no checked exceptions.
            throw new IllegalStateException(e);
        }
        DerivedOutputProviderManager.getInstance().registerProvider(NotificationTask.class,
                new NotificationTaskDerivedOutputProvider());
    }

    /**
     * Each adaptation gets a new adapter from the supplier, bound to its adaptee before it is
     * returned, so no adapter instance is shared between model objects.
     */
    private static void registerAdapter(Class<?> modelType, Class<?> adapterType, Supplier<SemanticObjectImpl> adapters) {
        AdapterUtils.registerAdapterFactory(modelType, adapterType, adaptee -> {
            SemanticObjectImpl adapter = adapters.get();
            adapter.setAdaptee(adaptee);
            return adapter;
        });
    }
}
