package app.component.registry;

import app.component.api.ComponentRegistrar;

/** What the factory gives back for the registered components. */
public interface ComponentInfo extends ComponentRegistrar {
}
