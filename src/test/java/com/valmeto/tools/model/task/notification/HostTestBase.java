package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.IMFRuntime;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/** Starts the module as the host does, and leaves the runtime without listener or proxy resolver after each test. */
abstract class HostTestBase {

    /**
     * Started once for each test class, before any test, so the metamodels are registered.
     */
    @BeforeAll
    static void startModule() {
        NotificationTaskPlugin.start();
    }

    @AfterEach
    void resetRuntime() {
        // The runtime is a singleton, so a listener or resolver set by one test would otherwise
        // reach the next.
        IMFRuntime.getInstance().setObjectChangeListener(null);
        IMFRuntime.getInstance().setProxyResolver(null);
    }
}
