package app.component.registry;

/** Shared provider handed to every {@link ComponentSet}. */
public final class ComponentDelegate {
    private static final ComponentDelegate instance = new ComponentDelegate();

    public static ComponentDelegate getInstance() {
        return instance;
    }
}
