package app.component.registry;

/** A component registered with a container; {@link ComponentSet} joins them into its key. */
public interface Component {
}
