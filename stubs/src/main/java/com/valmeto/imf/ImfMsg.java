// Stand-in for the IMF framework: the framework's message texts.
package com.valmeto.imf;

import com.valmeto.messages.InfaMessageEnum;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Messages of the IMF runtime, formatted with {@link MessageFormat}.
 */
public enum ImfMsg implements InfaMessageEnum {
    CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT("An aggregated object cannot be moved to a containment."),
    COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class("Could not retrieve the property {0} for the class {1}."),
    COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class("Could not set the collection {0} of the class {1}."),
    COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class("Could not set the property {0} for the class {1}."),
    GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT("Getters and setters are not permitted on an unresolved proxy object."),
    ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class(
            "hasItems was called on the property {0} of the class {1}, which is not a collection."),
    NULL_IDENTITY_FOR_PROXY_OBJECT("A proxy object needs an identity."),
    PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS("A proxy object cannot be created for a {0} class."),
    THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package("The class {0} does not belong to the package {1}."),
    THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER("The class {0} is not a valid classifier."),
    THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER("The datatype {0} is not a valid classifier.");

    private final String text;

    ImfMsg(String text) {
        this.text = text;
    }

    public String getMsgCode() {
        return name();
    }

    public String getText(Locale locale, Object... args) {
        return new MessageFormat(text, locale).format(args == null ? new Object[0] : args);
    }

    public static String getText(ImfMsg msg, Object... args) {
        return msg.getText(Locale.getDefault(), args);
    }
}
