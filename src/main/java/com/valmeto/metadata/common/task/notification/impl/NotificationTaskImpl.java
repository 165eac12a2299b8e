package com.valmeto.metadata.common.task.notification.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.task.impl.AbstractTaskImpl;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;

import java.util.List;

/**
 * Model object for a notification task: a sender string plus lazily created recipient and
 * transport lists. Generic property access dispatches by property id, and ids below
 * NOTIFICATION_TASK__SENDER go to AbstractTaskImpl.
 */
public class NotificationTaskImpl extends AbstractTaskImpl implements NotificationTask {

	private static final long serialVersionUID = 8023229733511681323L;

	/**
	 * Helper method to initialize static IProperty fields.
	 * The IClass of NotificationTask must be initialized before this method is called.
	 */
	public static void initIProperties()
	{
		// Each lookup indexes getAllProperties(true) by property id, so the id constants must
		// equal the property's position in that list, inherited properties included.
		Properties.SENDER = NotificationIPackage.I_INSTANCE.getNotificationTaskIClass().getAllProperties(true).get(NotificationIPackageImpl.NOTIFICATION_TASK__SENDER);

		Properties.RECIPIENTS = NotificationIPackage.I_INSTANCE.getNotificationTaskIClass().getAllProperties(true).get(NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS);

		Properties.TRANSPORTS = NotificationIPackage.I_INSTANCE.getNotificationTaskIClass().getAllProperties(true).get(NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS);

	}

	/**
	 * Default no-args constructor.
	 */
	public NotificationTaskImpl()
	{
		// The assert only runs with assertions enabled; it expects iObjInfo to be set before this
		// constructor body runs.
		assert (iObjInfo != null);
	    iSetIClass(NotificationIPackage.I_INSTANCE.getNotificationTaskIClass());
	}

	/**
	 * Creates a proxy for the given identity.
	 * @param identity obj identifier
	 */
	public NotificationTaskImpl(IIdentity identity)
	{
		assert (iObjInfo != null);
	    // A proxy holds only its identity; from here on the getters and setters try to resolve it
	    // before any field is read or written.
	    iIsProxy = true;
	    iIdentity = identity;
	    iSetIClass(NotificationIPackage.I_INSTANCE.getNotificationTaskIClass());
	}

	/** Sender for this notification */
	protected java.lang.String sender="";

	/** The set of Recipients to send the notification to */
	protected IMFAbstractList<WorkflowUser> recipients;

	/** Transport modes supported for this notification */
	protected IMFAbstractList<NotificationTransportInfo> transports;


    /**
     *
     * @return java.lang.String
     */
    @Override
    public java.lang.String getSender()
    {
        // An unresolved proxy throws, unless resolution is already in progress or the callback
        // resolves it now.
        if( iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback() )
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

        return sender;
    }

