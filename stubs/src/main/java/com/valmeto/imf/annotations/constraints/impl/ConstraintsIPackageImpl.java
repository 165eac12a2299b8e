// Stand-in for the IMF framework: the package of the constraint annotations Length and Persistence.
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.impl.IClassImpl;
import com.valmeto.imf.icore.impl.IDatatypeImpl;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;

public class ConstraintsIPackageImpl extends SimpleIPackageImpl implements ConstraintsIPackage {

    private static final IDatatype LENGTH_TYPE = new IDatatypeImpl(3, "LengthType");

    private final IClass lengthIClass = defineClass("Length", null, false, false, null);
    private final IClass persistenceIClass = defineClass("Persistence", null, false, false, null);

    public ConstraintsIPackageImpl() {
        super("com.valmeto.imf.annotations.constraints");
        defineProperty(lengthIClass, "lengthType", LENGTH_TYPE, 1, false);
        defineProperty(lengthIClass, "max", INTEGER, 1, false);
        defineProperty(lengthIClass, "min", INTEGER, 1, false);
        defineProperty(persistenceIClass, "size", INTEGER, 1, false);
        ((IClassImpl) lengthIClass).setAnnotationClass(true);
        ((IClassImpl) persistenceIClass).setAnnotationClass(true);
    }

    public IClass getLengthIClass() {
        return lengthIClass;
    }

    public IClass getPersistenceIClass() {
        return persistenceIClass;
    }
}
