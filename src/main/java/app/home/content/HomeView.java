/*
 * Declares the view side of content selection: showContents and showError answer loadContents,
 * while showSaveSuccess and showSaveError answer saveUserPref.
 */
package app.home.content;

import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface HomeView extends BaseView {

    void showContents(@NotNull List<? extends ContentsItem> items);

    void showError(String message);

    void showSaveSuccess();

    void showSaveError(String message);
}
