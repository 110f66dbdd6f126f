/*
 * Replaces the chat input extension panel of the io.rong IM kit with one that has no plugin items,
 * by overriding how DefaultExtensionModule supplies them.
 */
package com.core.sxtx.zsw.common.widget;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SimpleExtensionModule extends DefaultExtensionModule {

    /**
     * 获取展开底栏 menu 扩展功能项
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Builds a new empty list on each call, whatever the conversation type.
        List<IPluginModule> pluginModules = new ArrayList<>();
        return pluginModules;
    }


}
