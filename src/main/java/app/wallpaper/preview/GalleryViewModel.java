package app.wallpaper.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import c6.Wallpaper;

import java.util.List;

/**
 * Holds the loaded list across view recreation; null until first load.
 */
public final class GalleryViewModel extends ViewModel {
    public r_2<List<Wallpaper>> videos;
}
