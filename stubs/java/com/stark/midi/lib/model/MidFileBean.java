package com.stark.midi.lib.model;

/**
 * Stand-in for the stark MIDI library's song entry: a display name and the file's uri
 * (file:///android_asset/... for shipped songs). Plain fields so Gson can store it; equal by uri.
 */
public class MidFileBean {
    private static final String ASSET_URI_PREFIX = "file:///android_asset/";

    private String fileName;
    private String fileUriStr;

    public MidFileBean(String fileName, String fileUriStr) {
        this.fileName = fileName;
        this.fileUriStr = fileUriStr;
    }

    /** For Gson. */
    private MidFileBean() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUriStr() {
        return fileUriStr;
    }

    public boolean isAssetFile() {
        return fileUriStr != null && fileUriStr.startsWith(ASSET_URI_PREFIX);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MidFileBean)) {
            return false;
        }
        String other = ((MidFileBean) o).fileUriStr;
        return fileUriStr == null ? other == null : fileUriStr.equals(other);
    }

    @Override
    public int hashCode() {
        return fileUriStr == null ? 0 : fileUriStr.hashCode();
    }
}