    /**
     *
     * @param value java.lang.String
     */
    @Override
    public void setSender(java.lang.String value)
    {
        // This runs before the proxy check, so on a proxy, setting the current value returns
        // without resolving. A null value is never equal here, so it goes on and is stored as "".
        if (sender.equals(value))
            return;

        if( iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback() )
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

        // The old value is captured before the assignment so that the change event can report both
        // values.
        java.lang.String oldVal = sender;

        if (value == null)
			sender = "";
        else
			sender = value;

        // The event carries the stored value, so a null argument is reported as "".
        if(IMFRuntime.getInstance().isListenerActive())
            IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.SENDER, oldVal, sender);
    }

    /**
     * @return boolean indicating whether there are any Recipients to send the notification to
     */
     @Override
     public boolean hasRecipients()
     {
        if( iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback() )
            throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );

        // Unlike getRecipients, this never creates the list; a list that was never created and an
        // empty one both give false.
        return null != recipients && recipients.size() > 0;
     }

    /**
     * @return The set of Recipients to send the notification to
     */
    @Override
    public List<WorkflowUser> getRecipients()
    {
        if( iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback() )
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

        // The list is created on first access and bound to this object and RECIPIENTS. Callers get
        // the live list and change it in place.
        if(recipients == null)
            recipients = IListCreator.createBaseList(this, NotificationTask.Properties.RECIPIENTS, (IClass)null );

        return recipients;
    }

    /**
     * Utility to set all recipients to a set of values
     * NOTE: this method is not part of the public interface
     * @param objList
     */
    @SuppressWarnings("unused")
   	private void setRecipients(List<WorkflowUser> objList) {
   		// This creates the list if needed and runs the proxy check before clear. Passing this
   		// object's own recipients list leaves it empty, because clear runs before addAll.
   		getRecipients();
	   	recipients.clear();
	   	recipients.addAll( objList );
   	}

    /**
     * @return boolean indicating whether any transport mechanisms are specified
     */
     @Override
     public boolean hasTransports()
     {
        if( iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback() )
            throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );

        // Like hasRecipients, this reads the field without creating the list.
        return null != transports && transports.size() > 0;
     }

    /**
     * @return Collection of transport methods to use when sending the notification
     */
    @Override
    public List<NotificationTransportInfo> getTransports()
    {
        if( iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback() )
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);

        if(transports == null)
            transports = IListCreator.createBaseList(this, NotificationTask.Properties.TRANSPORTS, (IClass)null );

        return transports;
    }

    /**
     * Utility to set all transports to a set of values
     * NOTE: this method is not part of the public interface
     * @param objList
     */
    @SuppressWarnings("unused")
   	private void setTransports(List<NotificationTransportInfo> objList) {
   		// Same rule as setRecipients: the list is cleared first, so passing the live transports
   		// list empties it.
   		getTransports();
	   	transports.clear();
	   	transports.addAll( objList );
   	}

    //
    // IObjectP methods
    //

	/**
	 * Gets the value for the requested IProperty.
	 * @param iProperty IProperty
	 * @return Object value
	 */
	@Override
	public Object iGet(IProperty iProperty)
	{
		// Unknown properties are rejected here, before the cast to IPropertyInternal.
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		// Ids below SENDER belong to inherited properties. This relies on SENDER being the lowest
		// id of this class, with RECIPIENTS and TRANSPORTS above it.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK__SENDER) return super.iGet(iProperty);
		switch (propertyId)
	    {
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__SENDER:
				return getSender();
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS:
				return getRecipients();
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS:
				return getTransports();

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
		}
	}

	/**
	 * Gets the value for the requested IProperty.
	 * @param iProperty IProperty
	 * @param encrypted Whether or not the property is encrypted
	 * @return Object value
	 */
	@Override
	public Object iGet(IProperty iProperty, boolean encrypted)
	{
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		// The encrypted flag is passed only to the superclass; this class's own properties ignore
		// it.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK__SENDER) return super.iGet(iProperty, encrypted);
		switch (propertyId)
	    {
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__SENDER:
				return getSender();
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS:
				return getRecipients();
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS:
				return getTransports();

			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
		}
	}

	/**
	 * Specifies whether the requested collection property has any items.
	 * @param iProperty The IProperty
	 * @return boolean
	 */
	@Override
	public boolean iHasItems(IProperty iProperty)
	{
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		// Proxy check before dispatch; hasRecipients and hasTransports check again themselves.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		// SENDER is not a collection, so it reaches default and throws the hasItems error.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK__SENDER) return super.iHasItems(iProperty);
		switch (propertyId)
	    {
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS:
				return hasRecipients( );
	    	case NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS:
				return hasTransports( );
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
		}
	}

	/**
	 * Sets the value for the requested IProperty.
	 * @param iProperty IProperty
	 * @param newValue SET value
	 */
	@Override
	public void iSet(IProperty iProperty, Object newValue)
	{
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK__SENDER) super.iSet(iProperty, newValue);
		else
		{
			switch (propertyId)
		    {
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__SENDER:
					// A non-String value throws ClassCastException, and null is stored as "". A
					// change event fires only when the value differs.
					setSender( (java.lang.String) newValue );
					break;
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS:
					// Collections cannot be replaced through iSet; callers change the list
					// returned by getRecipients or getTransports instead.
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(), iGetIClass());
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(), iGetIClass());
				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
			}
		}
	}

	/**
	 * Sets the value for a property with the option of specifying the encryption
	 * of the value of the property
	 * @param iProperty The IProperty to be set
	 * @param newValue New value
	 * @param encrypted Whether or not the property is encrypted
	 */
	@Override
	public void iSet(IProperty iProperty, Object newValue, boolean encrypted)
	{
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK__SENDER) super.iSet(iProperty, newValue, encrypted);
		else
		{
			switch (propertyId)
		    {
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__SENDER:
					// The encrypted flag has no effect on sender.
					setSender( (java.lang.String)newValue );
					break;
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(), iGetIClass());
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(), iGetIClass());
				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
			}
		}
	}

    /**
     * Internal invocation of "set" for a particular property.
     * Unlike iSet, this assigns the field directly without triggering change events.
     *
     * @param iProperty The property to set.
     * @param newValue New value.
     */
    @Override
    public void iInverseSet(IProperty iProperty, Object newValue)
    {
    	if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();

		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK__SENDER) super.iInverseSet(iProperty, newValue);
		else
		{
			switch (propertyId)
		    {
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__SENDER:
					// This writes the field directly: no proxy check, no equality shortcut and no
					// change event. Null still becomes "".
					sender = (newValue == null) ? "" : (java.lang.String) newValue;
					break;
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__RECIPIENTS:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(), iGetIClass());
		    	case NotificationIPackageImpl.NOTIFICATION_TASK__TRANSPORTS:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, iProperty.getName(), iGetIClass());
				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
			}
		}

    }

    /**
	 * Returns the interface name followed by the hash code in brackets.
	 */
    @Override
	public String toString()
    {
        StringBuilder sb = new StringBuilder();

        // This reads neither sender nor the lists, so it never goes through the proxy guard in the
        // getters.
        sb.append( "com.valmeto.metadata.common.task.notification.NotificationTask" )
          .append( '[' )
          .append( hashCode() )
          .append( ']' );

        return sb.toString();
    }

}
