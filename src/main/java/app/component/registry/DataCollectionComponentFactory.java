package app.component.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/** Creates a {@link ComponentSet} from all registered {@link Component}s. */
public final class DataCollectionComponentFactory implements ComponentFactory {

  /**
   * Shared instance, since the factory keeps no state.
   */
  public static final DataCollectionComponentFactory INSTANCE = new DataCollectionComponentFactory();

  @Override
  public Object create(ComponentContainer container) {
    // Collects every Component registered with the container.
    Set<Component> components =
        container.setOf(Component.class);
    ComponentDelegate provider = ComponentDelegate.getInstance();
    // The set's key is fixed from these components here.
    return new ComponentSet(components, provider);
  }
}
