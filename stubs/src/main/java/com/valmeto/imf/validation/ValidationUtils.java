// Stand-in for the IMF framework: helpers of the validation messages.
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;

public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * The value of the object's property "name", else the object's text.
     */
    public static String getName(Object object) {
        for (IProperty property : ObjectUtils.getMetaClass(object).getAllProperties()) {
            if ("name".equals(property.getName())) {
                return (String) ObjectUtils.getPropertyValue(object, property);
            }
        }
        return String.valueOf(object);
    }
}
