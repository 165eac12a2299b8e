/*
 * Creates one task-output seed container for the notification task package and registers this
 * class with the runtime seed registry when the class is first initialised. Static initialisers
 * run in the order they are written, so the outputs field is already set when register runs.
 */
package com.valmeto.common.task.notification.seed;

import com.valmeto.imf.annotations.seed.Seed;
import com.valmeto.imf.annotations.seed.SeedProvider;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.exception.SeedException;
import com.valmeto.metadata.common.binding.TaskOutputSeedContainer;

/**
 * Seed class for the task outputs of the package com.valmeto.metadata.common.task.notification
 *
 */
@SeedProvider()

public class NotificationTaskOutputSeed {

    private static final String SEED_IDENTITY = NotificationTaskOutputSeed.class.getName();
    @Seed
    public static TaskOutputSeedContainer outputs = createSeedContainer(SEED_IDENTITY);

    static
    {

        try {
            IMFRuntime.getInstance().getSeedRegistry().register(NotificationTaskOutputSeed.class);
        } catch (SeedException e) {
            // A registry failure aborts class initialisation, so every later use of this class
            // fails instead of working with an unregistered seed.
            throw new ExceptionInInitializerError(e);
        }

    }

    private NotificationTaskOutputSeed()
    {}

    public static TaskOutputSeedContainer createSeedContainer(String seedId)
    {
        TaskOutputSeedContainer seedContainer = (TaskOutputSeedContainer) TaskOutputSeedContainer.ICLASS.create();
        IObjectInfo objInfo = IMFRuntime.getInstance().getIObjectInfo(seedContainer);
        // The identity is the seed id plus a fixed suffix; for the shared field it becomes this
        // class's fully qualified name followed by .seedContainer.
        objInfo.setIdentityString(seedId+".seedContainer");
        return seedContainer;
    }
}
