package io.rong.imkit.manager;

/** Stand-in for RongCloud IMKit's AudioStateMessage (plain stand-in for the IM service): a message of the voice input's state machine (the code only names the type). */
public class AudioStateMessage {
}
