package app.config.model;

/**
 * Adds no fields or methods; only supplies a no-argument constructor.
 */
public final class StopPairDefaultG2 extends StopPairDefault{

    public StopPairDefaultG2() {
        // mask 3: both arguments take the base class's defaults
        super(null, null, 3, null);
    }
}
