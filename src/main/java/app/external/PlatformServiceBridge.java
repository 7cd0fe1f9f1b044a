package app.external;

/**
 * Platform service bridge that AppInitializer hands to the native side through
 * IocContainerIntf.setUp. No Java caller uses a member of it, so it declares none.
 */
public class PlatformServiceBridge {
}
