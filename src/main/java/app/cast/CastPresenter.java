/*
 * Operations a screen uses to drive casting of its current item.
 */
package app.cast;

public interface CastPresenter {
    boolean isConnected();

    void loadCurrentItem();

    void clear();
}
