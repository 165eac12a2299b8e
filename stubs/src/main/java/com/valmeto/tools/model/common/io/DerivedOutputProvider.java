// Stand-in for the workflow designer: the provider of the outputs that a kind of task derives, as shown in the designer.
package com.valmeto.tools.model.common.io;

import java.util.List;

public interface DerivedOutputProvider {

    String getCategoryName(Object element);

    List<Object> getChildren(Object element);

    List<Object> getRootElements(Object object);

    boolean hasChildren(Object element);

    boolean isBindable(Object element);
}
