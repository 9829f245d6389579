/*
 * Shows a list of artists as single-label rows and reports a tapped artist to the caller.
 * onCreateViewHolder inflates and themes a row, then hands it the adapter's callback.
 * onBindViewHolder picks the artist at the position and lets the holder set the name and a click
 * listener. The holder's click handler forwards that artist to the callback.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StarringRowBinding;
import app.ui.home.widget.adapter.BaseViewHolder;
import app.ui.theme.ThemeSearchBinder;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Artist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArtistsAdapter extends RecyclerView.Adapter<ArtistsAdapter.ArtistViewHolder> {

    @NonNull
    public final List<Artist> artists;

    @NonNull
    public final Function1<Artist, Unit> callback;

    public ArtistsAdapter(
            @NonNull List<? extends Artist> items,
            @NonNull Function1<? super Artist, Unit> callback
    ) {
        // The list is stored as passed, not copied, and getItemCount and onBindViewHolder read it
        // on every call. A caller that edits it must notify the adapter. The cast lets a list of
        // Artist subtypes be held as List<Artist>; only Artist values are ever read from it.
        this.artists = (List<Artist>) items;
        this.callback = (Function1<Artist, Unit>) callback;
    }


    @NonNull
    @Override
    public ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StarringRowBinding binding = StarringRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // apply theme
        new ThemeSearchBinder(binding).apply();
        // Every holder gets the same callback object that was given to the adapter.
        return new ArtistViewHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolder holder, int position) {
        // The position is not checked here; it must be within 0 to artists.size() - 1, which
        // getItemCount reports.
        holder.bind(artists.get(position));
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    public static final class ArtistViewHolder extends BaseViewHolder<Artist> {

        @NonNull
        public final StarringRowBinding binding;
        @NonNull
        public final Function1<Artist, Unit> callback;

        public ArtistViewHolder(
                @NonNull StarringRowBinding binding,
                @NonNull Function1<? super Artist, Unit> callback
        ) {
            super(binding);
            this.binding = binding;
            this.callback = (Function1<Artist, Unit>) callback;
        }

        @Override
        public void bind(@NonNull Artist artist) {
            binding.personName.setText(artist.getName());
            // The listener is replaced on each bind, so a recycled row reports the artist it shows
            // now and not one it showed earlier.
            binding.getRoot().setOnClickListener(view -> onArtistClick(this, artist, view));
        }

        @NonNull
        public final Function1<Artist, Unit> getCallback() {
            return callback;
        }

        private static void onArtistClick(
                @NonNull ArtistViewHolder this$0,
                @NonNull Artist artist,
                View ignored
        ) {
            // The clicked view is ignored; only the artist captured when the row was bound is
            // passed on.
            this$0.getCallback().invoke(artist);
        }
    }
}
