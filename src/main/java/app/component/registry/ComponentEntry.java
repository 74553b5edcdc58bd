package app.component.registry;

/** A component name with its binding, written into the key as "component/binding". */
public class ComponentEntry implements Component {
    public final String component;
    public final String binding;

    public ComponentEntry(String component, String binding) {
        this.component = component;
        this.binding = binding;
    }
}
