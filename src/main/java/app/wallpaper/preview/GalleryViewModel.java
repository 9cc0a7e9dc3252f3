/*
 * Keeps the wallpaper list across view rebuilds; null before a load starts or after a failed one.
 */
package app.wallpaper.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class GalleryViewModel extends ViewModel {
    public MutableLiveData<List<Wallpaper>> videos;
}
