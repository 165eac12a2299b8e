// Stand-in for the IMF framework: the runtime information kept on each model object.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IObjectInfo;

public class IObjectInfoImpl implements IObjectInfo {

    private String identityString;
    private boolean isNew;
    private boolean deleted;
    private boolean dirty;

    public void setIdentityString(String identityString) {
        this.identityString = identityString;
    }

    public String getIdentityString() {
        return identityString;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
