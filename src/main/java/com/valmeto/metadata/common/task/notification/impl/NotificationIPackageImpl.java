/*
 * Describes the notification metadata package at runtime: four classes, the task's three
 * properties, their supertypes, attributes and constraint annotations, and registers the result
 * with IMFRuntime. init is the only way to obtain an instance. Under the runtime's registry lock
 * it returns an already registered package, or else builds one in two phases:
 * createPackageContents allocates the IClass and property objects by numeric id, then
 * initializePackageContents names them, links supertypes, fills in their attributes, and attaches
 * the factory and annotations. Each phase is guarded by its own flag, so a repeated call does
 * nothing. The integer constants are shared with NotificationIFactoryImpl, which dispatches on the
 * same type ids.
 */
package com.valmeto.metadata.common.task.notification.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.annotations.constraints.impl.LengthImpl;
import com.valmeto.imf.annotations.constraints.impl.PersistenceImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IcoreIPackage;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.impl.IcoreIPackageImpl;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;
import com.valmeto.metadata.common.core.CoreIPackage;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.parameter.impl.ParameterIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.impl.PropertyIPackageImpl;
import com.valmeto.metadata.common.task.TaskIPackage;
import com.valmeto.metadata.common.task.impl.TaskIPackageImpl;
import com.valmeto.metadata.common.task.notification.NotificationIFactory;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;
import com.valmeto.metadata.common.user.UserIPackage;
import com.valmeto.metadata.common.user.impl.UserIPackageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Final with a private constructor, so init is the only way to create an instance.
 */
public final class NotificationIPackageImpl extends IPackageImpl implements NotificationIPackage {

    private static final long serialVersionUID = -365631977087262088L;
    
    private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";

