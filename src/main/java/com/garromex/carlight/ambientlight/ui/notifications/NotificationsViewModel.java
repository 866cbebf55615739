package com.garromex.carlight.ambientlight.ui.notifications;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the colour bar screen; NotificationsFragment keeps no state in it.
 */
public class NotificationsViewModel extends ViewModel {
}
