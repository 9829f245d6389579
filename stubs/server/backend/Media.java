/* Stand-in for the app's backend (stubs/server): not part of the app. What the players and image loaders
   fetch: placeholder images drawn as PNG for any image path, the media files (stubs/media), and the HLS playlists
   of contents, live channels and catch-up programmes (their media playlist and segments are the local test clip's, named in the data file). */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Media {
    private final Map<String, byte[]> images = new LinkedHashMap<>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > 200;
        }
    };

    Media() {
        System.setProperty("java.awt.headless", "true");
    }

    /** A PNG for an image path: its shape from the path (portrait, channel logo, or landscape), its colours from the path's hash. */
    synchronized byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        int w = 480, h = 270;
        if (path.contains("portrait")) {
            w = 270;
            h = 400;
        } else if (path.contains("channels") || path.contains("logo") || path.contains("avatar")) {
            w = h = 160;
        }
        float hue = (path.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.45f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.8f));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }

    /**
     * A live or catch-up master playlist with the channel's stream as its one variant. For a live signed link
     * ({server}/{token}/{expiry}/{symbol}.m3u8) the caller checks the expiry first.
     */
    static String masterPlaylist(String mediaPlaylistUrl) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-INDEPENDENT-SEGMENTS\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,CODECS=\"avc1.4d401e,mp4a.40.2\"\n" + mediaPlaylistUrl + "\n";
    }

    /**
     * A content's VOD media playlist: the test clip's two 1-second segments again and again, for the content's
     * duration (h:m:s), each repeat after a discontinuity since the clip's timestamps start again.
     */
    static String vodPlaylist(String segmentsUrl, String duration) {
        String[] hms = duration.split(":");
        long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long s = 0; s < seconds; s += 2)
            out.append(s == 0 ? "" : "#EXT-X-DISCONTINUITY\n").append("#EXTINF:1.000000,\n").append(segmentsUrl).append("clip0.ts\n")
                    .append("#EXTINF:1.000000,\n").append(segmentsUrl).append("clip1.ts\n");
        return out.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The content type of a media file by its name, or null for a file that is not served. */
    static String mediaType(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        return null;
    }

    /** The image type of stored bytes (an uploaded avatar), by their first bytes. */
    static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return "image/png";
    }
}
