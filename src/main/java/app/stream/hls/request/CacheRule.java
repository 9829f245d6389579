/*
 * Holds a match mode together with a host and a value; nothing here interprets them, and all three
 * fields stay publicly writable.
 */
package app.stream.hls.request;

public class CacheRule {

    public static enum MatchMode {
        Host,
        Type,
        HostAndType,
        TypeAndHost,
        Name,
    }

    public MatchMode mode;
    public String host;
    public String value;

    public CacheRule(MatchMode mode, String host, String value) {
        this.mode = mode;
        this.host = host;
        this.value = value;
    }
}
