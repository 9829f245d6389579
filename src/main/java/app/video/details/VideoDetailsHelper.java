/*
 * Turns video-details response models into display strings, playback URLs, format lists and grid
 * span counts. No method keeps state between calls; each reads only its arguments, plus a context
 * for separator text or drawables. That lets the single INSTANCE built in the static block serve
 * every caller. The three joining methods walk their lists with an index counter, so the separator
 * can be left off at the last list position. They skip null or unqualified entries.
 */
package app.video.details;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.veltevia.mirevio.view.model.CastAndCrewItem;
import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.mirevio.view.model.DownloadUrls;
import com.veltevia.mirevio.view.model.Embedded;
import com.veltevia.mirevio.view.model.GenreItem;
import com.veltevia.mirevio.view.model.Hls;
import com.veltevia.mirevio.view.model.RolesItem;
import com.veltevia.mirevio.view.model.Sources;
import com.veltevia.mirevio.view.model.Urls;
import com.veltevia.mirevio.view.model.VideoDetailsResponse;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;

import app.util.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.widget.layout.WidgetType;

public final class VideoDetailsHelper
{
	// Drops the items of type "ad".
	public final List<Embedded> filterAds(List<Embedded> _embedded)
	{
		Intrinsics.checkNotNullParameter(_embedded, "_embedded");
		Collection destination = new ArrayList();
		for (Object element : _embedded)
		{
			if (!Intrinsics.areEqual(((Embedded)element).getType(), "ad"))
			{
				destination.add(element);
			}
		}
		// The result is a new mutable list, so the caller's list is left unchanged. Every element
		// must be non-null, since each one's getType is read.
		return CollectionsKt.toMutableList((Collection)destination);
	}

	public static final int CODE = 73;

	// Turns "h:m:s" into e.g. "1h 2m 3s", leaving out parts that are zero.
	public final String formatDuration(String durationInString)
	{
		Intrinsics.checkNotNullParameter(durationInString, "durationInString");
		// Expects three colon-separated numbers: hours come before the first colon, minutes
		// between the two colons, seconds after the second.
		String hours = StringsKt.substringBefore(durationInString, ":", durationInString);
		String beforeLast = StringsKt.substringBeforeLast(durationInString, ":", durationInString);
		String minutes = StringsKt.substringAfter(beforeLast, ":", beforeLast);
		String afterFirst = StringsKt.substringAfter(durationInString, ":", durationInString);
		String seconds = StringsKt.substringAfter(afterFirst, ":", afterFirst);
		String result = "";
		// Each part goes through Integer.parseInt, so a non-numeric or empty part throws
		// NumberFormatException. "00:00:00" yields an empty string.
		if (Integer.parseInt(hours) > 0)
		{
			result = result + Integer.parseInt(hours) + "h ";
		}
		// Example: "01:30:00" gives "1h 30m " with its trailing space, while "00:45:07" gives "45m
		// 7s".
		if (Integer.parseInt(minutes) > 0)
		{
			result = result + Integer.parseInt(minutes) + "m ";
		}
		if (Integer.parseInt(seconds) > 0)
		{
			result = result + Integer.parseInt(seconds) + "s";
		}
		return result;
	}

