package com.garromex.carlight.ambientlight.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the colour wheel screen; HomeFragment keeps no state in it.
 */
public class HomeViewModel extends ViewModel {
}
