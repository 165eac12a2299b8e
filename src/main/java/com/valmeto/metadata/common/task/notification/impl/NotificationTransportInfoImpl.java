package com.valmeto.metadata.common.task.notification.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;

/**
 * <!-- begin-user-doc -->
 * Abstract superclass of the notification transport info objects, such as EmailTransportInfo.
 * An application must not create such an object directly. Instead, use the concrete subclasses of this class.
 * <!-- end-user-doc -->
 */
public abstract class NotificationTransportInfoImpl 
	extends 	com.valmeto.imf.icore.impl.IObjectImpl
	implements 	
		com.valmeto.metadata.common.task.notification.NotificationTransportInfo 
{

	/**
	 * Internal ID.
	 */
	protected  Long iInternalId;

	/**
	 * <!-- begin-user-doc -->
	 * Returns the internal ID, or 0 if it is not set.
	 * <!-- end-user-doc -->
	 */
	public long iGetInternalId()
	{
		// An unset ID reads as 0, so this getter cannot tell an unset ID from one explicitly set
		// to 0.
		return (null != iInternalId ? iInternalId.longValue() : 0L);
	}


	/**
	 * <!-- begin-user-doc -->
	 * Sets the internal ID.
	 * <!-- end-user-doc -->
	 */
	public void iSetInternalId(long internalId)
	{
		// The checks run before the assignment, so if they throw, the previous ID is kept.
		performChecksBeforeSet(internalId);
		iInternalId = new Long(internalId);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Clears the internal ID.
	 * <!-- end-user-doc -->
	 */
	public void iResetInternalId()
	{
		// After a reset, iGetInternalId returns 0 again.
		iInternalId = null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns {@link #iObjInfo iObjInfo}.
	 * <!-- end-user-doc -->
	 */
	public IObjectInfo iGetIObjectInfo()
	{
		return iObjInfo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This class declares no own properties, so any property is rejected.
	 * <!-- end-user-doc -->
	 */
	public Object iGet(IProperty iProperty)
	{
		// first check that this property is applicable to this object
		if (! iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});

		// The switch has no cases, so every property that passes the containment check still
		// reaches the default and throws. Any property a subclass declares must be answered by
		// that subclass's own override.
		switch (((IPropertyInternal) iProperty).getPropertyId())
		{
			default:
				// This message receives the IClass object, whereas the containment check above
				// passes its qualified name.
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), this.iGetIClass()});
		}
	}


	/**
	 * Retrieves the value of the given {@link IProperty IProperty}. This class declares no own
	 * properties, so any property is rejected.
	 * 
	 * @param iProperty
	 * @param encrypted
	 * @return {@link Object Object}
	 */
	public Object iGet(IProperty iProperty, boolean encrypted)
	{
		// first check that this property is applicable to this object
		if (! iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});

		switch (((IPropertyInternal) iProperty).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), this.iGetIClass()});
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns <code>true</code> if the property is a collection property, and it contains any items.
	 * This class declares no collection properties, so any property is rejected.
	 * <!-- end-user-doc -->
	 */
	public boolean iHasItems(IProperty iProperty)
	{
		// first check that this property is applicable to this object
		if (! iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});

		// The proxy check comes after the containment check and before the switch. A property
		// outside the class therefore gets the argument error first, while an unresolved proxy
		// fails with UnresolvedProxyException. Callback resolution is attempted only when
		// resolution is not already in progress.
		if (iIsProxy() && ! isResolvingProxy() && ! resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		switch (((IPropertyInternal) iProperty).getPropertyId())
		{
			default:
				// No collection properties are declared, so every property gets the non-collection
				// message.
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), this.iGetIClass()});
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * This class declares no own properties, so any property is rejected.
	 * <!-- end-user-doc -->
	 */
	public void iSet(IProperty iProperty, Object newValue)
	{
		// first check that this property is applicable to this object
		if (! iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});

		// A property outside the class is reported with the retrieve message even though this is a
		// set; only the default case uses the set message.
		switch (((IPropertyInternal) iProperty).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), this.iGetIClass()});
		}
	}

	/**
	 * Sets the value of the provided {@link IProperty IProperty}. This class declares no own
	 * properties, so any property is rejected.
	 * 
	 * @param iProperty
	 * @param newValue
	 * @param encrypted
	 */
	public void iSet(IProperty iProperty, Object newValue, boolean encrypted)
	{
		// first check that this property is applicable to this object
		if (! iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});

		switch (((IPropertyInternal) iProperty).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), this.iGetIClass()});
		}
	}

	/**
	 * Used to update an inverse property.
	 * @param iProperty - property to update
	 * @param value - new value
	 */
	@Override
	public void iInverseSet(IProperty iProperty, Object value)
	{
		// first check that this property is applicable to this object
		if (! iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});

		// Inverse updates are rejected the same way, because no property here has an inverse.
		switch (((IPropertyInternal) iProperty).getPropertyId())
		{
			default:
				throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(), this.iGetIClass()});
		}
	}


	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		// This prints the interface name rather than the concrete subclass name, followed by the
		// hash code. The internal ID is not shown, so two objects with equal hash codes print
		// identically.
		sb.append("com.valmeto.metadata.common.task.notification.NotificationTransportInfo").append('[');
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}
} // NotificationTransportInfoImpl
