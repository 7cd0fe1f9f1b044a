package app.services;

/**
 * Service registry that AppInitializer hands to the native side through IocContainerIntf.setUp.
 * No Java caller uses a member of it, so it declares none.
 */
public class ServiceRegistry {
}
