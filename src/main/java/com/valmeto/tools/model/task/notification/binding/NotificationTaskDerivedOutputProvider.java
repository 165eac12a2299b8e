/*
 * Gives notification tasks a derived-output provider that supplies only a localized category label
 * and exposes no element tree: the children, parent and root queries all return null, and
 * hasChildren answers false, so any element passed in is treated as a bindable leaf.
 */
package com.valmeto.tools.model.task.notification.binding;

import com.valmeto.tools.model.common.io.impl.AbstractDerivedOutputProviderImpl;
import com.valmeto.tools.model.task.notification.Messages;

import java.util.List;

/**
 * Derived output provider for notification tasks
 * 
 */
public class NotificationTaskDerivedOutputProvider extends AbstractDerivedOutputProviderImpl {

    public NotificationTaskDerivedOutputProvider() {
        super();
    }

    @Override
    public String getCategoryName(Object element) {
        return Messages.NotificationTaskDerivedOutputProvider_NOTIFICATION_TASK_OUTPUT_TEXT;
    }

    @Override
    public List<Object> getChildren(Object element) {
        // Null is returned rather than an empty list, so callers must check for null before
        // iterating.
        return null;
    }

    public Object getParent(Object element) {
        return null;
    }

    @Override
    public List<Object> getRootElements(Object object) {
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        return false;
    }

    @Override
    public boolean isBindable(Object element) {
        // every element is bindable
        return true;
    }
}
