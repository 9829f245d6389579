/*
 * Looks up a key in a cache; each answer carries a fixed code: Unknown 0, Hit 1, Miss 2.
 */
package app.stream.hls.request;

public interface CacheLookup {

    public static enum CacheResult {

        Unknown(0),
        Hit(1),
        Miss(2);

        public int code;

        CacheResult(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public CacheResult lookup(String key);
}
