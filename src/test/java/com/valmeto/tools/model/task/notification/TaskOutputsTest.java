/*
 * Checks the output side of notification tasks. The seed registry returns
 * NotificationTaskOutputSeed's static outputs container under the seed class name plus
 * .seedContainer. A task's adapter offers exactly one derived output provider, for the
 * notification task category. createTaskOutputImpl builds an output whose driver is the given
 * transport and attaches it to the task's OUTPUTS.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.common.task.notification.seed.NotificationTaskOutputSeed;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.BaseTaskOutput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.TaskOutputSeedContainer;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.tools.model.common.io.DerivedOutputProvider;
import com.valmeto.tools.model.task.notification.binding.NotificationTaskDerivedOutputProvider;
import com.valmeto.tools.model.task.notification.impl.SemanticNotificationTaskImpl;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The task output seed, the task outputs and the derived output provider of notification tasks. */
class TaskOutputsTest extends HostTestBase {

    @Test
    void providesTheOutputSeedOutputsAndDerivedOutputProvider() {
        Object seed = IMFRuntime.getInstance().getSeedRegistry()
                .getSeed(NotificationTaskOutputSeed.class.getName() + ".seedContainer");
        assertTrue(seed instanceof TaskOutputSeedContainer);
        // The registry hands out the same object as the static field, not a copy.
        assertSame(NotificationTaskOutputSeed.outputs, seed);

        WorkflowFixture f = new WorkflowFixture();
        List<DerivedOutputProvider> providers = f.semanticTask.getDerivedOutputProviders();
        assertEquals(1, providers.size());
        DerivedOutputProvider provider = providers.get(0);
        assertTrue(provider instanceof NotificationTaskDerivedOutputProvider);
        // The category name is a fixed text, and the provider reports the fixture's task as
        // bindable.
        assertEquals("Notification Task Outputs", provider.getCategoryName(f.task));
        assertTrue(provider.isBindable(f.task));

        // createTaskOutputImpl lives on the implementation class, hence the cast. The driver is
        // read as a raw property through iGet.
        TaskOutput output = ((SemanticNotificationTaskImpl) f.semanticTask).createTaskOutputImpl(f.info);
        assertSame(f.info, ((IObjectImpl) output).iGet(BaseTaskOutput.Properties.DRIVER));
        // OUTPUTS then holds exactly this output, so the one call both builds the output and
        // attaches it to the task.
        assertEquals(List.of(output), ((IObjectImpl) f.task).iGet(NotificationTask.Properties.OUTPUTS));
    }
}
