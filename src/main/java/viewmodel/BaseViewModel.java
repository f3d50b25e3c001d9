package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The base of the screens' view models.
 */
public abstract class BaseViewModel extends ViewModel {
}
