/*
 * Builds a ComponentSet whose key is the given components joined as text, kept alongside the
 * provider it was given.
 */
package app.component.registry;

import java.util.Iterator;
import java.util.Set;

public class ComponentSet implements ComponentInfo {
    public final String key;
    public final ComponentDelegate provider;

    // Joins the entries as "component/binding", separated by spaces.
    public static String joinComponents(Set<Component> set) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each element is cast to ComponentEntry, so every element must be of that type; an empty
        // set yields an empty key.
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            ComponentEntry c = (ComponentEntry) iterator.next();
            stringBuilder.append(c.component);
            stringBuilder.append('/');
            stringBuilder.append(c.binding);
            // A space goes only between entries, e.g. a/x and b/y give "a/x b/y" with no trailing
            // space.
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public ComponentSet(Set<Component> components, ComponentDelegate provider) {
        this.key = joinComponents(components);
        this.provider = provider;
    }
}
