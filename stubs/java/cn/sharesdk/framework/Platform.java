package cn.sharesdk.framework;

/** Stand-in for ShareSDK's Platform: a plain stand-in for a share service; no platform exists here. */
public abstract class Platform {
}
