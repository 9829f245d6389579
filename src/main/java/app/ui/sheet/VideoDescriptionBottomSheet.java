/*
 * Shows a video's synopsis, cast, directors and genres in a bottom sheet. onCreate parses the
 * details from the dataJson argument with the injected Gson, onViewCreated applies the theme
 * presenter and then binds content, and onResume passes the arguments and the sheet container to
 * restoreSheetHeight. bindContent splits cast-and-crew entries into a starring list of Artist
 * objects and a list of director name strings, and gives each list its own adapter with a click
 * callback that does nothing.
 */
package app.ui.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevia.mirevio.view.model.CastAndCrewItem;
import com.veltevia.mirevio.view.model.RolesItem;
import com.veltevia.mirevio.view.model.VideoDetailsResponse;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Artist;
import com.veltevia.waztv.R;

import app.ui.adapter.ArtistsAdapter;
import app.ui.adapter.StringAdapter;
import app.ui.binding.BottomSheetDescriptionBinding;
import app.ui.theme.ThemeListItemBinder;
import app.ui.theme3.ThemeApplier;
import app.video.details.VideoDetailsHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class VideoDescriptionBottomSheet
        extends HiltBindingFragment<BottomSheetDescriptionBinding> {

    /**
     * Null until onCreate parses the arguments, and stays null if they are missing or cannot be
     * parsed; every read in bindContent checks for null.
     */
    public VideoDetailsResponse videoDetails;

    public VideoDescriptionBottomSheet() {
        // The shared factory tells the base class how to inflate BottomSheetDescriptionBinding.
        super(BottomSheetDescriptionBindingFactory.instance);
    }

    // ── Presenter ─────────────────────────────────────────────────────────────

    public ThemeApplier createPresenter() {
        // Builds a new ThemeListItemBinder on every call; onViewCreated applies it once each time
        // the view is created.
        return new ThemeListItemBinder(getBinding());
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // Any parse exception is swallowed, leaving videoDetails null, so the text views
                // are set to null and show nothing.
                videoDetails = getGson().fromJson(
                        args.getString("dataJson"), VideoDetailsResponse.class);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreSheetHeight(getArguments(), getBinding().llBottomSheet);
    }

    // ── View setup ────────────────────────────────────────────────────────────

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createPresenter().apply();
        bindContent();
    }

    public final void bindContent() {
        getBinding().headerBinding.tvTitle.setText(getResources().getString(R.string.description));
        getBinding().headerBinding.btnClose.setOnClickListener(v -> dismiss());

        // description
        getBinding().tvVideoDescription.setText(
                videoDetails != null ? videoDetails.getSynopsis() : null);

        // Partition cast into starring vs directors
        ArrayList<Artist> starringList = new ArrayList<>();
        List<String>      directors    = new ArrayList<>();

        // A null details object or a null cast list leaves both lists empty, and both adapters are
        // still set.
        if (videoDetails != null && videoDetails.getCastAndCrew() != null) {
            int idx = 0;
            for (CastAndCrewItem item : videoDetails.getCastAndCrew()) {
                // idx feeds only this overflow guard, which throws once the count has wrapped past
                // Integer.MAX_VALUE.
                if (idx < 0) CollectionsKt.throwIndexOverflow();

                Artist artist = new Artist();
                boolean isDirector = false;

                // A null item or a null roles list means no role can mark it as a director, so it
                // goes to starring.
                if (item != null && item.getRoles() != null) {
                    for (RolesItem role : item.getRoles()) {
                        String roleName = role != null ? role.getName() : null;
                        // Case-sensitive match against the two director role names; a null role
                        // name matches neither.
                        boolean isDirectorRole =
                                StringsKt.equals(roleName, "Director", false)
                                        || StringsKt.equals(roleName, "পরিচালক", false);
                        if (isDirectorRole) {
                            isDirector = true;
                        } else {
                            // Each non-director role overwrites the default name, so the last one
                            // wins: roles Actor, Director, Producer mark the item as a director,
                            // while roles Actor, Producer give defaultName Producer.
                            artist.setDefaultName(role != null ? role.getName() : null);
                        }
                    }
                }

                // A single director role sends the whole item to directors as a plain string and
                // discards the Artist built for it.
                if (isDirector) {
                    directors.add((item != null ? item.getFirstName() : null)
                            + " " + (item != null ? item.getLastName() : null));
                } else {
                    // The display name is the first and last name joined by one space.
                    artist.setName((item != null ? item.getFirstName() : null)
                            + " " + (item != null ? item.getLastName() : null));
                    starringList.add(artist);
                }

                idx++;
            }
        }

        // Both adapters get shared no-op click callbacks, so tapping a row does nothing.
        ArtistsAdapter starring = new ArtistsAdapter(
                starringList,
                ArtistItemClickListener.instance);
        getBinding().rvStarring.setAdapter(starring);

        StringAdapter direct = new StringAdapter(
                directors,
                CrewNameClickListener.instance);

        getBinding().rvDirectors.setAdapter(direct);

        // genres
        TextView tvGenres = getBinding().tvGenres;
        // A null genre list is passed on when there are no details; requireContext throws if the
        // sheet is not attached.
        tvGenres.setText(VideoDetailsHelper.INSTANCE.joinGenreNames(
                videoDetails != null ? videoDetails.getGenre() : null, requireContext()));
    }

    /** Inflates the sheet's binding through {@code BottomSheetDescriptionBinding.inflate}. */
    public static final class BottomSheetDescriptionBindingFactory
            extends FunctionReferenceImpl implements Function3 {

        public static final BottomSheetDescriptionBindingFactory instance =
                new BottomSheetDescriptionBindingFactory();

        /**
         * Describes the referenced static inflate method for Kotlin: arity 3, owner class, method
         * name, JVM signature and no flags.
         */
        public BottomSheetDescriptionBindingFactory() {
            super(3, BottomSheetDescriptionBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)" +
                            "Lcom/veltevia/ottandroidbuildvariant/databinding/BottomSheetDescriptionBinding;",
                    0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            // Casts the inflater, the parent and the attach flag; a null Boolean would throw on
            // unboxing.
            return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }

        public final BottomSheetDescriptionBinding inflate(
                LayoutInflater p0,
                ViewGroup p1,
                boolean p2) {
            return BottomSheetDescriptionBinding.inflate(p0, p1, p2);
        }
    }

    // ── Minimal click listeners ───────────────────────────────────────────────

    /** No-op callback handed to the artists adapter. */
    public static final class ArtistItemClickListener
            extends Lambda implements Function1 {

        public static final ArtistItemClickListener instance = new ArtistItemClickListener();

        public ArtistItemClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            onArtistClicked((Artist) p1);
            return Unit.INSTANCE;
        }

        public final void onArtistClicked(Artist artist) {
            // Only rejects a null artist with a NullPointerException; otherwise the click is
            // ignored.
            Intrinsics.checkNotNullParameter(artist, "it");
        }
    }

    /** No-op callback handed to the directors adapter. */
    public static final class CrewNameClickListener
            extends Lambda implements Function1 {

        public static final CrewNameClickListener instance = new CrewNameClickListener();

        public CrewNameClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            onCrewNameClicked((String) p1);
            return Unit.INSTANCE;
        }

        public final void onCrewNameClicked(String url) {
            // Same no-op behaviour as the artist callback, applied to director name strings.
            Intrinsics.checkNotNullParameter(url, "it");
        }
    }
}
