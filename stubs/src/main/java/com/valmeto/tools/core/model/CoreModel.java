// Stand-in for the workflow designer: the repository that holds the model objects being edited.
package com.valmeto.tools.core.model;

import com.valmeto.tools.storage.remote.RemoteStorage;

public class CoreModel {

    /** Where the repository keeps its objects. */
    public static class Storage {

        private final RemoteStorage remoteStorage;

        Storage(RemoteStorage remoteStorage) {
            this.remoteStorage = remoteStorage;
        }

        /**
         * The storage seen as the given type: its remote storage if it has one, else null.
         */
        public Object getAdapter(Object model, Class<?> adapterType) {
            return adapterType.isInstance(remoteStorage) ? remoteStorage : null;
        }
    }

    private final Storage activeStorage;

    /**
     * @param remoteStorage the storage of a repository connected to a domain, or null for a local repository
     */
    public CoreModel(RemoteStorage remoteStorage) {
        activeStorage = new Storage(remoteStorage);
    }

    public Storage getActiveStorage() {
        return activeStorage;
    }
}
