package app.config.model;

/**
 * Adds no fields or methods; only supplies a no-argument constructor.
 */
public final class StopPairDefaultE extends StopPairDefault{

    public StopPairDefaultE() {
        // mask 3: both arguments take the base class's defaults
        super(null, null, 3, null);
    }
}
