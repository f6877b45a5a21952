package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The info sheet's own view model, bound as variable 2 of its layout; the sheet's state lives in
 * the activity's DeviceListViewModel.
 */
public class DeviceStatusViewModel extends ViewModel {
}