    private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class.getName());

    /**
     * Type ids 0 to 3 identify the four classes; the factory switches on ids 2 and 3 only. A
     * feature count of 0 means the class has no properties of its own here.
     */
    public static final int CONTACT_DETAILS = 0;
    public static final int CONTACT_DETAILS_FEATURE_COUNT = 0;

    public static final int NOTIFICATION_TRANSPORT_INFO = 1;
    public static final int NOTIFICATION_TRANSPORT_INFO_FEATURE_COUNT = 0;

    public static final int NOTIFICATION_TASK = 2;
    /**
     * The task's own property ids start at 10 and the feature count is 13; the three lookups in
     * initClasses read getAllProperties(true) at these positions, not at 0 to 2.
     */
    public static final int NOTIFICATION_TASK__SENDER = 10 ;
    public static final int NOTIFICATION_TASK__RECIPIENTS = 11 ;
    public static final int NOTIFICATION_TASK__TRANSPORTS = 12 ;
    public static final int NOTIFICATION_TASK_FEATURE_COUNT = 13 ;
    public static final int NOTIFICATION_TASK_OUTPUT = 3;
    public static final int NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT = 4;

    /**
     * All four stay null until createPackageContents runs, and the public getters below return
     * whatever is stored at that moment.
     */
    private IClass contactDetailsIClass = null;
    private IClass notificationTransportInfoIClass = null;
    private IClass notificationTaskIClass = null;
    private IClass notificationTaskOutputIClass = null;

    private static PropertyIPackageImpl theComInformaticaMetadataCommonPropertyIPackage =
            (PropertyIPackageImpl)PropertyIPackage.I_INSTANCE;
    private static BindingIPackageImpl theComInformaticaMetadataCommonBindingIPackage =
            (BindingIPackageImpl)BindingIPackage.I_INSTANCE;
    private static ParameterIPackageImpl theComInformaticaMetadataCommonParameterIPackage =
            (ParameterIPackageImpl)ParameterIPackage.I_INSTANCE;
    /**
     * initClasses uses this instance to get the WorkflowUser class that types the recipients
     * property.
     */
    private static UserIPackageImpl theComInformaticaMetadataCommonUserIPackage =
            (UserIPackageImpl)UserIPackage.I_INSTANCE;
    private static IcoreIPackageImpl theComInformaticaImfIcoreIPackage =
            (IcoreIPackageImpl)IcoreIPackage.I_INSTANCE;
    private static CoreIPackageImpl theComInformaticaMetadataCommonCoreIPackage =
            (CoreIPackageImpl)CoreIPackage.I_INSTANCE;
    private static TaskIPackageImpl theComInformaticaMetadataCommonTaskIPackage =
            (TaskIPackageImpl)TaskIPackage.I_INSTANCE;
    private static TypesIPackageImpl theComInformaticaMetadataCommonTypesIPackage =
            (TypesIPackageImpl)TypesIPackage.I_INSTANCE;

    private NotificationIPackageImpl() {
        // The factory is passed here and set again by setFactory during initializePackageContents.
        super(NotificationIFactory.I_INSTANCE);
        setVersion("1.0.0");
    }

    public static NotificationIPackage init() {
        // Holding the registry lock across the check, the build and the registration keeps two
        // threads from each building and registering their own copy.
        synchronized (IMFRuntime.getInstance().getIMFRegistryLockObject()) {
            LOGGER
                    .log(
                            Level.FINE,
                            "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: enter 'init()'");
            IMFRuntime runtime = IMFRuntime.getInstance();
            /*
             * return the already registered package, if any
             */
            if (runtime.isPackageRegistered("com.valmeto.metadata.common.task.notification")) {
                LOGGER
                        .log(
                                Level.FINE,
                                "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: already initialized");
                return (NotificationIPackage) runtime.getIPackageForName("com.valmeto.metadata.common.task.notification");
            }
            // Created locally, and published only through registerPackage once both phases have
            // completed.
            NotificationIPackageImpl theComInformaticaMetadataCommonTaskNotificationIPackage = new 
                    NotificationIPackageImpl();

            //create the package contents.
            theComInformaticaMetadataCommonTaskNotificationIPackage.createPackageContents();

            //initialize and add package contents.
            theComInformaticaMetadataCommonTaskNotificationIPackage.initializePackageContents();
            // Register this package.
            runtime.registerPackage(theComInformaticaMetadataCommonTaskNotificationIPackage);
            LOGGER.log(Level.FINE,
                    "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: exit 'init()'");

            return theComInformaticaMetadataCommonTaskNotificationIPackage;
        }
    }

    public String getGeneratedWithIMFVersion() {
        return GENERATED_WITH_IMF_VERSION ;
    }

    public IClass getContactDetailsIClass() {
        // Null if read before createPackageContents has run.
        return contactDetailsIClass;
    }

    public IClass getNotificationTransportInfoIClass() {
        return notificationTransportInfoIClass;
    }

    public IClass getNotificationTaskIClass() {
        return notificationTaskIClass;
    }

    public IClass getNotificationTaskOutputIClass() {
        return notificationTaskOutputIClass;
    }
    
    public IFactory getFactory() {
        return NotificationIFactory.I_INSTANCE;
    }

    /**
     * @see com.valmeto.imf.icore.IPackage#getQualifiedName()
     */
    public String getQualifiedName() {
        // Matches the name init looks up in the registry and the identity set in
        // initializePackageContents.
        return "com.valmeto.metadata.common.task.notification";
    }

    /**
     * Makes createPackageContents run its body only once per instance; a second call logs and
     * returns, leaving existing IClass objects in place.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        LOGGER.log(Level.FINE,
                "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: enter 'createPackageContents()'");
        if (isCreated) {
            LOGGER
                    .log(Level.FINE,
                            "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: already created");
            return;
        }
        isCreated = true;

        // Each createIClass call receives the class's type id, so these objects line up with the
        // ids the factory switches on.
        contactDetailsIClass = createIClass(CONTACT_DETAILS);

        notificationTransportInfoIClass = createIClass(NOTIFICATION_TRANSPORT_INFO);

        notificationTaskIClass = createIClass(NOTIFICATION_TASK);
        // Only the task class gets properties created here; contact details, transport info and
        // task output get none.
        createIProperty(notificationTaskIClass, NOTIFICATION_TASK__SENDER);
        createIProperty(notificationTaskIClass, NOTIFICATION_TASK__RECIPIENTS);
        createIProperty(notificationTaskIClass, NOTIFICATION_TASK__TRANSPORTS);
        notificationTaskOutputIClass = createIClass(NOTIFICATION_TASK_OUTPUT);

        LOGGER.log(Level.FINE,
                "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: exit 'createPackageContents()'");

    }

    /**
     * Same run-once guard as isCreated, for the second phase.
     */
    private boolean isInitialized = false;

    /**
     * Order matters: supertypes are linked before initClasses because its property lookups index
     * getAllProperties(true) with ids 10 to 12, and initAnnotationsForAllElements uses the same
     * lookup after the properties are set up.
     */
    public void initializePackageContents() {
        LOGGER.log(Level.FINE,
                "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: enter 'initializePackageContents()'");

        if (isInitialized) {
            LOGGER
                    .log(Level.FINE,
                            "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: already initialized");
            return;
        }
        isInitialized = true;

        // Set package name.
        setName("notification");
        // The namespace prefix is the parent package name, and the package name itself is the last
        // segment.
        setNsPrefix("com.valmeto.metadata.common.task");
        setComment("");

        //Set the unique identifier
        iSetIdentity(getQualifiedName());

        //add the supertypes.
        addSuperTypesToClasses();

        // Initialize the classes, properties and literals of this package.
        initClasses();

        //set the factory for this package.
        setFactory(NotificationIFactory.I_INSTANCE);

        // add the annotation targets.
        initAnnotationTargets();

        //add all annotations to all elements
        initAnnotationsForAllElements();
        LOGGER.log(Level.FINE,
                "Initialization of com.valmeto.metadata.common.task.notification.NotificationIPackage: exit 'initializePackageContents()'");

    }

    /**
     * Both supertypes come from other packages' singletons; the asserts check the cast before
     * setSuperClass is called.
     */
    private void addSuperTypesToClasses() {
        //All the superclasses are from other packages.

        assert notificationTaskIClass instanceof IClassInternal;
        ((IClassInternal)notificationTaskIClass).setSuperClass(
                TaskIPackage.I_INSTANCE.getAbstractTaskIClass());
        
        // The output class extends the binding package's base task output class, while the task
        // class extends the task package's abstract task class.
        assert notificationTaskOutputIClass instanceof IClassInternal;
        ((IClassInternal)notificationTaskOutputIClass).setSuperClass(
                BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass());
    }

    private void initClasses() {

        // Contact details is abstract, second class and internal, with no comment string.
        initIClass(contactDetailsIClass, "ContactDetails", true /*Abstract*/
                , IS_SECOND_CLASS, IS_INTERNAL, false /*Final*/
                , false /*Sealed*/, "", false /*Enum*/
                , false /*MapEntry*/, false /*Proxy*/
                );

        // The long string becomes the stored class comment; the class is abstract and internal
        // like contact details.
        initIClass(notificationTransportInfoIClass, "NotificationTransportInfo", true /*Abstract*/
                , IS_SECOND_CLASS, IS_INTERNAL, false /*Final*/
                , false /*Sealed*/, " This class is the base class for any tranport info type that can "
                +"work with a Workflow Notification Task.  \n This is essentially a container for any "
                +"specific metadata associated with a transport type\n \n @author jdoe\n\n", false /*Enum*/
                , false /*MapEntry*/, false /*Proxy*/
                );


        // The only class marked first class, and it is also external.
        initIClass(notificationTaskIClass, "NotificationTask", false /*Abstract*/
                , IS_FIRST_CLASS, IS_EXTERNAL, false /*Final*/
                , false /*Sealed*/, "", false /*Enum*/
                , false /*MapEntry*/, false /*Proxy*/
                );

        // String-typed with an empty default, lower and upper bounds both 1, not unique, not
        // referable, and the free text stored as the property comment.
        initIProperty(notificationTaskIClass.getAllProperties(true).get(NOTIFICATION_TASK__SENDER)
                , ICoreDatatypes.I_STRING, "sender"
                /*Default Value*/, ""
                , 1 /* multiplicity: lower */, 1/*multiplicity: upper*/
                , null/*Subsets*/, false /*Unique*/
                , IS_NO /*Derived*/, IS_NOT_REFERABLE, false /*isORedfeature*/
                , false /*URI*/, "", IS_FINALREDEFINE /*isSettable*/
                , "\n TODO\n The sender, there should always be one \n I feel that this property should"
                +" either be a workflow user, or be something akin to a signature.  \n Else, each "
                +"transport could have its own specific sender\n", false /*QueryOperator*/
                , false /*KeyProperty*/, false /*LinksProperty*/
                , false /*CompositionProperty*/, false /*CompositionContainerProperty*/
                , false /*CompositesProperty*/, null/*TightlyCoupled*/
                );

        // Typed by the user package's WorkflowUser class, lower bound 1 and upper bound -1,
        // unique, internal and flagged as URI, unlike sender.
        initIProperty(notificationTaskIClass.getAllProperties(true).get(NOTIFICATION_TASK__RECIPIENTS)
                , theComInformaticaMetadataCommonUserIPackage.getWorkflowUserIClass()
                , "recipients", DEFAULT_PROPERTY_VALUE
                , 1 /* multiplicity: lower */, -1/*multiplicity: upper*/
                , null/*Subsets*/, true /*Unique*/
                , IS_NO /*Derived*/, IS_INTERNAL, false /*isORedfeature*/
                , true /*URI*/, "", IS_FINALREDEFINE /*isSettable*/
                , "\n The list of WorkflowUser recipients.  This list should be contained.  Transport "
                +"issues can reference a subset of the workflow users in this list.   "
                +"\n We need to consider how to parameterize this.  A notification User sub-class is "
                +"not strictly necessary.  The transports should honor the generic\n"
                +" workflow user type.    \n \n", false /*QueryOperator*/
                , false /*KeyProperty*/, false /*LinksProperty*/
                , false /*CompositionProperty*/, false /*CompositionContainerProperty*/
                , false /*CompositesProperty*/, null/*TightlyCoupled*/
                );

        // Typed by this package's transport-info class through its getter, so it depends on
        // createPackageContents having filled that field.
        initIProperty(notificationTaskIClass.getAllProperties(true).get(NOTIFICATION_TASK__TRANSPORTS)
                , getNotificationTransportInfoIClass()
                , "transports", DEFAULT_PROPERTY_VALUE
                , 1 /* multiplicity: lower */, -1/*multiplicity: upper*/
                , null/*Subsets*/, true /*Unique*/
                , IS_NO /*Derived*/, IS_INTERNAL, false /*isORedfeature*/
                , true /*URI*/, "", IS_FINALREDEFINE /*isSettable*/
                , "\n The list of transports used e.g email, sms etc.  The NotificationTransportInfo "
                +"will reference the NotificationTasks' master list of users, \n and can add "
                +"additional transport-specific contact-info and or transport-specific content.  \n", false /*QueryOperator*/
                , false /*KeyProperty*/, false /*LinksProperty*/
                , false /*CompositionProperty*/, false /*CompositionContainerProperty*/
                , false /*CompositesProperty*/, null/*TightlyCoupled*/
                );

        // Second class and external like the task's output role, and the only class here marked
        // sealed.
        initIClass(notificationTaskOutputIClass, "NotificationTaskOutput", false /*Abstract*/
                , IS_SECOND_CLASS, IS_EXTERNAL, false /*Final*/
                , true /*Sealed*/, "", false /*Enum*/
                , false /*MapEntry*/, false /*Proxy*/
                );
    }

    private void initEnums() {
    }

    /**
     * Has no body, so the call in initializePackageContents adds no targets.
     */
    private void initAnnotationTargets() {
    }

    private void initAnnotationsForAllElements() {

        // Limits sender to a length between 0 and 256 with length type OTHER; its IClass is set
        // from the constraints package before it is attached.
        LengthImpl senderLength = new LengthImpl(); // this is for the sender field on NotificationTask
        senderLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        senderLength.setLengthType(LengthType.OTHER);
        senderLength.setMax(256);
        senderLength.setMin(0);
        addAnnotationToElement(notificationTaskIClass.getAllProperties(true).get(NOTIFICATION_TASK__SENDER), senderLength);

        // Gives sender a persistence size of 256, matching the length maximum set just above.
        PersistenceImpl senderPersistence = new PersistenceImpl(); // this is for the sender field on NotificationTask
        senderPersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        senderPersistence.setSize(256);
        addAnnotationToElement(notificationTaskIClass.getAllProperties(true).get(NOTIFICATION_TASK__SENDER), senderPersistence);


    }
}
