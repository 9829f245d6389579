/*
 * Answers two genre questions about content models: whether embedded content carries a genre whose
 * slug is "kids", and whether a details response lists no genres.
 */
package app.abtesting;

import com.veltevia.mirevio.view.model.GenreItem;
import com.veltevia.mirevio.view.model.VideoDetailsResponse;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Embedded;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Genre;

import java.util.List;

public class GenreUtils {
    /**
     * Any null along the embedded, content, genre-list or slug path gives false. The slug match
     * ignores case and returns at the first hit.
     */
    public static boolean isKidsContent(Embedded embedded) {
        if(embedded == null) return false;
        Content content = embedded.getContent();
        if(content == null) return false;
        List<Genre> genre = content.getGenre();
        if(genre != null && genre.size() > 0) {
            for(Genre gen : genre) {
                String slug = gen.getSlug();
                if(slug != null && slug.equalsIgnoreCase("kids")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null response gives false, while a null or empty genre list gives true.
     */
    public static boolean hasNoGenre(VideoDetailsResponse videoDetailsResponse) {
        if(videoDetailsResponse == null) return false;
        List<GenreItem> genres = videoDetailsResponse.getGenre();
        if(genres != null && genres.size() > 0) return false;
        return true;
    }
}
