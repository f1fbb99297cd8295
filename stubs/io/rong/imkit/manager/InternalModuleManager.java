package io.rong.imkit.manager;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Rong Cloud IMKit's InternalModuleManager. The call and location modules that
 * would add plugins are not here, so there are none.
 */
public class InternalModuleManager {
    private static final InternalModuleManager INSTANCE = new InternalModuleManager();

    public static InternalModuleManager getInstance() {
        return INSTANCE;
    }

    public List<IPluginModule> getExternalPlugins(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
