// Stand-in for the workflow designer: where a remote repository is, with the domain it belongs to.
package com.valmeto.tools.storage.remote;

import com.valmeto.tools.isp.Domain;

public class RemoteStorageLocation {

    private final Domain domain;

    public RemoteStorageLocation(Domain domain) {
        this.domain = domain;
    }

    public Domain getDomain() {
        return domain;
    }
}
