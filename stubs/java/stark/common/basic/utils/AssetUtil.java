package stark.common.basic.utils;

/**
 * Stand-in for the stark common library's AssetUtil: turns an asset uri into an AssetManager path.
 */
public class AssetUtil {
    private static final String ASSET_URI_PREFIX = "file:///android_asset/";

    /** file:///android_asset/midi/hot/x.mid gives midi/hot/x.mid; other strings are returned as is. */
    public static String getAssetFilePathFromAssetUri(String uri) {
        return uri.startsWith(ASSET_URI_PREFIX) ? uri.substring(ASSET_URI_PREFIX.length()) : uri;
    }
}
