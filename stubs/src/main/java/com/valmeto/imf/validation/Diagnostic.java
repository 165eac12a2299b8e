// Stand-in for the IMF framework: the report of a broken rule.
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports one broken rule; addFailureObject merges properties into an object already present and
 * keeps objects in first-added order.
 */
public class Diagnostic {

    private Object rootObject;
    private String constraintId;
    private final Map<Object, List<IProperty>> failureObjects = new LinkedHashMap<>();
    private final List<String> errorMessages = new ArrayList<>();

    public Object getRootObject() {
        return rootObject;
    }

    public void setRootObject(Object rootObject) {
        this.rootObject = rootObject;
    }

    /** The failed properties of each object. */
    public Map<Object, List<IProperty>> getFailureObjects() {
        return failureObjects;
    }

    public void addFailureObject(Object object, List<IProperty> failedProperties) {
        failureObjects.computeIfAbsent(object, o -> new ArrayList<>()).addAll(failedProperties);
    }

    public String getConstraintId() {
        return constraintId;
    }

    public void setConstraintId(String constraintId) {
        this.constraintId = constraintId;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public void addErrorMessage(String message) {
        errorMessages.add(message);
    }
}
