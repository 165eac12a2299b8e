// Stand-in for the workflow designer: the storage of a repository that is connected to a domain.
package com.valmeto.tools.storage.remote;

public class RemoteStorage {

    private final RemoteStorageLocation storageLocation;

    public RemoteStorage(RemoteStorageLocation storageLocation) {
        this.storageLocation = storageLocation;
    }

    public RemoteStorageLocation getStorageLocation() {
        return storageLocation;
    }
}
