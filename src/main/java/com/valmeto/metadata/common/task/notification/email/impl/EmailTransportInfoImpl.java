/*
 * Holds the email-specific part of a notification's transport data as a model object. It has three
 * lists of user recipients, three lists of contact-detail recipients, a list of attachments, a
 * contained content object and a subject string. The typed getters and setters refuse to run on an
 * unresolved proxy, create the list fields lazily, and report content and subject changes to the
 * runtime's change listener. The reflective methods iGet, iHasItems, iSet and iInverseSet map a
 * property's numeric id onto those typed members, pass negative ids to the superclass and reject
 * any other id. initIProperties must fill the shared Properties constants before lists are created
 * or content is set, because those calls pass the constants in.
 */
package com.valmeto.metadata.common.task.notification.email.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.task.notification.email.EmailAttachment;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;

import java.util.Collection;
import java.util.List;

/**
 * Email specific transport information
 */


public class EmailTransportInfoImpl
	extends com.valmeto.metadata.common.task.notification.impl.NotificationTransportInfoImpl
	implements com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
	{

	/**
	 * Each list field stays null until its getter first runs, and the matching has method reports
	 * false while it is null, without creating the list.
	 */
	protected IMFAbstractList<WorkflowUser> bccUserRecipients;
	protected IMFAbstractList<WorkflowUser> ccUserRecipients;
	protected IMFAbstractList<WorkflowUser> toUserRecipients;
	protected IMFAbstractList<EmailAttachment> attachments;
	protected IMFAbstractList<EmailContactDetails> bccEmailRecipients;
	protected IMFAbstractList<EmailContactDetails> ccEmailRecipients;
	/**
	 * Content is held by containment: setContent makes this object the content's container and
	 * clears that link on the content it replaces.
	 */
	protected EmailContent content;
	/**
	 * Subject is kept non-null. The constructor starts it as an empty string, and setSubject and
	 * iInverseSet turn null into an empty string. setSubject needs this, because it calls
	 * subject.equals before any other check.
	 */
	protected String subject;
	protected IMFAbstractList<EmailContactDetails> toEmailRecipients;

	/**
	 * Default constructor
	 */
	public EmailTransportInfoImpl() {
		super();
		// Must be set before any call to setSubject, since setSubject calls subject.equals and
		// would throw a NullPointerException on a null field.
		subject = "";
		assert iObjInfo != null;
		// Binds this instance to its metaclass; iGet, iSet, iHasItems and iInverseSet all check
		// incoming properties against the class set here.
		iSetIClass(EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass());
	}

	/**
	 * Checks if a list of users hidden as BCC recipients is not empty
	 *
	 * @return True if the list of users hidden as BCC recipients exists and is not empty; otherwise, false
	 */
	public boolean hasBccUserRecipients() {
		// The proxy guard lets the call go ahead if the object is not a proxy, if it is already
		// resolving, or if the resolve callback succeeds; otherwise it throws. Unlike the getter,
		// this check only reads the field, so asking creates no empty list.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (bccUserRecipients != null && bccUserRecipients.size()>0);
	}

	/**
	 * @return a list of users who are to receive the notification as recipients hidden on the BCC
	 */
	public List<WorkflowUser> getBccUserRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		// Lazy creation ties the new list to this owner and to the BCC_USER_RECIPIENTS property,
		// so that property must already be set by initIProperties. Later calls return the same
		// instance.
		if (bccUserRecipients == null) {
			bccUserRecipients = IListCreator.createBaseList(this, EmailTransportInfo.Properties.BCC_USER_RECIPIENTS, (IClass) null);
		}

		return bccUserRecipients;
	}

	private void setBccUserRecipients(List<WorkflowUser> value){
		// Replaces the contents in place instead of swapping the field, so references already
		// handed out by the getter see the new elements. Going through the getter also runs the
		// proxy guard and creates the list if needed.
		List<WorkflowUser> bccUserRecipients = getBccUserRecipients();
		bccUserRecipients.clear();
		bccUserRecipients.addAll(value);
	}

	/**
	 * Checks if a list of users sent the notification as CC recipients is not empty
	 *
	 * @return True if the list of users to receive the notification as CC recipients exists and is not empty; otherwise, false
	 */
	public boolean hasCcUserRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (ccUserRecipients != null && ccUserRecipients.size()>0);
	}

	/**
	 * @return a list of users who are to receive the notification as CC recipients
	 */
	public List<WorkflowUser> getCcUserRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		if (ccUserRecipients == null) {
			// Same lazy pattern as the BCC user list, keyed by CC_USER_RECIPIENTS; the list is
			// built once and then reused.
			ccUserRecipients = IListCreator.createBaseList(this, EmailTransportInfo.Properties.CC_USER_RECIPIENTS, (IClass) null);
		}

		return ccUserRecipients;
	}

	private void setCcUserRecipients(List<WorkflowUser> value){
		// Clears and refills the existing list in place, keeping one list instance for the
		// lifetime of this object.
		List<WorkflowUser> ccUserRecipients = getCcUserRecipients();
		ccUserRecipients.clear();
		ccUserRecipients.addAll(value);
	}

	/**
	 * Checks if a list of users who were sent the notification as To recipients is not empty
	 *
	 * @return True if the list of users to receive the notification as To recipients exists and is not empty; otherwise, false
	 */
	public boolean hasToUserRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (toUserRecipients != null && toUserRecipients.size()>0);
	}

	/**
	 * @return A list of users who are to receive the notification as To recipients
	 */
	public List<WorkflowUser> getToUserRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		if (toUserRecipients == null) {
			// Built on first access and bound to TO_USER_RECIPIENTS; hasToUserRecipients never
			// triggers this creation.
			toUserRecipients = IListCreator.createBaseList(this, EmailTransportInfo.Properties.TO_USER_RECIPIENTS, (IClass) null);
		}

		return toUserRecipients;
	}

	private void setToUserRecipients(List<WorkflowUser> value){
		List<WorkflowUser> toUserRecipients = getToUserRecipients();
		toUserRecipients.clear();
		toUserRecipients.addAll(value);
	}

	/**
	 * Checks if a list of attachments is not empty
	 *
	 * @return True if the list of attachments to be included with the notification exists and is not empty; otherwise, false
	 */
	public boolean hasAttachments() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (attachments != null && attachments.size()>0);
	}

	/**
	 * @return A list of attachments to be included with the notification
	 */
	public List<EmailAttachment> getAttachments() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		if (attachments == null) {
			// Attachments follow the same lazy pattern, bound to the ATTACHMENTS property.
			attachments = IListCreator.createBaseList(this, EmailTransportInfo.Properties.ATTACHMENTS, (IClass) null);
		}

		return attachments;
	}

	private void setAttachments(List<EmailAttachment> value){
		List<EmailAttachment> attachments = getAttachments();
		attachments.clear();
		attachments.addAll(value);
	}

	/**
	 * Checks if a list of email addresses hidden as BCC recipients is not empty
	 *
	 * @return True if the list of email addresses hidden as BCC recipients exists and is not empty; otherwise, false
	 */
	public boolean hasBccEmailRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (bccEmailRecipients != null && bccEmailRecipients.size()>0);
	}

	/**
	 * @return a list of email addresses who will be bcc'ed the notification
	 */
	public List<EmailContactDetails> getBccEmailRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		if (bccEmailRecipients == null) {
			// Contact-detail recipients use the same owner-bound list creation as the user lists,
			// keyed by BCC_EMAIL_RECIPIENTS.
			bccEmailRecipients = IListCreator.createBaseList(this, EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS, (IClass) null);
		}

		return bccEmailRecipients;
	}

	private void setBccEmailRecipients(List<EmailContactDetails> value){
		List<EmailContactDetails> bccEmailRecipients = getBccEmailRecipients();
		bccEmailRecipients.clear();
		bccEmailRecipients.addAll(value);
	}

	/**
	 * Checks if a list of email addresses who were sent the notification as CC recipients is not empty
	 *
	 * @return True if the list of email addresses to receive the notification as CC recipients exists and is not empty; otherwise, false
	 */
	public boolean hasCcEmailRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (ccEmailRecipients != null && ccEmailRecipients.size()>0);
	}

	/**
	 * @return a list of email addresses who will be cc'ed the notification
	 */
	public List<EmailContactDetails> getCcEmailRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		if (ccEmailRecipients == null) {
			// Created on first read and bound to CC_EMAIL_RECIPIENTS.
			ccEmailRecipients = IListCreator.createBaseList(this, EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS, (IClass) null);
		}

		return ccEmailRecipients;
	}

	private void setCcEmailRecipients(List<EmailContactDetails> value){
		List<EmailContactDetails> ccEmailRecipients = getCcEmailRecipients();
		ccEmailRecipients.clear();
		ccEmailRecipients.addAll(value);
	}

	/**
	 * @return The content of the notifications to be sent
	 */
	public EmailContent getContent() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		// Unlike the list getters, this returns null when no content has been set; nothing is
		// created lazily.
		return content;
	}

	/**
	 * @see #getContent()
	 *
	 * @param newContent The content of the notifications to be sent
	 */
	public void setContent(EmailContent newContent) {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		// if a delegated object is passed, store the non delegated object
		if(newContent!=null && newContent instanceof IDelegatedObject)
			newContent = (EmailContent)((IDelegatedObject)newContent).getDelegatee();

		// Setting the same object again returns early, with no container changes and no listener
		// event.
		if(content == newContent)
			return;

		if (newContent != null){
			// Detach the new object from its current container and make this object its container
			IObjectInternal newObjInternal = (IObjectInternal)newContent;
			// Content that has an aggregator cannot be moved into containment here; the call fails
			// before any link or field has changed.
			if (newObjInternal.iGetAggregator() != null) {
				throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
			}
			IReflectiveObject oldContainer = newObjInternal.iGetContainer();
			IProperty oldProperty = newObjInternal.iGetContainmentProperty();
			// Detaches the new content from its previous owner, so one object is never held as
			// content by two containers. The step is skipped when the old container is a proxy, so
			// that container's side of the link is left as it is.
			if (oldContainer != null && !oldContainer.iIsProxy())
			{
				// For a collection property the object is removed from the container's collection.
				// For a single-valued property, iInverseSet clears the owner's field directly. In
				// this class that is a plain field write that fires no listener and repeats no
				// container bookkeeping.
				if (oldProperty != null && oldProperty.isCollection())
				{
					Collection<?> containerCollection = (Collection<?>) oldContainer.iGet(oldProperty);
					containerCollection.remove(newObjInternal);
				}
				else
				{
					((IObjectInternal)oldContainer).iInverseSet(oldProperty, null);
				}
			}
			// Records the containment on the child: this object as container and CONTENT as the
			// property, which later detach code reads back as oldContainer and oldProperty.
			newObjInternal.iSetContainer(this);
			newObjInternal.iSetContainmentProperty(Properties.CONTENT);
		}
		// Releases the content being replaced after the new one is attached. The old object keeps
		// no stale back-link to this container, though it remains a valid object.
		if (content != null) {
			((IObjectInternal)content).iSetContainer(null);
			((IObjectInternal)content).iSetContainmentProperty(null);
		}
    // The previous value is kept so the listener receives both old and new; for example, replacing
    // content A with B reports A to B, and clearing it reports A to null.
    EmailContent oldVal = this.content;
		content = newContent;
		// The listener is notified only when the runtime says it is active, and only after the
		// field already holds the new value.
		if(IMFRuntime.getInstance().isListenerActive()){
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.CONTENT, oldVal, content);
		}
	}

	/**
	 * @return The subject of the notification to be sent
	 */
	public String getSubject() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return subject;
	}

	/**
	 * @see #getSubject()
	 *
	 * @param newSubject The subject of the notification to be sent
	 */
	public void setSubject(String newSubject) {
		// The equality check runs before the proxy guard, so setting the current subject on an
		// unresolved proxy returns quietly instead of throwing. Null is never equal, so with
		// subject "" a call with null goes on, stores "" again and still fires a change event from
		// "" to "".
		if (subject.equals(newSubject))
			return;
		
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

		String oldVal = subject;
		// Null is stored as an empty string, which keeps the field non-null for the equals check
		// on the next call.
		subject = (newSubject ==null)? "":newSubject;
		if(IMFRuntime.getInstance().isListenerActive()){
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.SUBJECT, oldVal, subject);
		}
	}

	/**
	 * Checks if a list of email addresses who were sent the notification as To recipients is not empty
	 *
	 * @return True if the list of email addresses to receive the notification as To recipients exists and is not empty; otherwise, false
	 */
	public boolean hasToEmailRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		return (toEmailRecipients != null && toEmailRecipients.size()>0);
	}

	/**
	 * @return A list of email addresses who are to receive the notification as To recipients
	 */
	public List<EmailContactDetails> getToEmailRecipients() {
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		if (toEmailRecipients == null) {
			// Created on first access and bound to TO_EMAIL_RECIPIENTS, the last of the seven
			// lazily built lists.
			toEmailRecipients = IListCreator.createBaseList(this, EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS, (IClass) null);
		}

		return toEmailRecipients;
	}

	private void setToEmailRecipients(List<EmailContactDetails> value){
		List<EmailContactDetails> toEmailRecipients = getToEmailRecipients();
		toEmailRecipients.clear();
		toEmailRecipients.addAll(value);
	}



	/**
	 * Generic read by property descriptor. The property must belong to this object's class,
	 * otherwise it throws before the id is read. A negative id goes to the superclass, and each
	 * known id is answered by the matching typed getter, so list properties are created on demand
	 * and the proxy guard applies.
	 */
	public Object iGet(IProperty iPropInfo) {
		if (!iGetIClass().containsIProperty(iPropInfo)){
			throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				iPropInfo.getName(), iGetIClass().getQualifiedName() );
		}
		int propID = ((IPropertyInternal)iPropInfo).getPropertyId();
		// Negative ids are handed to the superclass, so this switch only needs the ids listed in
		// EmailIPackageImpl for this class.
		if (propID < 0) return super.iGet(iPropInfo);

		switch(propID) {
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS:
			return getBccUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS:
			return getCcUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS:
			return getToUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS:
			return getAttachments();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS:
			return getBccEmailRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS:
			return getCcEmailRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CONTENT:
			return getContent();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__SUBJECT:
			return getSubject();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS:
			return getToEmailRecipients();

    // Reached only for a non-negative id that this class does not list, even though the class
    // check passed.
    default:
      throw new com.valmeto.core.exception.IllegalArgumentException(
                       ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                        iPropInfo.getName(), iGetIClass() );
		}
	}

	/**
	 * Same dispatch as iGet, but the encrypts flag only reaches the superclass; for this class's
	 * own properties it is ignored and the typed getters answer as usual.
	 */
	public Object iGet(IProperty iPropInfo, boolean encrypts) {
		if (!iGetIClass().containsIProperty(iPropInfo)){
			throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				iPropInfo.getName(), iGetIClass().getQualifiedName() );
		}
		int propID = ((IPropertyInternal)iPropInfo).getPropertyId();
		// Only the superclass receives the encrypts flag; the cases below drop it.
		if (propID < 0) return super.iGet(iPropInfo, encrypts);

		switch(propID) {
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS:
			return getBccUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS:
			return getCcUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS:
			return getToUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS:
			return getAttachments();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS:
			return getBccEmailRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS:
			return getCcEmailRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CONTENT:
			return getContent();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__SUBJECT:
			return getSubject();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS:
			return getToEmailRecipients();

    default:
      throw new com.valmeto.core.exception.IllegalArgumentException(
                       ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                        iPropInfo.getName(), iGetIClass() );
		}
	}

	/**
	 * Answers whether a collection property holds elements, through the has methods, so no list is
	 * created just to be checked. Here the proxy guard runs before the id is read, unlike in iGet
	 * and iSet.
	 */
	public boolean iHasItems(IProperty iPropInfo) {
		if (!iGetIClass().containsIProperty(iPropInfo)){
			throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				iPropInfo.getName(), iGetIClass().getQualifiedName() );
		}
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		int propID = ((IPropertyInternal)iPropInfo).getPropertyId();
		if (propID < 0) return super.iHasItems(iPropInfo);

		switch(propID) {
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS:
			return hasBccUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS:
			return hasCcUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS:
			return hasToUserRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS:
			return hasAttachments();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS:
			return hasBccEmailRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS:
			return hasCcEmailRecipients();
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS:
			return hasToEmailRecipients();

    // Content and subject are single-valued, so they fall through to this error along with unknown
    // ids.
    default:
      throw new com.valmeto.core.exception.IllegalArgumentException(
                       ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                        iPropInfo.getName(), iGetIClass() );
		}
	}

	/**
	 * Generic write by property descriptor. All seven list properties are rejected, because lists
	 * are changed through the list returned by the getter. Content and subject go through their
	 * setters, so container links and listener events are handled as usual.
	 */
	public void iSet(IProperty iPropInfo, Object iValue) {
		if (!iGetIClass().containsIProperty(iPropInfo)){
			throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				iPropInfo.getName(), iGetIClass().getQualifiedName() );
		}
		int propID = ((IPropertyInternal)iPropInfo).getPropertyId();
		if (propID < 0){ super.iSet(iPropInfo, iValue); return;}

		switch(propID) {
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CONTENT:
			// The cast throws ClassCastException if the value is not EmailContent; null is allowed
			// and clears the content.
			setContent((EmailContent) iValue);
			break;
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__SUBJECT:
			// A null value becomes an empty subject inside setSubject.
			setSubject((String) iValue);
			break;
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );

    default:
      throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                iPropInfo.getName(), iGetIClass());
		}
	}

	/**
	 * Same as the two-argument iSet. The encrypts flag only reaches the superclass and is not used
	 * for content or subject.
	 */
	public void iSet(IProperty iPropInfo, Object iValue, boolean encrypts) {
		if (!iGetIClass().containsIProperty(iPropInfo)){
			throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				iPropInfo.getName(), iGetIClass().getQualifiedName() );
		}
		int propID = ((IPropertyInternal)iPropInfo).getPropertyId();
		// Negative ids, together with the encrypts flag, are delegated to the superclass.
		if (propID < 0){ super.iSet(iPropInfo, iValue, encrypts); return;}

		switch(propID) {
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CONTENT:
			setContent((EmailContent) iValue);
			break;
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__SUBJECT:
			setSubject((String) iValue);
			break;
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );

    default:
      throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                iPropInfo.getName(), iGetIClass());
		}
	}

	/**
	 * Raw field write used by container bookkeeping, as in setContent when another object takes
	 * the content away. It skips the proxy guard, the container link updates and the change
	 * listener, so ordinary code should use iSet or the typed setters.
	 */
	public void iInverseSet(IProperty iPropInfo, Object iValue) {
		if (!iGetIClass().containsIProperty(iPropInfo)){
			throw new com.valmeto.core.exception.IllegalArgumentException(
                ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
				iPropInfo.getName(), iGetIClass().getQualifiedName() );
		}
		int propID = ((IPropertyInternal)iPropInfo).getPropertyId();
		if (propID < 0){ super.iInverseSet(iPropInfo, iValue); return;}

		switch(propID) {
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CONTENT:
			// Writes the field directly; the previous content's container link is not cleared
			// here, and no event is fired.
			content = (EmailContent) iValue;
			break;
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__SUBJECT:
			// Keeps the subject non-null, as setSubject does, because later setSubject calls
			// depend on it.
			subject = (iValue == null) ? "" : (String) iValue;
			break;
		case EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS:
			throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
			         iPropInfo.getName(), iGetIClass() );

    default:
      throw new com.valmeto.core.exception.IllegalArgumentException(
              ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
                iPropInfo.getName(), iGetIClass());
		}
	}

	/**
	 * Prints only the interface name and the identity hash code, so it reads no fields, passes no
	 * proxy guard and creates no lazy lists.
	 */
	public String toString(){
		StringBuilder str = new StringBuilder();
		str.append("com.valmeto.metadata.common.task.notification.email.EmailTransportInfo").append('[');
		str.append(this.hashCode());
		str.append(']');
		return str.toString();
	}

	/**
	 * Fills the shared Properties constants for this class. Each id constant is used as an index
	 * into the class's full property list, so the ids must match that list's order. Must run
	 * before any getter builds a list or setContent records its containment property, since both
	 * read these constants.
	 */
	public static void initIProperties() {
		EmailTransportInfo.Properties.BCC_USER_RECIPIENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_USER_RECIPIENTS);
		EmailTransportInfo.Properties.CC_USER_RECIPIENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_USER_RECIPIENTS);
		EmailTransportInfo.Properties.TO_USER_RECIPIENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_USER_RECIPIENTS);
		EmailTransportInfo.Properties.ATTACHMENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__ATTACHMENTS);
		EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__BCC_EMAIL_RECIPIENTS);
		EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CC_EMAIL_RECIPIENTS);
		EmailTransportInfo.Properties.CONTENT = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__CONTENT);
		EmailTransportInfo.Properties.SUBJECT = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__SUBJECT);
		EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_TRANSPORT_INFO__TO_EMAIL_RECIPIENTS);
	}

	/**
	 * Fixed serialization id for this class.
	 */
	private static final long serialVersionUID = -568916882180271374L;

}