	/**
	 * Keeps each member holding at least one role whose name equals either of the two names tested
	 * below, compared case-sensitively. Their names are joined with ", ", and a null list or no
	 * match gives an empty string.
	 */
	public final String getDirectorNames(List<CastAndCrewItem> directorLists)
	{
		List directorName = new ArrayList();
		if (directorLists != null)
		{
			int i = 0;
			for (Object item : directorLists)
			{
				int index = i;
				i++;
				if (index < 0)
				{
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				CastAndCrewItem directorsItem = (CastAndCrewItem)item;
				Iterable roles = directorsItem != null ? directorsItem.getRoles() : null;
				boolean isDirector = false;
				if (roles != null)
				{
					for (Object name : roles)
					{
						RolesItem role = (RolesItem)name;
						String str = role == null ? null : role.getName();
						// The loop does not stop at a match: any matching role sets the flag, and
						// later roles cannot clear it.
						if (!StringsKt.equals(str, "Director", false))
						{
							String str2 = role == null ? null : role.getName();
							if (!StringsKt.equals(str2, "পরিচালক", false))
								continue;
						}
						isDirector = true;
					}
				}
				if (isDirector)
				{
					String directorFullName = directorsItem == null ? null : directorsItem.getFirstName() + ' ' + directorsItem.getLastName();

					directorName.add(directorFullName);
				}
			}
		}
		// A limit of -1 means no truncation, so the "..." marker is never added.
		return CollectionsKt.joinToString((Iterable)directorName, ", ", "", "", -1, "...", null);
	}

	public final String getDownloadUrl(String quality, DownloadOption downloadOptions)
	{
		Intrinsics.checkNotNullParameter(quality, "quality");
		String downloadUrl = null;
		// Checks the text form of the urls object first. With null options, String.valueOf gives
		// "null", which holds none of the three qualities, so the result stays null.
		if (StringsKt.contains(String.valueOf(downloadOptions == null ? null : downloadOptions.getUrls()), quality, false))
		{
			// Each case value is the String hash of the literal that its equals check then
			// confirms. Any quality other than hls, mp4 or mpd, or a missing urls object, returns
			// null.
			switch (quality.hashCode())
			{
				case 103407:
					if (quality.equals("hls") && downloadOptions != null)
					{
						DownloadUrls DownloadUrls = downloadOptions.getUrls();
						if (DownloadUrls != null)
						{
							downloadUrl = DownloadUrls.getHls();
						}
					}
					break;
				case 108273:
					if (quality.equals("mp4") && downloadOptions != null)
					{
						DownloadUrls DownloadUrls = downloadOptions.getUrls();
						if (DownloadUrls != null)
						{
							downloadUrl = DownloadUrls.getMp4();
						}
					}
					break;
				case 108321:
					if (quality.equals("mpd") && downloadOptions != null)
					{
						DownloadUrls DownloadUrls = downloadOptions.getUrls();
						if (DownloadUrls != null)
						{
							downloadUrl = DownloadUrls.getMpd();
						}
					}
					break;
			}
		}
		return downloadUrl;
	}

	public final String joinGenreNames(List<GenreItem> genres, Context context)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		String result = "";
		if (genres != null)
		{
			int i = 0;
			for (Object item : genres)
			{
				// The counter throws once it wraps past Integer.MAX_VALUE; the same index decides
				// below whether a separator follows.
				int index = i;
				i++;
				if (index < 0)
				{
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				GenreItem genreItem = (GenreItem)item;
				boolean haveGenre = false;
				String name;
				if (genreItem != null && (name = genreItem.getName()) != null)
				{
					boolean length;
					if (((CharSequence)name).length() > 0)
					{
						length = true;
					} else
					{
						length = false;
					}
					if (length == true)
					{
						haveGenre = true;
					}
				}
				if (haveGenre)
				{
					result = Intrinsics.stringPlus(result, genreItem.getName());
					if (index != genres.size() - 1)
					{
						// The separator is two spaces, the str_bullet_dot string, and two spaces.
						// It follows each kept name unless that name sits at the list's last
						// position, and skipped entries add nothing. Example: names A, empty, B
						// give A, separator, B.
						result = result +"  " + context.getString(R.string.str_bullet_dot) + "  ";
					}
				}
			}
		}
		return result;
	}

	// Lists the available formats; only the first of hls, mpd, mp4 is flagged true.
	public final List<Pair<String, Boolean>> getStreamFormats(DownloadOption downloadOptions)
	{
		// Entries always come in the order hls, mpd, mp4, for whichever urls are non-null, and
		// null options or urls give an empty list. Example: with only mpd and mp4 present, the
		// result is (mpd, true), (mp4, false).
		List streamFormats = new ArrayList();
		if (downloadOptions != null)
		{
			DownloadUrls urls = downloadOptions.getUrls();
			if (urls != null)
			{
				String hlsUrl = urls.getHls();
				String mpdUrl = urls.getMpd();
				String mp4Url = urls.getMp4();
				if (hlsUrl != null)
				{
					streamFormats.add(new Pair("hls", Boolean.TRUE));
				}
				if (mpdUrl != null)
				{
					Pair pair;
					if (hlsUrl == null)
						pair = new Pair("mpd", true);
					else
						pair = new Pair("mpd", false);

					streamFormats.add(pair);
				}
				if (mp4Url != null)
				{
					Pair pair;
					if (hlsUrl != null || mpdUrl != null)
						pair = new Pair("mp4", false);
					else
						pair = new Pair("mp4", true);

					streamFormats.add(pair);
				}
			}
		}
		return streamFormats;
	}

	public final int getCode()
	{
		return CODE;
	}

	// Starts from the sources' HLS url; asset urls override it: HLS, then DASH for an
	// adaptive bitrate, else MP4.
	public final String resolveVideoUrl(Sources contentSources, DownloadUrls assetUrls)
	{
		Intrinsics.checkNotNullParameter(contentSources, "contentSources");
		Urls primaryUrls = contentSources.getUrls();
		// Stays empty when the sources carry no HLS url and no asset url applies.
		String videoUrl = "";
		if (primaryUrls != null)
		{
			Hls hls = primaryUrls.getHls();
			if (hls != null)
			{
				String hslUrl = hls.getUrl();
				if (hslUrl != null)
				{
					videoUrl = hslUrl;
				}
			}
		}

		if (assetUrls != null)
		{
			String hlsUrl = assetUrls.getHls();
			// The bitrate test ignores case, so "Adaptive" also matches. HLS and DASH need it,
			// while a non-empty MP4 url is taken whatever the bitrate.
			if (!TextUtils.isEmpty(hlsUrl) && StringsKt.equals("adaptive", contentSources.getBitrate(), true))
			{
				hlsUrl = assetUrls.getHls();
				videoUrl = String.valueOf(hlsUrl);
			} else
			{
				String dashUrl = assetUrls.getMpd();
				if (!TextUtils.isEmpty(dashUrl) && StringsKt.equals("adaptive", contentSources.getBitrate(), true))
				{
					hlsUrl = assetUrls.getMpd();
					videoUrl = String.valueOf(hlsUrl);
				} else
				{
					// Example: with bitrate "fixed" and both HLS and MP4 set, MP4 is picked. If
					// MP4 is empty too, the sources' HLS url is kept.
					String mp4Url = assetUrls.getMp4();
					if (!TextUtils.isEmpty(mp4Url))
					{
						hlsUrl = assetUrls.getMp4();
						videoUrl = String.valueOf(hlsUrl);
					}
				}
			}
			// Logging happens only when asset urls were given.
			Logger.log("contentSources.getUrls(): " + contentSources.getUrls() + ", videoUrl: " + videoUrl);
		}
		return videoUrl;
	}

	/**
	 * Joins the non-empty strings with the same separator rule as joinGenreNames. Null entries are
	 * skipped, but a null list throws.
	 */
	public final String joinStrings(List<String> stringList, Context context)
	{
		Intrinsics.checkNotNullParameter(stringList, "stringList");
		Intrinsics.checkNotNullParameter(context, "context");
		int i = 0;
		String result = "";
		for (Object item : stringList)
		{
			int index = i;
			i++;
			if (index < 0)
			{
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			String string = (String)item;
			boolean haveString = false;
			if (string != null && ((CharSequence)string).length() > 0)
			{
				haveString = true;
			}
			if (haveString == true)
			{
				result = Intrinsics.stringPlus(result, string);
				if (index != stringList.size() - 1)
				{
					result = result + "  " + context.getString(R.string.str_bullet_dot) + "  ";
				}
			}
		}
		return result;
	}

	/**
	 * Shared instance, created once in the static block below.
	 */
	public static final VideoDetailsHelper INSTANCE;

	public final boolean hasProgram(VideoDetailsResponse videoDetails)
	{
		boolean hasProgram = false;
		if ((videoDetails == null ? null : videoDetails.getProgram()) != null)
		{
			hasProgram = true;
		}
		return hasProgram;
	}

	public final void setTopDrawable(CustomTextViewBold topDrawable, @DrawableRes int res)
	{
		Intrinsics.checkNotNullParameter(topDrawable, "<this>");
		// Sets only the top compound drawable, at its intrinsic size. Passing null for the other
		// three clears any left, right or bottom drawable.
		topDrawable.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(topDrawable.getContext(), res), null, null);
	}

	public final int getSpanCount(Embedded embedded)
	{
		Intrinsics.checkNotNullParameter(embedded, "embedded");
		// Example: a widget type of "GRID_WIDGET" gives 3 columns; any other value, null included,
		// gives 2.
		return Intrinsics.areEqual(embedded.getWidgetType(), WidgetType.GRID.getLabel()) ? 3 : 2;
	}

	static
	{
		INSTANCE = new VideoDetailsHelper();
	}
}
