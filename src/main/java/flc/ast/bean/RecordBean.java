/*
 * Plain row data for a recording. The date is fixed at construction, while the name, path and
 * selected flag can change. RecordAdapter reads the selected flag to draw the play button.
 */
package flc.ast.bean;

/**
 * A metronome recording: file name, path, date shown, and whether it is playing.
 */
public class RecordBean {

    private String name;
    private String path;
    private final String date;
    /**
     * False by default, so a new bean starts with its play button unselected.
     */
    private boolean selected;

    public RecordBean(String name, String path, String date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
