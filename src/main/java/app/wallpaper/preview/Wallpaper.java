package app.wallpaper.preview;

/**
 * One row of VW_Wallpapers as the grid shows it: the preview image, the video and the thumbnail.
 */
public final class Wallpaper {
    public final String previewUrl;
    public final String videoUrl;
    /**
     * May be null; rows without a thumbnail, or with an empty one, show the preview image in the
     * grid.
     */
    public final String thumbnailUrl;

    public Wallpaper(String previewUrl, String videoUrl, String thumbnailUrl) {
        this.previewUrl = previewUrl;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
    }
}
