package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Rong Cloud IMKit's RongExtensionManager: keeps the extension modules the app
 * registers, the default module first.
 */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }
}
