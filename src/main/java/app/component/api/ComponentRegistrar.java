/*
 * Declares no methods, so implementing it requires no code at all.
 */
package app.component.api;

public interface ComponentRegistrar {
}
