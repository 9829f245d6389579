package app.config.model;

/**
 * Adds no fields or methods beyond a no-argument constructor.
 */
public final class StopPairDefaultH extends StopPairDefault{

    public StopPairDefaultH() {
        // mask 3: both arguments take the base class's defaults
        super(null, null, 3, null);
    }
}
