package io.rong.imkit.plugin;

/** Stand-in for RongCloud IMKit's IPluginModule (plain stand-in for the IM service): an item of the conversation's extension bar (none exist here). */
public interface IPluginModule {
}
