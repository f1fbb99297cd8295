/*
 * Supplies the plugin list for the chat input extension bar, built fresh on each call instead of
 * taken from the parent's list. The order is the image picker, then Rong's registered external
 * plugins (private chats only), then the custom file plugin and speech recognition. Group and
 * other chats therefore get three plugins.
 */
package com.lorvario.dcloudnx.im.rong;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.manager.InternalModuleManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.recognizer.RecognizePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话扩展栏插件：图片、私聊时的外部插件、自定义文件插件 {@link CustomFilePlugin} 与语音识别插件。
 */
public class CustomExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            pluginModules.addAll(InternalModuleManager.getInstance().getExternalPlugins(conversationType));
        }
        pluginModules.add(new CustomFilePlugin());
        pluginModules.add(new RecognizePlugin());
        return pluginModules;
    }
}
