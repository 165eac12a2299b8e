package com.valmeto.metadata.common.task.notification.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.binding.impl.BaseTaskOutputImpl;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.NotificationTaskOutput;

/**
 *	Task output of a notification task.
 */
public class NotificationTaskOutputImpl extends BaseTaskOutputImpl implements NotificationTaskOutput {

	private static final long serialVersionUID = -5137406334311005979L;

	/**
	 * Default no-args constructor.
	 */
	public NotificationTaskOutputImpl()
	{
		// The assert only runs with assertions enabled; it expects iObjInfo to be set before this
		// constructor body runs.
		assert (iObjInfo != null);
	    iSetIClass(NotificationIPackage.I_INSTANCE.getNotificationTaskOutputIClass());
	}

	/**
	 * Creates a proxy for the given identity.
	 * @param identity obj identifier
	 */
	public NotificationTaskOutputImpl(IIdentity identity)
	{
		assert (iObjInfo != null);
	    // A proxy holds only its identity until it is resolved; the type is set the same way as in
	    // the no-args constructor.
	    iIsProxy = true;
	    iIdentity = identity;
	    iSetIClass(NotificationIPackage.I_INSTANCE.getNotificationTaskOutputIClass());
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
		if (!iGetIClass().containsIProperty(iProperty))
			throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass().getQualifiedName());

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		// The class defines no properties, so every valid id should fall below the count. The
		// switch keeps only a default for ids that pass containsIProperty but are not below it.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT) return super.iGet(iProperty);
		switch (propertyId)
	    {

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
		// The encrypted flag is passed straight to the superclass.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT) return super.iGet(iProperty, encrypted);
		switch (propertyId)
	    {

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

		// Unlike iGet and iSet here, this checks the proxy before delegating, so an unresolved
		// proxy throws even for inherited properties.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
			throw new UnresolvedProxyException( ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT );

		int propertyId = ((IPropertyInternal) iProperty).getPropertyId();
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT) return super.iHasItems(iProperty);
		switch (propertyId)
	    {
			default:
				// Any id at or above the count is treated as a property with no collection to
				// check.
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
		// Every settable property is inherited, so the switch has only the rejecting default.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT) super.iSet(iProperty, newValue);
		else
		{
			switch (propertyId)
		    {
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
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT) super.iSet(iProperty, newValue, encrypted);
		else
		{
			switch (propertyId)
		    {
				default:
					throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(), iGetIClass());
			}
		}
	}

    /**
     * Internal invocation of "set" for a particular property.
     * Only properties inherited from the base task output can be set.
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

		// Inverse sets go only to the superclass; any id at or above the count throws.
		if (propertyId < NotificationIPackageImpl.NOTIFICATION_TASK_OUTPUT_FEATURE_COUNT) super.iInverseSet(iProperty, newValue);
		else
		{
			switch (propertyId)
		    {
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

        // Uses the hash code rather than property values, so no getter or proxy check is involved.
        sb.append( "com.valmeto.metadata.common.task.notification.NotificationTaskOutput" )
          .append( '[' )
          .append( hashCode() )
          .append( ']' );

        return sb.toString();
    }

}
