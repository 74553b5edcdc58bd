package app.component.registry;

/** A component registered with a resolver; {@link ComponentSet} joins them into its key. */
public interface Component {
}
