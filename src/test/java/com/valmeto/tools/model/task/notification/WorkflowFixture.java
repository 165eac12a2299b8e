/*
 * Builds, for each test, a workflow that holds a task instance of a new notification task, two
 * parameters and an integer variable. It then gets the semantic adapters of the task, its instance
 * and its e-mail transport from the plugin's utilities. The static block starts the plugin once
 * and makes a NotificationTask adapt to CoreModel by looking the task up in REPOSITORIES. The
 * constructor therefore registers the task's repository before it asks for any adapter. state
 * exposes the runtime's object info so tests can check dirty and deleted flags.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.impl.IObjectInfoImpl;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.model.CoreModel;
import com.valmeto.tools.isp.Domain;
import com.valmeto.tools.model.task.notification.email.SemanticEmailTransportInfo;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import com.valmeto.tools.storage.remote.RemoteStorage;
import com.valmeto.tools.storage.remote.RemoteStorageLocation;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * What the designer builds around a notification task: a workflow with the parameters Recipient and Name and the
 * variable Count, a task instance of a new notification task with its defaults, in a local repository.
 */
final class WorkflowFixture {

    /**
     * Keys are compared by reference, so each fixture's task maps to its own model. The map is
     * static and shown code only adds or replaces entries, so it grows by one per fixture.
     */
    private static final Map<Object, CoreModel> REPOSITORIES = new IdentityHashMap<>();

    static {
        NotificationTaskPlugin.start();
        // The factory is a plain map lookup, so a task that was never registered adapts to null.
        AdapterUtils.registerAdapterFactory(NotificationTask.class, CoreModel.class, REPOSITORIES::get);
    }

    final Workflow workflow = new Workflow();
    final TaskInstance instance = new TaskInstance();
    final NotificationTask task = (NotificationTask) NotificationTask.ICLASS.create();
    /**
     * These initializers call parameter(), which uses workflow; this works because workflow is
     * declared first and field initializers run in order, making Recipient the first parameter and
     * Name the second.
     */
    final Parameter recipient = parameter("Recipient");
    final Parameter name = parameter("Name");
    final Variable count = new Variable();
    /**
     * Each fixture has its own sink, so the recorded changes start empty in every test.
     */
    final ObjectChangeSink sink = new ObjectChangeSink(ObjectUtils.CascadeType.DIRTY);
    final SemanticNotificationTask semanticTask;
    final SemanticNotificationTaskInstance semanticInstance;
    final EmailTransportInfo info;
    final SemanticEmailTransportInfo semanticInfo;

    WorkflowFixture() {
        count.setName("Count");
        count.setType("integer");
        workflow.getVariables().add(count);
        workflow.getTaskInstances().add(instance);
        instance.setTask(task);
        // With null storage the repository is local. connectTo later replaces it with remote
        // storage.
        REPOSITORIES.put(task, new CoreModel(null));
        semanticTask = NotificationTaskUtils.getSemanticNotificationTask(task);
        // The defaults give the task its one e-mail transport, which info reads next.
        semanticTask.initializePropertyDefaults();
        // The instance adapter is asked for through the task, after the instance has been linked
        // to it above.
        semanticInstance = NotificationTaskUtils.getSemanticNotificationTaskInstance(task);
        info = NotificationTaskUtils.getEmailTransportInfo(task);
        semanticInfo = EmailTransportUtils.getSemanticEmailInfo(info);
    }

    private Parameter parameter(String parameterName) {
        Parameter parameter = new Parameter();
        parameter.setName(parameterName);
        workflow.getParameters().add(parameter);
        return parameter;
    }

    /** Puts the task's repository in a domain of the given namespace. */
    void connectTo(String namespace) {
        REPOSITORIES.put(task, new CoreModel(new RemoteStorage(new RemoteStorageLocation(new Domain(namespace)))));
    }

    EmailTransportUtils.EmailDetailResolverImpl resolver() {
        // The resolver answers with this fixture's instance, task and transport instead of finding
        // them itself.
        return new EmailTransportUtils.EmailDetailResolverImpl() {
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
    }

    static IObjectInfoImpl state(Object object) {
        // The cast exposes the implementation's flags, such as isDirty and isDeleted.
        return (IObjectInfoImpl) IMFRuntime.getInstance().getIObjectInfo(object);
    }
}
