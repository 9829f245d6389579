/*
 * Static helpers that turn a Content's starring, cast-and-crew and genre lists into
 * comma-separated display strings. They differ in separators and in what they return for missing
 * data: null for no starring list, an empty string for no directors, and null for a null or empty
 * genre list.
 */
package app.videodetails.format;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Artist;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;

import app.session.SplashContract;
import h.d.b.n.presenter.BasePresenterImpl;

import java.util.List;

public class ContentFormatter extends BasePresenterImpl implements SplashContract {

    /**
     * Joins the non-null default names of every artist in every starring group with ", ", then
     * cuts the trailing separator; e.g. "A" and "B" build "A, B, ", which becomes "A, B". If
     * nothing was appended, it returns the empty string.
     */
    public static String getArtistNames(Content content) {
        try {
            String name = "";
            if (content.getStaring() != null) {
                int size = content.getStaring().size();
                for (int i = 0; i < size; i++) {
                    int size1 = content.getStaring().get(i).getArtists().size();
                    for (int j = 0; j < size1; j++) {
                        content.getStaring().get(i).getArtists().get(j).getName();
                        String artistTName = content.getStaring().get(i).getArtists().get(j).getDefaultName();
                        if (artistTName != null) {
                            name = name + artistTName + ", ";
                        }

                    }

                }
                // Drop the trailing ", " separator
                if (name.length() > 2) {
                    return name.substring(0, name.length() - 2);
                }
                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when getStaring() is null or when any exception was caught during the loops.
        return null;
    }
    /**
     * Collects the artists of every cast-and-crew entry whose role default name equals "Director"
     * ignoring case. Names within an entry are joined with ", ", and another ", " goes between
     * entries once text exists; e.g. two director entries [A] and [B, C] give "A, B, C". It never
     * returns null, and it returns "" when nothing matches.
     */
    public static String getDirectorNames(Content content) {
        String name = "";
            try {
                if (content.getCastAndCrew( ) != null) {
                    int staringListSize = content.getCastAndCrew( ).size( );
                    for(int m=0; m<staringListSize; m++) {
                        // A null role or null role name throws here; the catch then returns
                        // whatever names were gathered so far.
                        if(content.getCastAndCrew( ).get(m).getRole().getDefaultName().equalsIgnoreCase("Director")){
                            List<Artist> directors = content.getCastAndCrew( ).get(m).getArtists( );
                            if(!name.isEmpty() && directors.size( ) > 0) {
                                name = name + ", ";
                            }
                            for(int n=0; n<directors.size( ); n++) {
                                String artistTName = directors.get(n).getDefaultName();
                                if(artistTName!=null) {
                                    name = name + artistTName;
                                }
                                // The separator is chosen by position, so it follows every artist
                                // except the last whether or not that artist's name was null.
                                if(n!=directors.size( )-1) {
                                    name = name + ", ";
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        return name;
    }
    /**
     * Joins the non-null slugs with a bare comma, e.g. "action,drama". It returns null for a null
     * or empty genre list, and "" when every slug is null.
     */
    public static String getGenreSlugs(Content content) {
        String genreSlugs = "";
        if(content.getGenre( )!=null && content.getGenre( ).size( )>0) {
            int size = content.getGenre( ).size( );
            for(int m=0; m<size; m++) {
                if(content.getGenre().get(m).getSlug() != null) {
                    if(!genreSlugs.isEmpty()) {
                        genreSlugs = genreSlugs +",";
                    }
                    genreSlugs = genreSlugs + content.getGenre( ).get(m).getSlug( );
                }
            }
        }else{
            return null;
        }
        return genreSlugs;
    }

    /**
     * Passes null to the superclass constructor; every other member of this class is static.
     */
    protected ContentFormatter() {
        super(null);
    }
}
