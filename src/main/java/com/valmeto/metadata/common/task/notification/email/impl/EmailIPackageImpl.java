/*
 * Builds the metamodel for email notification data and registers it once per runtime. It defines
 * four classes for attachments, content, contact details and transport info, plus their typed
 * properties. init() holds the runtime's registry lock and returns any package already registered
 * under the qualified name. Otherwise it constructs the single instance, runs
 * createPackageContents and then initializePackageContents, and registers the result. Creation
 * allocates each class and its property slots by the integer ids declared here. Initialization
 * looks those properties up again by the same positions to set their types, bounds and flags, and
 * then attaches length and persistence constraints.
 */
package com.valmeto.metadata.common.task.notification.email.impl;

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
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.email.EmailIFactory;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;
import com.valmeto.metadata.common.task.notification.impl.NotificationIPackageImpl;
import com.valmeto.metadata.common.types.TypesIPackage;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;
import com.valmeto.metadata.common.user.UserIPackage;
import com.valmeto.metadata.common.user.impl.UserIPackageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Final, with a private constructor, so init() is the only place an instance is made; the int
 * constants below are the numbering that creation, initialization and annotation all index by.
 */
public final class EmailIPackageImpl
        extends IPackageImpl implements EmailIPackage 
{
    private static final long serialVersionUID = -5617813819520813855L;
    private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";
    /**
     * Emits only FINE-level trace messages around entry to and exit from the three initialization
     * steps, so it is silent at default logging levels.
     */
    private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class.getName());

    // meta objects of the package
    public final static int EMAIL_ATTACHMENT = 0;
    /**
     * Property ids count from 0 again inside each class, and a class's FEATURE_COUNT equals its
     * number of properties; for example, EmailAttachment has only filePath at 0, so its count is
     * 1.
     */
    public final static int EMAIL_ATTACHMENT__FILE_PATH = 0;
    public final static int EMAIL_ATTACHMENT_FEATURE_COUNT = 1;
    /**
     * Class ids run 0 to 3 in the same order as the createIClass calls; EmailContent is class 1
     * and owns properties 0 to 3.
     */
    public final static int EMAIL_CONTENT = 1;
    public final static int EMAIL_CONTENT__CONTENT = 0;
    public final static int EMAIL_CONTENT__MIME_TYPE = 1;
    public final static int EMAIL_CONTENT__URL = 2;
    /**
     * Id of the subContents property, whose type initClasses sets to EmailContent itself, so a
     * content object can contain further content objects.
     */
    public final static int EMAIL_CONTENT__SUB_CONTENTS = 3;
    /**
     * Four EmailContent properties occupy ids 0 to 3, so the count is 4; adding a property means
     * adding an id before this and raising the count.
     */
    public final static int EMAIL_CONTENT_FEATURE_COUNT = 4;
    /**
     * EmailContactDetails is class 2 with the single emailAddress property at id 0.
     */
    public final static int EMAIL_CONTACT_DETAILS = 2;
    public final static int EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS = 0;
    public final static int EMAIL_CONTACT_DETAILS_FEATURE_COUNT = 1;
    /**
     * EmailTransportInfo is class 3; its nine property ids 0 to 8 must stay in step with the nine
     * createIProperty calls for this class and the matching lookups in initClasses.
     */
    public final static int EMAIL_TRANSPORT_INFO = 3;
    public final static int EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS = 0;
    public final static int EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS = 1;
    public final static int EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS = 2;
    public final static int EMAIL_TRANSPORT_INFO__ATTACHMENTS = 3;
    public final static int EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS = 4;
    public final static int EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS = 5;
    public final static int EMAIL_TRANSPORT_INFO__CONTENT = 6;
    public final static int EMAIL_TRANSPORT_INFO__SUBJECT = 7;
    public final static int EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS = 8;
    /**
     * Nine properties, ids 0 to 8, give a count of 9.
     */
    public final static int EMAIL_TRANSPORT_INFO_FEATURE_COUNT = 9;

    // classifier links of IClass EmailAttachment
    private IClass emailAttachmentIClass = null;
    // classifier links of IClass EmailContent
    private IClass emailContentIClass = null;
    // classifier links of IClass EmailContactDetails
    private IClass emailContactDetailsIClass = null;
    // classifier links of IClass EmailTransportInfo
    private IClass emailTransportInfoIClass = null;

    // Import used packages
    private static PropertyIPackageImpl theComInformaticaMetadataCommonPropertyIPackage = (PropertyIPackageImpl) PropertyIPackage.I_INSTANCE;
    /**
     * Each static field takes a dependency package's I_INSTANCE when this class is loaded and
     * casts it to that package's implementation class; a differently implemented instance would
     * make class loading fail with a ClassCastException.
     */
    private static BindingIPackageImpl theComInformaticaMetadataCommonBindingIPackage = (BindingIPackageImpl) BindingIPackage.I_INSTANCE;
    private static ParameterIPackageImpl theComInformaticaMetadataCommonParameterIPackage = (ParameterIPackageImpl) ParameterIPackage.I_INSTANCE;
    private static IcoreIPackageImpl theComInformaticaImfIcoreIPackage = (IcoreIPackageImpl) IcoreIPackage.I_INSTANCE;
    private static NotificationIPackageImpl theComInformaticaMetadataCommonTaskNotificationIPackage = (NotificationIPackageImpl) NotificationIPackage.I_INSTANCE;
    private static UserIPackageImpl theComInformaticaMetadataCommonUserIPackage = (UserIPackageImpl) UserIPackage.I_INSTANCE;
    private static CoreIPackageImpl theComInformaticaMetadataCommonCoreIPackage = (CoreIPackageImpl) CoreIPackage.I_INSTANCE;
    private static TaskIPackageImpl theComInformaticaMetadataCommonTaskIPackage = (TaskIPackageImpl) TaskIPackage.I_INSTANCE;
    private static TypesIPackageImpl theComInformaticaMetadataCommonTypesIPackage = (TypesIPackageImpl) TypesIPackage.I_INSTANCE;

    /**
     * Creates an instance of the model <b>Package</b>.
     */
    private EmailIPackageImpl() 
    {
        // Hands the shared email factory to the base package and stamps the model version;
        // initializePackageContents later sets the same factory again through setFactory.
        super(EmailIFactory.I_INSTANCE);
        setVersion("1.1.1");
    }

    /**
     * Initializes the model <b>Package</b>
     * @return the package instance
     */
    public static EmailIPackage init() 
    {
        // prevent parallel initialization
        synchronized(IMFRuntime.getInstance().getIMFRegistryLockObject())
        {
            // Everything from here runs under the registry lock, so two threads calling init()
            // cannot both build and register the package.
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: enter 'init()'");
            IMFRuntime imfRuntime = IMFRuntime.getInstance();
            // The check uses the same literal as getQualifiedName; when it succeeds, the
            // registered object is cast to EmailIPackage and returned, so a second call gets the
            // first call's instance.
            if (imfRuntime.isPackageRegistered("com.valmeto.metadata.common.task.notification.email")) 
            {
                LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: already initialized");
                return (EmailIPackage) imfRuntime.getIPackageForName("com.valmeto.metadata.common.task.notification.email");
            }

            // Create the package
            EmailIPackageImpl theComInformaticaMetadataCommonTaskNotificationEmailIPackage  = new EmailIPackageImpl();

            // Create package meta-data objects
            theComInformaticaMetadataCommonTaskNotificationEmailIPackage.createPackageContents();

            // Initialize created meta-data
            theComInformaticaMetadataCommonTaskNotificationEmailIPackage.initializePackageContents();

            // register the initialized package
            imfRuntime.registerPackage(theComInformaticaMetadataCommonTaskNotificationEmailIPackage);

            // Registration has already happened inside the lock, so by the time this returns, any
            // later init() sees the package as registered.
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: exit 'init()'");
            return theComInformaticaMetadataCommonTaskNotificationEmailIPackage;
        }
    } 

    /**
     * Reports the generator version held in the GENERATED_WITH_IMF_VERSION constant; nothing else
     * in the class reads it.
     */
    public String getGeneratedWithIMFVersion()
    {
        return GENERATED_WITH_IMF_VERSION;
    }

    @Override
    public IClass getEmailAttachmentIClass() 
    {
        // Returns null until createPackageContents has run; after that it returns the class object
        // built for id EMAIL_ATTACHMENT.
        return emailAttachmentIClass;
    }

    @Override
    public IClass getEmailContentIClass() 
    {
        // Null before createPackageContents; initClasses reads this getter to type both
        // subContents and the transport info's content property.
        return emailContentIClass;
    }

    @Override
    public IClass getEmailContactDetailsIClass() 
    {
        // Null before createPackageContents; initClasses uses it as the type of all three email
        // recipient lists.
        return emailContactDetailsIClass;
    }

    @Override
    public IClass getEmailTransportInfoIClass() 
    {
        // Null before createPackageContents; otherwise returns the class that
        // addSuperTypesToClasses attaches below the notification transport info class.
        return emailTransportInfoIClass;
    }

    public IFactory getFactory() 
    {
        // Returns the same EmailIFactory.I_INSTANCE that the constructor and
        // initializePackageContents install, not a field read back from the base class.
        return EmailIFactory.I_INSTANCE;
    }

    public String getQualifiedName() 
    {
        // This string serves as the registry key in init() and as the identity set in
        // initializePackageContents; those literals and this one must stay identical, or init()
        // would fail to find the registered package.
        return "com.valmeto.metadata.common.task.notification.email";
    }

    
    /**
     * Guard for createPackageContents, set on the first call.
     */
    private boolean isCreated = false;

    /**
     * Create package and class objects and its properties
     */
    public void createPackageContents() 
    {
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: enter 'createPackageContents()'");
        // A repeat call logs and returns without rebuilding, so the class fields keep the objects
        // made on the first call.
        if (isCreated) 
        {
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: already created");
            return;
        }
        // Set before any class is built, so even a call that fails partway leaves later calls
        // returning early.
        isCreated = true;

        // add Classes
        emailAttachmentIClass = createIClass(EMAIL_ATTACHMENT);
        // Properties are created per class in ascending id order; each call's id must match its
        // position, because initClasses fetches them back by that index.
        createIProperty(emailAttachmentIClass, EMAIL_ATTACHMENT__FILE_PATH);

        // EmailContent gets four slots, ids 0 to 3, with the self-referencing subContents last.
        emailContentIClass = createIClass(EMAIL_CONTENT);
        createIProperty(emailContentIClass, EMAIL_CONTENT__CONTENT);
        createIProperty(emailContentIClass, EMAIL_CONTENT__MIME_TYPE);
        createIProperty(emailContentIClass, EMAIL_CONTENT__URL);
        // recursive association on itself
        createIProperty(emailContentIClass, EMAIL_CONTENT__SUB_CONTENTS);

        // Only the email address slot is created here; the inherited part comes from the supertype
        // set during initialization.
        emailContactDetailsIClass = createIClass(EMAIL_CONTACT_DETAILS);
        createIProperty(emailContactDetailsIClass, EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS);

        // The nine transport info slots are created in the same order as ids 0 to 8.
        emailTransportInfoIClass = createIClass(EMAIL_TRANSPORT_INFO);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__ATTACHMENTS);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__CONTENT);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__SUBJECT);
        createIProperty(emailTransportInfoIClass, EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS);

        // Creation ends with classes and empty property slots; names, types, bounds and supertypes
        // are still unset until initializePackageContents runs.
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: exit 'createPackageContents()'");
    }

    /**
     * Guard for initializePackageContents, set on its first call.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. 
     * This method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents() 
    {
        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: enter 'initializePackageContents()'");
        // Repeat calls return early, so supertypes, property settings and annotations are applied
        // once, which keeps constraints from being attached a second time.
        if (isInitialized) 
        {
            LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: already initialized");
            return;
        }
        isInitialized = true;

        // Set package properties.
        setName("email");
        // The namespace prefix is the parent notification package's name, while setName uses the
        // short name "email".
        setNsPrefix("com.valmeto.metadata.common.task.notification");
        setComment("");
        // Identity equals the qualified name, the same value init() uses as the registry key.
        iSetIdentity(getQualifiedName());

        // Add supertypes to classes
        addSuperTypesToClasses();
        // init classes and create target associations
        initClasses();
        // Sets again the factory the constructor passed to the base class; it comes after the
        // supertype and property setup.
        setFactory(EmailIFactory.I_INSTANCE);
        // Create constraints and annotations
        initAnnotationTargets();
        // Annotations come last because they fetch properties by id from classes that
        // createPackageContents must already have filled.
        initAnnotationsForAllElements();

        LOGGER.log(Level.FINE, "Initialization of com.valmeto.metadata.common.task.notification.email.EmailIPackage: exit 'initializePackageContents()'");
    }

    /**
     * EmailContactDetails and EmailTransportInfo gain supertypes from the notification package,
     * which must already be reachable through its I_INSTANCE; EmailAttachment and EmailContent get
     * no supertype here.
     */
    private void addSuperTypesToClasses() {
        // The assert only runs with assertions enabled; without them, a class object of another
        // type fails at the cast below with ClassCastException instead.
        assert emailContactDetailsIClass instanceof IClassInternal;
        ((IClassInternal) emailContactDetailsIClass).setSuperClass(NotificationIPackage.I_INSTANCE.getContactDetailsIClass());
        // The same check as above, applied to the transport info class before it is given its
        // supertype.
        assert emailTransportInfoIClass instanceof IClassInternal;
        ((IClassInternal) emailTransportInfoIClass).setSuperClass(NotificationIPackage.I_INSTANCE.getNotificationTransportInfoIClass());
    }

    /**
     * Initializes the classes and links the class' properties.
      */
    @SuppressWarnings("hiding")
    private void initClasses() 
    {
        // EmailAttachment
        initIClass(emailAttachmentIClass, "EmailAttachment", false/* isAbstract */, IS_SECOND_CLASS, IS_INTERNAL, false/* isVirtual */, 
                false/* isLight */, ""/* comment */, false/* isDeprecated */, false, false);

        // filePath is a plain String with lower and upper bound 1, so exactly one value is
        // expected; it is not transient, and it gets its length and persistence constraints in
        // initAnnotationsForAllElements.
        initIProperty(
                /*IProperty*/ emailAttachmentIClass.getAllProperties(true).get(EMAIL_ATTACHMENT__FILE_PATH), /*IClass*/
                ICoreDatatypes.I_STRING, /*name*/ "filePath", "", /*lwb*/1, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_NOT_REFERABLE, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"", /*isDeprecated*/false, false, false, false, false, false, null);

        // EmailContent
        initIClass(emailContentIClass, "EmailContent", false/* isAbstract */, IS_SECOND_CLASS, IS_INTERNAL, false/* isVirtual */, 
                false/* isLight */, ""/* comment */, false/* isDeprecated */, false, false);

        // content is a required single String, bounds 1 and 1, distinct from the transport info's
        // content property, which points to an EmailContent object instead.
        initIProperty(
                /*IProperty*/ emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__CONTENT), /*IClass*/
                ICoreDatatypes.I_STRING, /*name*/ "content", "", /*lwb*/1, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_NOT_REFERABLE, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The body message that is universal across TransportInfos.  " + 
                " \n The specific Info's themselves may choose to ignore or use this content, likely we should append it.  \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // mimeType is a required single String; a 128-size persistence annotation is added to it
        // later.
        initIProperty(
                /*IProperty*/ emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__MIME_TYPE), /*IClass*/
                ICoreDatatypes.I_STRING, /*name*/ "mimeType", "", /*lwb*/1, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_NOT_REFERABLE, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"", /*isDeprecated*/false, false, false, false, false, false, null);

        // url is a required single String; it shares GENERAL_URI length checking and 255
        // persistence size with filePath.
        initIProperty(
                /*IProperty*/ emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__URL), /*IClass*/
                ICoreDatatypes.I_STRING, /*name*/ "url", "", /*lwb*/1, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_NOT_REFERABLE, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The URL or filepath which this was sent from  " + 
                " \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // subContents is typed by EmailContent itself, with lower bound 0 and upper bound -1, the
        // same pair every list-valued property here uses; it is transient, unique and internal,
        // and its default comes from DEFAULT_PROPERTY_VALUE rather than an empty string.
        initIProperty(
                /*IProperty*/ emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__SUB_CONTENTS), /*IClass*/
                getEmailContentIClass(), /*name*/ "subContents", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The subcontent which could be gifs or html content. This should be none " + 
                "at some point also as constant min of 1 means recursion.\n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // EmailContactDetails
        initIClass(emailContactDetailsIClass, "EmailContactDetails", false/* isAbstract */, IS_SECOND_CLASS, IS_INTERNAL, false/* isVirtual */, 
                false/* isLight */, ""/* comment */, false/* isDeprecated */, false, false);

        // emailAddress is typed by a class from the property package rather than by a raw String;
        // it has bounds 1 and 1, is transient, and the supertype set in addSuperTypesToClasses
        // supplies any inherited contact fields.
        initIProperty(
                /*IProperty*/ emailContactDetailsIClass.getAllProperties(true).get(EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS), /*IClass*/
                theComInformaticaMetadataCommonPropertyIPackage.getStringBoxedReceiverObjectIClass(), /*name*/ "emailAddress", DEFAULT_PROPERTY_VALUE, /*lwb*/1, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"", /*isDeprecated*/false, false, false, false, false, false, null);

        // EmailTransportInfo
        initIClass(emailTransportInfoIClass, "EmailTransportInfo", false/* isAbstract */, IS_SECOND_CLASS, IS_INTERNAL, false/* isVirtual */, 
                false/* isLight */, ""/* comment */, false/* isDeprecated */, false, false);

        // The three user recipient lists point to WorkflowUser objects with bounds 0 and -1, and
        // they are the only transport info lists not marked transient.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS), /*IClass*/
                theComInformaticaMetadataCommonUserIPackage.getWorkflowUserIClass(), /*name*/ "bccUserRecipients", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The list of WorkflowUser recipients.  This list should reference wor" + 
                "kflow users that are owned by the Notification Task. " + 
                " \n When the user hits a checkbox next to the a user under this particular" + 
                " medium, we should be added here.    \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // Same settings as bccUserRecipients; only the name and the property id differ.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS), /*IClass*/
                theComInformaticaMetadataCommonUserIPackage.getWorkflowUserIClass(), /*name*/ "ccUserRecipients", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The list of WorkflowUser recipients.  This list should reference wor" + 
                "kflow users that are owned by the Notification Task. " + 
                " \n When the user hits a checkbox next to the a user under this particular" + 
                " medium, we should be added here.    \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // Same settings as the other two user lists, stored at id 2.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS), /*IClass*/
                theComInformaticaMetadataCommonUserIPackage.getWorkflowUserIClass(), /*name*/ "toUserRecipients", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/false, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The list of WorkflowUser recipients.  This list should reference wor" + 
                "kflow users that are owned by the Notification Task. " + 
                " \n When the user hits a checkbox next to the a user under this particular" + 
                " medium, we should be added here.    \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // attachments holds EmailAttachment objects from this package as a transient, unique list
        // with bounds 0 and -1.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__ATTACHMENTS), /*IClass*/
                getEmailAttachmentIClass(), /*name*/ "attachments", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n a collection of attachment objects\n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // The three email recipient lists hold EmailContactDetails objects and, unlike the user
        // lists, are transient.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS), /*IClass*/
                getEmailContactDetailsIClass(), /*name*/ "bccEmailRecipients", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The list of email recipients.  When adding a literal email address " + 
                "or an email address parameter, that should go into this collection  \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // Same settings as bccEmailRecipients, stored at id 5.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS), /*IClass*/
                getEmailContactDetailsIClass(), /*name*/ "ccEmailRecipients", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The list of email recipients.  When adding a literal email address " + 
                "or an email address parameter, that should go into this collection" + 
                "\n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // The transport info's content is a single optional EmailContent object, bounds 0 and 1,
        // and not unique, unlike the list properties.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__CONTENT), /*IClass*/
                getEmailContentIClass(), /*name*/ "content", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The body message that is universal across TransportInfos.  " + 
                " \n The specific Info's themselves may choose to ignore or use this content, likely we should append it.  \n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

        // subject is an optional transient String, bounds 0 and 1, with an empty default; its
        // length and persistence constraints are added in initAnnotationsForAllElements.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__SUBJECT), /*IClass*/
                ICoreDatatypes.I_STRING, /*name*/ "subject", "", /*lwb*/0, /*upb*/1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_NOT_REFERABLE, /*isOrdered*/false, /*isUnique*/false, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"the subject ", /*isDeprecated*/false, false, false, false, false, false, null);

        // Last of the nine transport info properties, at id 8, with the same settings as the other
        // email recipient lists.
        initIProperty(
                /*IProperty*/ emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS), /*IClass*/
                getEmailContactDetailsIClass(), /*name*/ "toEmailRecipients", DEFAULT_PROPERTY_VALUE, /*lwb*/0, /*upb*/-1, 
                /*ISetterConstraint*/null, /*isTransient*/true, /*isReadOnly*/IS_NO, 
                IS_INTERNAL, /*isOrdered*/false, /*isUnique*/true, 
                /*defaultExpr*/"", /*isFinalSpecialization*/IS_FINALREDEFINE, /*comment*/"\n The list of email recipients.  When adding a literal email address " + 
                "or an email address parameter, that should go into this collection" + 
                "\n" + 
                "", /*isDeprecated*/false, false, false, false, false, false, null);

    }

    /**
     * This package declares no enumerations or data types.
      */
    private void initEnums() 
    {
    }

    /**
     * No annotation targets are declared for this package.
      */
    private void initAnnotationTargets() 
    {
    }

    /**
     * Initializes the annotations
      */
    private void initAnnotationsForAllElements() 
    {
        // Only five String properties receive constraints: filePath, content, mimeType, url and
        // subject; each gets one length and one persistence annotation.
        LengthImpl emailAttachmentFilePathLength;
        PersistenceImpl emailAttachmentFilePathPersistence;
        LengthImpl emailContentContentLength;
        PersistenceImpl emailContentContentPersistence;
        LengthImpl emailContentMimeTypeLength;
        PersistenceImpl emailContentMimeTypePersistence;
        LengthImpl emailContentUrlLength;
        PersistenceImpl emailContentUrlPersistence;
        LengthImpl emailTransportInfoSubjectLength;
        PersistenceImpl emailTransportInfoSubjectPersistence;

        // Constraints of IClass EmailAttachment.IProperty filePath
        emailAttachmentFilePathLength = new LengthImpl();
        // Each constraint object is given its metaclass from ConstraintsIPackage before it is
        // attached, so that package must already be initialized.
        emailAttachmentFilePathLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        // For example, filePath accepts 0 to 4000 characters checked as a GENERAL_URI, while its
        // persistence annotation sets a size of 255.
        emailAttachmentFilePathLength.setLengthType(LengthType.GENERAL_URI);
        emailAttachmentFilePathLength.setMax(4000);
        emailAttachmentFilePathLength.setMin(0);
        // Attaches to the property fetched by id, so a wrong id constant would place the
        // constraint on a different property.
        addAnnotationToElement(emailAttachmentIClass.getAllProperties(true).get(EMAIL_ATTACHMENT__FILE_PATH), emailAttachmentFilePathLength);

        emailAttachmentFilePathPersistence = new PersistenceImpl();
        emailAttachmentFilePathPersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        // Persistence size 255 for filePath, smaller than the 4000 maximum of its length
        // constraint.
        emailAttachmentFilePathPersistence.setSize(255);
        addAnnotationToElement(emailAttachmentIClass.getAllProperties(true).get(EMAIL_ATTACHMENT__FILE_PATH), emailAttachmentFilePathPersistence);

        // Constraints of IClass EmailContent.IProperty content
        emailContentContentLength = new LengthImpl();
        emailContentContentLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        // content is the only property using UNBOUNDED length; it still sets max 4000 and min 0.
        emailContentContentLength.setLengthType(LengthType.UNBOUNDED);
        emailContentContentLength.setMax(4000);
        emailContentContentLength.setMin(0);
        addAnnotationToElement(emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__CONTENT), emailContentContentLength);

        emailContentContentPersistence = new PersistenceImpl();
        emailContentContentPersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        // content's persistence size is 0, unlike the 255 or 128 of the other constrained
        // properties.
        emailContentContentPersistence.setSize(0);
        addAnnotationToElement(emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__CONTENT), emailContentContentPersistence);

        // Constraints of IClass EmailContent.IProperty mimeType
        emailContentMimeTypeLength = new LengthImpl();
        emailContentMimeTypeLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        // mimeType is checked as OBJECT_NAME, the same length type later used for subject.
        emailContentMimeTypeLength.setLengthType(LengthType.OBJECT_NAME);
        emailContentMimeTypeLength.setMax(4000);
        emailContentMimeTypeLength.setMin(0);
        addAnnotationToElement(emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__MIME_TYPE), emailContentMimeTypeLength);

        emailContentMimeTypePersistence = new PersistenceImpl();
        emailContentMimeTypePersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        // mimeType persistence size 128, matching subject.
        emailContentMimeTypePersistence.setSize(128);
        addAnnotationToElement(emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__MIME_TYPE), emailContentMimeTypePersistence);

        // Constraints of IClass EmailContent.IProperty url
        emailContentUrlLength = new LengthImpl();
        emailContentUrlLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        // url uses the same GENERAL_URI rule and 0 to 4000 range as filePath.
        emailContentUrlLength.setLengthType(LengthType.GENERAL_URI);
        emailContentUrlLength.setMax(4000);
        emailContentUrlLength.setMin(0);
        addAnnotationToElement(emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__URL), emailContentUrlLength);

        emailContentUrlPersistence = new PersistenceImpl();
        emailContentUrlPersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        // url persistence size 255, matching filePath.
        emailContentUrlPersistence.setSize(255);
        addAnnotationToElement(emailContentIClass.getAllProperties(true).get(EMAIL_CONTENT__URL), emailContentUrlPersistence);

        // Constraints of IClass EmailTransportInfo.IProperty subject
        emailTransportInfoSubjectLength = new LengthImpl();
        emailTransportInfoSubjectLength.iSetIClass(ConstraintsIPackage.I_INSTANCE.getLengthIClass());
        // subject uses OBJECT_NAME length with min 0 and max 4000.
        emailTransportInfoSubjectLength.setLengthType(LengthType.OBJECT_NAME);
        emailTransportInfoSubjectLength.setMax(4000);
        emailTransportInfoSubjectLength.setMin(0);
        addAnnotationToElement(emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__SUBJECT), emailTransportInfoSubjectLength);

        emailTransportInfoSubjectPersistence = new PersistenceImpl();
        emailTransportInfoSubjectPersistence.iSetIClass(ConstraintsIPackage.I_INSTANCE.getPersistenceIClass());
        // subject persistence size 128; this is the last annotation attached, ending package
        // initialization.
        emailTransportInfoSubjectPersistence.setSize(128);
        addAnnotationToElement(emailTransportInfoIClass.getAllProperties(true).get(EMAIL_TRANSPORT_INFO__SUBJECT), emailTransportInfoSubjectPersistence);

    }
}
