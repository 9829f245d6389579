/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.home.contract2;

public interface ViewMarker {
}
