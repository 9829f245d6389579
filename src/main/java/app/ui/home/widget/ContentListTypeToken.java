/*
 * Captures the generic List of ContentListItem type so Gson can deserialize JSON arrays into it.
 */
package app.ui.home.widget;

import com.veltevia.mirevio.view.model.ContentListItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ContentListTypeToken extends TypeToken<List<? extends ContentListItem>> {
}
