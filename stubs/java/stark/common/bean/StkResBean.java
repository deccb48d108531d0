package stark.common.bean;

import java.io.Serializable;

/**
 * Stand-in for the stark library's resource item: one entry of a resource API list, filled by Gson.
 */
public class StkResBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String thumbUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Items are the same resource when their urls match, so a bean restored from JSON is found in
     * a collection that holds an equal one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StkResBean)) return false;
        String other = ((StkResBean) o).url;
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
